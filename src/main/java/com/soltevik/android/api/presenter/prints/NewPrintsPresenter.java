/*
 * Builds the item lists for the prints home screen and for its paged works list. getPrintsData
 * fetches the home payload on an io thread and flattens each section into typed MulPrints entries
 * in mMulPrints through the add helpers. It then appends a fixed title, sorts the list and hands
 * it to the view on the main thread. getPrintsWorks wraps each artwork of one page as a works
 * entry and tells the view when a page comes back empty. Both methods report failures by logging
 * through YwLogAdapter and calling onError.
 */
package com.soltevik.android.api.presenter.prints;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseBean;
import com.soltevik.android.api.entity.prints.MarkArtBean;
import com.soltevik.android.api.entity.prints.MulPrints;
import com.soltevik.android.api.entity.prints.PrintItemBean;
import com.soltevik.android.api.entity.prints.PrintsADBean;
import com.soltevik.android.api.entity.prints.PrintsArtistsBean;
import com.soltevik.android.api.entity.prints.PrintsBannerBean;
import com.soltevik.android.api.entity.prints.PrintsBean;
import com.soltevik.android.api.entity.prints.PrintsGoodBean;
import com.soltevik.android.api.entity.prints.PrintsParmasBean;
import com.soltevik.android.api.net.log.YwLogAdapter;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.prints.NewPrintsView;
import com.soltevik.android.home.bean.ArtWorksBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NewPrintsPresenter implements Presenter {
    private NewPrintsView mView;
    /**
     * Rebuilt on each home response; the add helpers append to it, so they only work after
     * getPrintsData has reset it.
     */
    private List<MulPrints> mMulPrints;

    @Override
    public void onCreate(View view) {
        mView = (NewPrintsView) view;
    }
    /**
     * 获取版画首页数据
     */
    public void getPrintsData() {
        RetrofitHelper.getInstance()
                .getAppViewService()
                .getPrintsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrintsBean>() {
                    @Override
                    public void accept(PrintsBean prints) throws Exception {
                        // A new list for each response keeps a repeated load from appending to the
                        // entries already handed to the view.
                        mMulPrints = new ArrayList<>();
                        PrintsBean.BodyBean body = prints.getBody();
                        if (body != null){
                            addParamsData(body);//参数
                            addIntroductionData(body);//导语
                            addGoodsData(body);//书籍Item
                            addArtistData(body);//关联艺术家or书籍协作者
                        }
                        //入门收藏作品写死 值为入门收藏作品展示在最后
                        mMulPrints.add(new MulPrints(MulPrints.ITEM_TITLE, 2, 100, "入门收藏作品"));
                        // MulPrints must be Comparable for this call; Collections.sort is stable,
                        // so any entries that compare equal keep the order in which the helpers
                        // added them.
                        Collections.sort(mMulPrints);//排序顺序
                        mView.setupPrintsData(mMulPrints);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        YwLogAdapter.newInstance().e(throwable, throwable.getMessage(),"");
                        mView.onError();
                    }
                });
    }
    /**
     * 版画作品集
     * @param map
     */
    public void getPrintsWorks(Map<String, Object> map) {
        RetrofitHelper.getInstance()
                .getArtworksService()
                .artworks(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<ArtWorksBean>>() {
                    @Override
                    public void accept(BaseBean<ArtWorksBean> artWorksBeanBaseBean) throws Exception {
                        List<ArtWorksBean> body = artWorksBeanBaseBean.Body;
                        if (body != null){
                            List<MulPrints> mulPrints = addWorksData(body);
                            mView.setupPrintsWorks(mulPrints);
                            // An empty page still reaches setupPrintsWorks as an empty list before
                            // load-more is ended; a null body triggers neither call.
                            if (body.size() <= 0){
                                mView.setLoadMoreEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        YwLogAdapter.newInstance().e(throwable, throwable.getMessage(),"");
                        mView.onError();
                    }
                });
    }
    /**
     * 版画首页导语
     */
    private void addIntroductionData(PrintsBean.BodyBean body) {
        List<PrintsADBean> adsBeans = body.getADs();
        if (adsBeans == null) {
            return;
        }
        for (PrintsADBean bean : adsBeans) {
            // Each ad entry takes its own bean's index rather than one index shared by the
            // section.
            int index = bean.getIndex();
            mMulPrints.add(new MulPrints(MulPrints.ITEM_AD, 2, index, bean));
        }
    }
    /**
     * 版画首页banner
     */
    private void addBannerData(PrintsBean.BodyBean body) {
        // At most one banner entry is added, placed at the banner's own index.
        PrintsBannerBean bannerBean = body.getBanners();
        if (bannerBean != null) {
            int index = bannerBean.getIndex();
            mMulPrints.add(new MulPrints(MulPrints.ITEM_BANNER, 2, index, bannerBean));
        }
    }
    /**
     * 版画首页参数
     */
    private void addParamsData(PrintsBean.BodyBean body) {
        PrintsParmasBean prints = body.getPrints();
        if (prints != null) {
            int index = prints.getIndex();
            mMulPrints.add(new MulPrints(MulPrints.ITEM_PARMAS, 2, index, prints));
        }
    }
    /**
     * 版画首页书籍goods
     */
    private void addGoodsData(PrintsBean.BodyBean body) {
        //数据需要加入头部
        PrintsGoodBean printsGood = body.getGoodPrints();
        // The header, every item and the closing ITEM_ALL entry all carry the section's index. For
        // example, a goods block at index 3 with two prints yields title, good, good, all, each
        // with index 3.
        if (printsGood != null){
            int index = printsGood.getIndex();
            String title = printsGood.getTitle();
            //加入书籍头部
            mMulPrints.add(new MulPrints(MulPrints.ITEM_TITLE, 2, index, title));
            //加入书籍item
            List<PrintItemBean> prints = printsGood.getPrints();
            for (int i = 0; i < prints.size(); i++){
                PrintItemBean printItemBean = prints.get(i);
                mMulPrints.add(new MulPrints(MulPrints.ITEM_GOOD, 2, index, printItemBean));
            }
            //加入style
            mMulPrints.add(new MulPrints(MulPrints.ITEM_ALL, 2, index));
        }
    }
    /**
     * 版画首页书籍协作者artist
     */
    private void addArtistData(PrintsBean.BodyBean body) {
        List<MarkArtBean> bookArtArtistList = body.getMarkArtArtistList();//书籍协作者
        PrintsArtistsBean artists = body.getArtists();//关联艺术家
        // Both branches take their index and title from getArtists(), so when it is null nothing
        // is added, even if collaborators are present.
        if (artists == null) {
            return;
        }
        int index = artists.getIndex();
        String title = artists.getTitle();
        //书籍协作者数据不为空
        if (bookArtArtistList != null && bookArtArtistList.size() >0){
            mMulPrints.add(new MulPrints(MulPrints.ITEM_TITLE, 2, index, title));
            mMulPrints.add(new MulPrints(MulPrints.ITEM_ARTISTS_RECYCLER, 2, index, bookArtArtistList));
        }else {
            //加入关联艺术家头部
            mMulPrints.add(new MulPrints(MulPrints.ITEM_TITLE, 2, index, title));
            //加入关联艺术家item
            List<PrintsArtistsBean.ArtistsBean> artistsB = artists.getArtists();
            for (int i=0; i<artistsB.size(); i++){
                PrintsArtistsBean.ArtistsBean bean = artistsB.get(i);
                mMulPrints.add(new MulPrints(MulPrints.ITEM_ARTISTS, 2, index, bean));
            }
        }
    }
    /**
     * 版画首页作品集
     */
    private List<MulPrints> addWorksData(List<ArtWorksBean> bean) {
        // Every artwork gets ITEM_WORKS with index 100 and 1 as its second argument, unlike the 2
        // used by the home entries. The list is returned rather than stored in mMulPrints.
        List<MulPrints> mWorks = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            mWorks.add(
                    new MulPrints(MulPrints.ITEM_WORKS,1, 100, bean.get(i)));
        }
        return mWorks;
    }
}
