/*
 * Fetches the home page data through the HomeFindService and converts it into a list of typed
 * section items for a HomeFindView. onCreate must be called first to attach the view, since every
 * callback of getData writes to it. getData runs the request on the io scheduler and stores the
 * response in bean from onNext. In onComplete it passes the raw bean to onSuccess and then the
 * list built by resetData to onOrdered. resetData wraps each present section of the response body
 * in its own BaseMultipleItem subclass, appends a footer and orders everything by getIndex.
 */
package com.soltevik.android.api.presenter;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.ADBean;
import com.soltevik.android.api.entity.ArtistBean;
import com.soltevik.android.api.entity.ArtistStarBean;
import com.soltevik.android.api.entity.BannerBean;
import com.soltevik.android.api.entity.BaseMultipleItem;
import com.soltevik.android.api.entity.CollectionBean;
import com.soltevik.android.api.entity.ControllerBean;
import com.soltevik.android.api.entity.FootBean;
import com.soltevik.android.api.entity.HomeFindBean;
import com.soltevik.android.api.entity.HotArtworkBean;
import com.soltevik.android.api.entity.NewRecommndBean;
import com.soltevik.android.api.entity.OriginalBean;
import com.soltevik.android.api.entity.PrintBean;
import com.soltevik.android.api.entity.RecommendBean;
import com.soltevik.android.api.entity.ViewdArtworkBean;
import com.soltevik.android.api.view.HomeFindView;
import com.soltevik.android.api.view.View;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFindPresenter implements Presenter {

    public HomeFindView homeFindView;
    public Context context;
    /**
     * Last response received. It is not cleared between calls, so onComplete reports whatever the
     * most recent onNext stored.
     */
    public HomeFindBean bean;

    public HomeFindPresenter(Context context) {
        this.context = context;

    }

    @Override
    public void onCreate(View view) {
        homeFindView = (HomeFindView) view;
    }

    /**
     * The parmas string is passed unchanged to the service; the result arrives asynchronously and
     * this method returns at once.
     */
    public void getData(String parmas) {
        RetrofitHelper.getInstance(context).getHomeFindService()
                .getAppConfig(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeFindBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HomeFindBean homeFindBean) {

                        if (homeFindBean != null) {
                            LogUtil.log("presenter11111======" + homeFindBean.getBody().toString());
                            bean = homeFindBean;
                        } else {
                            LogUtil.log("获取到的就是个空数据");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go to the log and then to the view as e.toString(), that is, the
                        // exception class name followed by its message.
                        LogUtil.log(e.getMessage() + e.getCause());
                        homeFindView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Depends on an onNext having set bean in this or an earlier call. The raw
                        // bean is reported before the reordered list.
                        LogUtil.log("presenter22222======" + bean.getBody().toString());
                        homeFindView.onSuccess(bean);
                        homeFindView.onOrdered(resetData(bean));
                    }
                });
    }

    /**
     * Builds one item per section found in lists.getBody(). A section counts as present only when
     * both its wrapper and its inner list are non-null, except ads and controllers, which need
     * only the list itself and yield one item per element. The order of the add calls does not
     * matter, because the array is sorted by getIndex before it is returned.
     */
    public List<BaseMultipleItem> resetData(HomeFindBean lists) {
        List<BaseMultipleItem> originallist = new ArrayList<>();

        // The artists and artist-star sections each become a single item holding the whole nested
        // artist list.
        if (lists.getBody().getArtists() != null && lists.getBody().getArtists().getArtists() != null) {
            originallist.add(new ArtistBean(BaseMultipleItem.TYPE_ARTISTS,
                    lists.getBody().getArtists().getIndex(),
                    lists.getBody().getArtists().getTitle(),
                    lists.getBody().getArtists().getSummary(),
                    lists.getBody().getArtists().getArtists()));
        }
        if (lists.getBody().getArtistStars() != null && lists.getBody().getArtistStars().getArtists() != null) {
            originallist.add(new ArtistStarBean(BaseMultipleItem.TYPE_ARTISTSTARS,
                    lists.getBody().getArtistStars().getIndex(),
                    lists.getBody().getArtistStars().getMoreUrl(),
                    lists.getBody().getArtistStars().getTitle(),
                    lists.getBody().getArtistStars().getSummary(),
                    lists.getBody().getArtistStars().getArtists()));
        }
        // Each ad becomes a separate item carrying its own index, so after sorting, ads can sit
        // between other sections.
        if (lists.getBody().getADs() != null) {
            for (int i = 0; i < lists.getBody().getADs().size(); i++) {
                originallist.add(new ADBean(BaseMultipleItem.TYPE_ADS,
                        lists.getBody().getADs().get(i).getUrl(),
                        lists.getBody().getADs().get(i).getImgUrl(),
                        lists.getBody().getADs().get(i).getTitle(),
                        lists.getBody().getADs().get(i).getSummary(),
                        lists.getBody().getADs().get(i).getIndex()));
            }

        }

        if (lists.getBody().getBanners() != null && lists.getBody().getBanners().getBanners() != null) {
            originallist.add(new BannerBean(BaseMultipleItem.TYPE_BANNER,
                    lists.getBody().getBanners().getIndex(),
                    lists.getBody().getBanners().getTitle(),
                    lists.getBody().getBanners().getSummary(),
                    lists.getBody().getBanners().getBanners()));
        }
        if (lists.getBody().getCollections() != null && lists.getBody().getCollections().getArtworks() != null) {
            originallist.add(new CollectionBean(BaseMultipleItem.TYPE_COLLECTIONS,
                    lists.getBody().getCollections().getSubtitle(),
                    lists.getBody().getCollections().getImgUrl(),
                    lists.getBody().getCollections().getUrl(),
                    lists.getBody().getCollections().getIndex(),
                    lists.getBody().getCollections().getTitle(),
                    lists.getBody().getCollections().getSummary(),
                    lists.getBody().getCollections().getArtworks()));
        }
        // Controllers are added only while SharedPrefHelper reports getCotrollerFirst() as false;
        // when it returns true, no controller items appear in the list.
        if (lists.getBody().getControllers()!=null&&!SharedPrefHelper.getInstance().getCotrollerFirst()){
            for (int i = 0; i <lists.getBody().getControllers().size() ; i++) {
                originallist.add(new ControllerBean(BaseMultipleItem.TYPE_CONTROLLERS,lists.getBody().getControllers().get(i).getType(),
                        lists.getBody().getControllers().get(i).getIndex(),
                        lists.getBody().getControllers().get(i).getTitle(),
                        lists.getBody().getControllers().get(i).getSummary()));
            }

        }
        if (lists.getBody().getHotArtworks() != null && lists.getBody().getHotArtworks().getArtworks() != null) {
            originallist.add(new HotArtworkBean(BaseMultipleItem.TYPE_HOTARTWORKS,
                    lists.getBody().getHotArtworks().getMoreUrl(),
                    lists.getBody().getHotArtworks().getIndex(),
                    lists.getBody().getHotArtworks().getTitle(),
                    lists.getBody().getHotArtworks().getSummary(),
                    lists.getBody().getHotArtworks().getArtworks()));
        }

        if (lists.getBody().getNewRecommnds() != null && lists.getBody().getNewRecommnds().getArtworks() != null) {
            originallist.add(new NewRecommndBean(BaseMultipleItem.TYPE_NEWRECOMMNDS,
                    lists.getBody().getNewRecommnds().getCount(),
                    lists.getBody().getNewRecommnds().getIndex(),
                    lists.getBody().getNewRecommnds().getTitle(),
                    lists.getBody().getNewRecommnds().getSummary(),
                    lists.getBody().getNewRecommnds().getArtworks()));
        }

        // Originals are checked through getCategoryTexts rather than an artworks list, and the
        // item also carries the category.
        if (lists.getBody().getOriginals() != null && lists.getBody().getOriginals().getCategoryTexts() != null) {
            originallist.add(new OriginalBean(BaseMultipleItem.TYPE_ORIGINALS,
                    lists.getBody().getOriginals().getImgUrl(),
                    lists.getBody().getOriginals().getIndex(),
                    lists.getBody().getOriginals().getTitle(),
                    lists.getBody().getOriginals().getSummary(),
                    lists.getBody().getOriginals().getCategory(),
                    lists.getBody().getOriginals().getCategoryTexts()));
        }

        if (lists.getBody().getPrints() != null && lists.getBody().getPrints().getArtworks() != null) {
            originallist.add(new PrintBean(BaseMultipleItem.TYPE_PRINTS,
                    lists.getBody().getPrints().getSubtitle(),
                    lists.getBody().getPrints().getImgUrl(),
                    lists.getBody().getPrints().getIndex(),
                    lists.getBody().getPrints().getTitle(),
                    lists.getBody().getPrints().getSummary(),
                    lists.getBody().getPrints().getArtworks()));
        }
        if (lists.getBody().getRecommends() != null && lists.getBody().getRecommends().getArtworks() != null) {
            originallist.add(new RecommendBean(BaseMultipleItem.TYPE_RECOMMENDS,
                    lists.getBody().getRecommends().getMoreUrl(),
                    lists.getBody().getRecommends().getIndex(),
                    lists.getBody().getRecommends().getTitle(),
                    lists.getBody().getRecommends().getSummary(),
                    lists.getBody().getRecommends().getArtworks()));
        }


        if (lists.getBody().getViewdArtworks() != null && lists.getBody().getViewdArtworks().getArtworks() != null) {
            originallist.add(new ViewdArtworkBean(BaseMultipleItem.TYPE_VIEWDARTWORKS,
                    lists.getBody().getViewdArtworks().getMoreUrl(),
                    lists.getBody().getViewdArtworks().getIndex(),
                    lists.getBody().getViewdArtworks().getTitle(),
                    lists.getBody().getViewdArtworks().getSummary(),
                    lists.getBody().getViewdArtworks().getArtworks()));
        }
        // The footer always gets index 100, so after sorting it comes after every section whose
        // index is below 100.
        originallist.add(new FootBean(BaseMultipleItem.TYPE_FOOT, 100));
        // toArray fills the presized array and returns it, so beans and unordered are the same
        // array.
        BaseMultipleItem[] beans = new BaseMultipleItem[originallist.size()];
        BaseMultipleItem[] unordered = originallist.toArray(beans);

        // selection sort by index
        for (int i = 0; i < unordered.length; i++) {
            // For each position i, min finds the smallest index among positions i onward, and that
            // item is swapped into place. For indices 3, 1, 100, 2 the passes give 1, 3, 100, 2,
            // then 1, 2, 100, 3, then 1, 2, 3, 100.
            int min = i;
            for (int j = i + 1; j < unordered.length; j++) {
                // The strict comparison keeps the first of equal indices as min. A swap can still
                // move an item past others with the same index, so ties do not always keep their
                // insertion order.
                if (unordered[min].getIndex() > unordered[j].getIndex()) {
                    min = j;
                }
            }
            if (i != min) {
                BaseMultipleItem tmp = unordered[min];
                unordered[min] = unordered[i];
                unordered[i] = tmp;
            }
        }
        // Arrays.asList returns a fixed-size list backed by the sorted array, so callers can set
        // elements but not add or remove them.
        return Arrays.asList(unordered);
    }
}
