/*
 * Loads the discovery page and the paged recommended works, turning both responses into flat lists
 * of MulOriginal entries for a multi-type list view. fetchOriginal rebuilds mOriginalList from
 * each section of the response body through the add helpers, sorts it, and hands it to the view on
 * completion. getRecommendWorks wraps each fetched work as a separate recommend-work entry and
 * passes that list straight to the view. Network work runs on the IO scheduler and results are
 * observed on the main thread, so mOriginalList is only touched there. onCreate must be called
 * before either fetch, since every callback uses mView.
 */
package com.soltevik.android.api.presenter.find;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseBean;
import com.soltevik.android.api.entity.find.original.InksRecommend;
import com.soltevik.android.api.entity.find.original.MulOriginal;
import com.soltevik.android.api.entity.find.original.NewPutawayArtworks;
import com.soltevik.android.api.entity.find.original.OilsRecommend;
import com.soltevik.android.api.entity.find.original.OriginalBean;
import com.soltevik.android.api.entity.find.original.PhotosRecommend;
import com.soltevik.android.api.entity.find.original.Pictures;
import com.soltevik.android.api.entity.find.original.PrintsRecommend;
import com.soltevik.android.api.entity.find.original.SculpturesRecommend;
import com.soltevik.android.api.entity.find.original.TodayRecommend;
import com.soltevik.android.api.entity.find.original.Topics;
import com.soltevik.android.api.net.log.YwLogAdapter;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.find.OriginalView;
import com.soltevik.android.home.bean.ArtWorksBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OriginalPresenter implements Presenter {
    private Context mContext;
    private OriginalView mView;
    /**
     * Rebuilt by each fetchOriginal response; the add helpers append to it, so they only work
     * after onNext has created it.
     */
    private List<MulOriginal> mOriginalList;

    public OriginalPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (OriginalView) view;
    }

    public void fetchOriginal() {
        RetrofitHelper.getInstance()
                .getAppViewService()
                .getOriginal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OriginalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OriginalBean bean) {
                        // A fresh list is created before the success check, so a failed response
                        // completes with an empty list rather than the previous one.
                        mOriginalList = new ArrayList<>();
                        // On a failed flag this returns before sorting, and onComplete then passes
                        // the empty list to the view.
                        if (!bean.isSucceed())
                            return;

                        OriginalBean.Body body = bean.getBody();
                        // Sections are appended in a fixed order here, but the sort below decides
                        // the final order; because Collections.sort is stable, this order only
                        // matters for entries that MulOriginal's comparison treats as equal.
                        if (body != null) {
                            //  今日推荐
                            addTodayRecommendData(body);

                            //  专题
                            addTopics(body);

                            //  新上架作品
                            addNewPutawayArtworks(body);

                            //  油画
                            addOilsRecommend(body);

                            //  水墨
                            addInksRecommend(body);

                            //  版画
                            addPrintsRecommend(body);

                            //  摄影
                            addPhotosRecommend(body);

                            //  雕塑
                            addSculpturesRecommend(body);

                            //  图片
                            addPictures(body);
                        }

                        // Ordering comes from MulOriginal's own compareTo. Every entry of one
                        // section is built with that section's index value, for example a header,
                        // its works and its closing entry all created with index 3.
                        Collections.sort(mOriginalList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YwLogAdapter.newInstance().e(e, e.getMessage());
                        // Only the failure is signalled; setupOriginalData is not called, so the
                        // view keeps whatever it showed before.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so the view receives the sorted list; if the stream
                        // completes without an item, mOriginalList still holds what an earlier
                        // call left, or null on the first call.
                        mView.setupOriginalData(mOriginalList);
                    }
                });
    }

    /**
     * Fetches one page of works for the given query params and passes them to setupRecommendWorks.
     * An empty page still calls setupRecommendWorks with an empty list and then setLoadMoreEnd,
     * while a null body calls neither. Failures are only logged, so the view gets no error
     * callback.
     */
    public void getRecommendWorks(Map<String, Object> params) {
        RetrofitHelper.getInstance()
                .getArtworksService()
                .artworks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<ArtWorksBean>>() {
                    @Override
                    public void accept(BaseBean<ArtWorksBean> bean) throws Exception {
                        List<ArtWorksBean> beans = bean.Body;
                        if (beans != null) {
                            List<MulOriginal> list = addWorksData(beans);
                            mView.setupRecommendWorks(list);

                            // Load-more stops only on an empty page; a short but non-empty page
                            // leaves it open.
                            if (beans.size() <= 0)
                                mView.setLoadMoreEnd();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        YwLogAdapter.newInstance().e(e, e.getMessage());
                    }
                });
    }

    /**
     * Wraps each work as an ITEM_RECOMMEND_WORK entry with a fixed index of 100, keeping input
     * order; an empty input gives an empty list.
     */
    private List<MulOriginal> addWorksData(List<ArtWorksBean> bean) {
        List<MulOriginal> list = new ArrayList<>();
        for (ArtWorksBean worksBean : bean) {
            list.add(new MulOriginal(MulOriginal.ITEM_RECOMMEND_WORK, 100, worksBean));
        }

        return list;
    }

    /**
     * Adds one category section: a header built from the title and false, one ITEM_SCULPTURES
     * entry per artwork, then a closing entry built from the title alone, all with the section's
     * index. The photos, prints, inks and oils helpers follow the same three-step layout with
     * their own item type. A missing section adds nothing.
     */
    private void addSculpturesRecommend(OriginalBean.Body body) {
        SculpturesRecommend bean = body.getSculpturesRecommend();
        if (bean != null) {
            int index = bean.getIndex();
            String title = bean.getTitle();

            mOriginalList.add(new MulOriginal(title, index, false));
            for (ArtWorksBean worksBean : bean.getArtworks())
                mOriginalList.add(new MulOriginal(MulOriginal.ITEM_SCULPTURES, index, worksBean));

            mOriginalList.add(new MulOriginal(title, index));
        }
    }

    /**
     * Pictures becomes a single entry holding the whole object rather than one entry per picture.
     */
    private void addPictures(OriginalBean.Body body) {
        Pictures bean = body.getPictures();
        if (bean != null) {
            mOriginalList.add(new MulOriginal(bean, bean.getIndex()));
        }
    }

    /**
     * Same header, works and closing layout as the sculptures section, with ITEM_PHOTOS for each
     * work.
     */
    private void addPhotosRecommend(OriginalBean.Body body) {
        PhotosRecommend bean = body.getPhotosRecommend();
        if (bean != null) {
            int index = bean.getIndex();
            String title = bean.getTitle();

            mOriginalList.add(new MulOriginal(title, index, false));
            for (ArtWorksBean worksBean : bean.getArtworks())
                mOriginalList.add(new MulOriginal(MulOriginal.ITEM_PHOTOS, index, worksBean));

            mOriginalList.add(new MulOriginal(title, index));
        }
    }

    /**
     * Same three-step layout, with ITEM_PRINTS for each work.
     */
    private void addPrintsRecommend(OriginalBean.Body body) {
        PrintsRecommend bean = body.getPrintsRecommend();
        if (bean != null) {
            int index = bean.getIndex();
            String title = bean.getTitle();

            mOriginalList.add(new MulOriginal(title, index, false));
            for (ArtWorksBean worksBean : bean.getArtworks())
                mOriginalList.add(new MulOriginal(MulOriginal.ITEM_PRINTS, index, worksBean));

            mOriginalList.add(new MulOriginal(title, index));
        }
    }

    /**
     * Same three-step layout, with ITEM_INKS for each work.
     */
    private void addInksRecommend(OriginalBean.Body body) {
        InksRecommend bean = body.getInksRecommend();
        if (bean != null) {
            int index = bean.getIndex();
            String title = bean.getTitle();

            mOriginalList.add(new MulOriginal(title, index, false));
            for (ArtWorksBean worksBean : bean.getArtworks())
                mOriginalList.add(new MulOriginal(MulOriginal.ITEM_INKS, index, worksBean));

            mOriginalList.add(new MulOriginal(title, index));
        }
    }

    /**
     * Same three-step layout, with ITEM_OILS for each work.
     */
    private void addOilsRecommend(OriginalBean.Body body) {
        OilsRecommend bean = body.getOilsRecommend();
        if (bean != null) {
            int index = bean.getIndex();
            String title = bean.getTitle();

            mOriginalList.add(new MulOriginal(title, index, false));
            for (ArtWorksBean worksBean : bean.getArtworks())
                mOriginalList.add(new MulOriginal(MulOriginal.ITEM_OILS, index, worksBean));

            mOriginalList.add(new MulOriginal(title, index));
        }
    }

    /**
     * Unlike the category sections, the header is built with true and no closing entry follows the
     * works.
     */
    private void addNewPutawayArtworks(OriginalBean.Body body) {
        NewPutawayArtworks bean = body.getNewPutawayArtworks();
        if (bean != null) {
            int index = bean.getIndex();
            mOriginalList.add(new MulOriginal(bean.getTitle(), index, true));
            for (ArtWorksBean worksBean : bean.getArtworks())
                mOriginalList.add(new MulOriginal(MulOriginal.ITEM_NEWPUTAWAYARTWORKS, index, worksBean));
        }
    }

    /**
     * Topics gets a header and then one entry holding the whole Topics object, with no per-topic
     * entries.
     */
    private void addTopics(OriginalBean.Body body) {
        Topics bean = body.getTopics();
        if (bean != null) {
            int index = bean.getIndex();
            mOriginalList.add(new MulOriginal(bean.getTitle(), index, false));
            mOriginalList.add(new MulOriginal(bean, index));
        }
    }

    /**
     * Today's recommendation is a single entry with no header or closing entry.
     */
    private void addTodayRecommendData(OriginalBean.Body body) {
        TodayRecommend bean = body.getTodayRecommend();
        if (bean != null) {
            int index = bean.getIndex();
            mOriginalList.add(new MulOriginal(bean, index));
        }
    }
}
