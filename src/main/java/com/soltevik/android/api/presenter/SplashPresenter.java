/*
 * Fetches the app configuration for a numeric version string and hands it to the bound splash
 * view, and separately flattens home-page response data into a list ordered by index. onCreate
 * stores the view; getData then sends the request on an IO thread and, back on the main thread,
 * reads the body into the shared config field, saves it through YwAppConfigService and reports
 * success or error to the view. resetData does not depend on the request: it wraps each present
 * section of a HomeFindBean in a BaseMultipleItem subtype, appends a footer and selection-sorts
 * the items by getIndex().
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
import com.soltevik.android.api.view.SplashView;
import com.soltevik.android.api.view.View;
import com.soltevik.android.framework.db.app_config.YwAppConfig;
import com.soltevik.android.framework.db.app_config.YwAppConfigService;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 启动页的MVP层的Presenter层，主要的作用是获取应用配置，并将结果返回给view层
 */
public class SplashPresenter implements Presenter {

    /**
     * Set in onCreate, which must run before getData's callbacks fire, because the read-failure
     * path, onError and onComplete call it without a null check.
     */
    public SplashView homeFindView;
    /**
     * Used only to obtain the RetrofitHelper instance in getData.
     */
    public Context context;
    /**
     * Holds the last body text read by getData and stays on the presenter across calls, so a
     * response with a null body saves and reports whatever an earlier call left here, or null on
     * the first call.
     */
    public String config;
    /**
     * 构造函数 里面需要传入此view对应的打开activity的context
     *
     * @param context 注意需要自己传
     */
    public SplashPresenter(Context context){
        this.context=context;
    }
    /**
     * 绑定启动页View层的接口
     * @param view 需要绑定的View对象
     */
    @Override
    public void onCreate(View view) {
        // The cast is unchecked, so passing a View that is not a SplashView throws
        // ClassCastException.
        this.homeFindView= (SplashView) view;
    }

    /**
     * 获取应用配置，保存后通知View
     */
    public void getData(String version) {
        // Integer.parseInt runs before anything subscribes, so a non-numeric version such as "1.2"
        // throws NumberFormatException to the caller and the view is never notified.
        RetrofitHelper.getInstance(context).getServer().getAppConfig(Integer.parseInt(version))
                .subscribeOn(Schedulers.io())// 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())// 回到主线程去处理请求结果
                .subscribe(new Observer<ResponseBody>() {
                    // Each subscription gets its own flag, which lets onComplete skip onSuccess
                    // after onNext has already reported a read failure.
                    private boolean readFailed;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseBody homeFindBean) {
                        if (homeFindBean!=null){
                            try {
                                // ResponseBody.string() consumes the body, so it can be read only
                                // once, and it throws IOException if the stream fails partway
                                // through.
                                config=homeFindBean.string().toString();
                            } catch (IOException e) {
                                e.printStackTrace();
                                readFailed = true;
                                homeFindView.onError(e.toString());
                                // Returning here skips the save below, so a failed read stores
                                // nothing.
                                return;
                            }
                        }else {
                            LogUtil.log("获取到的就是个空数据");
                        }
                        // Saved only when the body was read, or when no body arrived.
                        YwAppConfig appConfig=new YwAppConfig(null,config);
                        // Because of observeOn, this save is called on the main thread.
                        YwAppConfigService.getInstance().save(appConfig);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.log(e.toString());
                        // Network and HTTP failures end here, and RxJava then does not call
                        // onComplete, so onSuccess is never reached for them.
                        homeFindView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Passes config as it stands, unless the body could not be read.
                        if (!readFailed) {
                            // RxJava calls onComplete only after a successful end of the stream,
                            // so this runs once per request, after onNext has finished.
                            homeFindView.onSuccess(config);
                        }
                    }
                });
    }
    /**
     * 将首页数据组合成按index排序的列表
     * @param lists 网络请求得到的实体
     * @return 返回的就是组合好的实体
     */
    public List<BaseMultipleItem> resetData(HomeFindBean lists) {
        // 定义一个集合变量 用户装载数据
        List<BaseMultipleItem> originallist = new ArrayList();
        // 先加载艺术库

        if (lists.getBody().getArtists()!=null) {
            // lists and getBody() are dereferenced without checks, so both must be non-null. A
            // section is added only when both it and its inner list are present, so an empty but
            // non-null list still yields an item.
            if (lists.getBody().getArtists().getArtists()!=null){
                originallist.add(new ArtistBean(BaseMultipleItem.TYPE_ARTISTS, lists.getBody().getArtists().getIndex(), lists.getBody().getArtists().getTitle(), lists.getBody().getArtists().getSummary(), lists.getBody().getArtists().getArtists()));
            }
        }
        // 再加载无限星光
        if (lists.getBody().getArtistStars() !=null) {
            if (lists.getBody().getArtistStars().getArtists()!=null) {
                originallist.add(new ArtistStarBean(BaseMultipleItem.TYPE_ARTISTSTARS, lists.getBody().getArtistStars().getIndex(), lists.getBody().getArtistStars().getMoreUrl(), lists.getBody().getArtistStars().getTitle(), lists.getBody().getArtistStars().getSummary(), lists.getBody().getArtistStars().getArtists()));
            }
        }
        // 加载广告
        if (lists.getBody().getADs()!=null){
            // Each ad becomes its own item with its own index, unlike the other sections, which
            // add one item each; three ads add three items.
            for (int i = 0; i < lists.getBody().getADs().size() ; i++) {
                originallist.add(new ADBean(BaseMultipleItem.TYPE_ADS, lists.getBody().getADs().get(i).getUrl(), lists.getBody().getADs().get(i).getImgUrl(), lists.getBody().getADs().get(i).getTitle(), lists.getBody().getADs().get(i).getSummary(), lists.getBody().getADs().get(i).getIndex()));
            }
        }
        // 加载轮播图
        if (lists.getBody().getBanners()!=null) {
            if (lists.getBody().getBanners().getBanners()!=null) {
                originallist.add(new BannerBean(BaseMultipleItem.TYPE_BANNER, lists.getBody().getBanners().getIndex(), lists.getBody().getBanners().getTitle(), lists.getBody().getBanners().getSummary(), lists.getBody().getBanners().getBanners()));
            }
        }
        // 加载艺术集合
        if (lists.getBody().getCollections() !=null) {
            if (lists.getBody().getCollections().getArtworks()!=null) {
                originallist.add(new CollectionBean(BaseMultipleItem.TYPE_COLLECTIONS, lists.getBody().getCollections().getSubtitle(), lists.getBody().getCollections().getImgUrl(), lists.getBody().getCollections().getUrl(), lists.getBody().getCollections().getIndex(), lists.getBody().getCollections().getTitle(), lists.getBody().getCollections().getSummary(), lists.getBody().getCollections().getArtworks()));
            }
        }

        //直接添加控制器
        // 先看首次加载保存的标记
        /**
         * 只有首次加载的标志位未设置时才添加控制器
         */
        if (lists.getBody().getControllers() !=null) {
            // Controllers are included only while getCotrollerFirst() returns false; once it
            // returns true they are left out even when the response contains them.
            if (!SharedPrefHelper.getInstance().getCotrollerFirst()) {
                for (int i = 0; i < lists.getBody().getControllers().size(); i++) {
                    originallist.add(new ControllerBean(BaseMultipleItem.TYPE_CONTROLLERS, lists.getBody().getControllers().get(i).getType(), lists.getBody().getControllers().get(i).getIndex(), lists.getBody().getControllers().get(i).getTitle(), lists.getBody().getControllers().get(i).getSummary()));
                }
            }
        }

        // 加载热门作品
        if (lists.getBody().getHotArtworks()!=null) {
            if (lists.getBody().getHotArtworks().getArtworks() !=null) {
                originallist.add(new HotArtworkBean(BaseMultipleItem.TYPE_HOTARTWORKS, lists.getBody().getHotArtworks().getMoreUrl(), lists.getBody().getHotArtworks().getIndex(), lists.getBody().getHotArtworks().getTitle(), lists.getBody().getHotArtworks().getSummary(), lists.getBody().getHotArtworks().getArtworks()));
            }
        }
        // 加载新的推荐
        if (lists.getBody().getNewRecommnds()!=null) {
            if (lists.getBody().getNewRecommnds().getArtworks()!=null) {
                originallist.add(new NewRecommndBean(BaseMultipleItem.TYPE_NEWRECOMMNDS, lists.getBody().getNewRecommnds().getCount(), lists.getBody().getNewRecommnds().getIndex(), lists.getBody().getNewRecommnds().getTitle(), lists.getBody().getNewRecommnds().getSummary(), lists.getBody().getNewRecommnds().getArtworks()));
            }
        }
        if (lists.getBody().getOriginals()!=null) {
            // This section is gated on getCategoryTexts() rather than on an artworks list.
            if (lists.getBody().getOriginals().getCategoryTexts() !=null) {
                originallist.add(new OriginalBean(BaseMultipleItem.TYPE_ORIGINALS, lists.getBody().getOriginals().getImgUrl(), lists.getBody().getOriginals().getIndex(), lists.getBody().getOriginals().getTitle(), lists.getBody().getOriginals().getSummary(), lists.getBody().getOriginals().getCategory(), lists.getBody().getOriginals().getCategoryTexts()));
            }
        }
        // 加载复制
        if (lists.getBody().getPrints()!=null) {
            if (lists.getBody().getPrints().getArtworks() != null) {
                originallist.add(new PrintBean(BaseMultipleItem.TYPE_PRINTS, lists.getBody().getPrints().getSubtitle(), lists.getBody().getPrints().getImgUrl(), lists.getBody().getPrints().getIndex(), lists.getBody().getPrints().getTitle(), lists.getBody().getPrints().getSummary(), lists.getBody().getPrints().getArtworks()));
            }
        }
        // 加载推荐作品
        if (lists.getBody().getRecommends()!=null) {
            if (lists.getBody().getRecommends().getArtworks() !=null) {
                originallist.add(new RecommendBean(BaseMultipleItem.TYPE_RECOMMENDS, lists.getBody().getRecommends().getMoreUrl(), lists.getBody().getRecommends().getIndex(), lists.getBody().getRecommends().getTitle(), lists.getBody().getRecommends().getSummary(), lists.getBody().getRecommends().getArtworks()));
            }
        }
        // 加载浏览过的作品
        if (lists.getBody().getViewdArtworks()!=null) {
            if (lists.getBody().getViewdArtworks().getArtworks() !=null) {
                originallist.add(new ViewdArtworkBean(BaseMultipleItem.TYPE_VIEWDARTWORKS, lists.getBody().getViewdArtworks().getMoreUrl(), lists.getBody().getViewdArtworks().getIndex(), lists.getBody().getViewdArtworks().getTitle(), lists.getBody().getViewdArtworks().getSummary(), lists.getBody().getViewdArtworks().getArtworks()));
            }
        }
        // The footer is always appended with index 100, so it sorts last only when every section
        // index is below 100; a section with index 120 would appear after it.
        originallist.add(new FootBean(BaseMultipleItem.TYPE_FOOT, 100));

        //将集合转化成数组
        BaseMultipleItem[] items = new BaseMultipleItem[originallist.size()];
        // The array is sized to the list, so toArray fills and returns that same array.
        items = originallist.toArray(items);
        //按index升序进行选择排序，index将作为数组中最小值的索引使用
        int index;
        // Each pass finds the smallest remaining index and swaps it into position i. Example:
        // indices [3, 1, 2] become [1, 3, 2] after i=0 and [1, 2, 3] after i=1.
        for (int i = 0; i < items.length; i++) {
            index = i;
            // Strict > keeps the first of equal minima, but swaps can still reorder ties: indices
            // [2a, 2b, 1] become [1, 2b, 2a].
            for (int j = i + 1; j < items.length; j++)
                if (items[index].getIndex() > items[j].getIndex())
                    index = j;
            //交换它们在数组中的位置
            if (i != index) {
                BaseMultipleItem temp = items[index];
                items[index] = items[i];
                items[i] = temp;
            }
        }
        // Arrays.asList returns a fixed-size list backed by items, so add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(items);
    }
}
