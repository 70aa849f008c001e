/*
 * Loads artwork listings for a paged list, and when a page comes back short it also fetches
 * recommended works to show below. loadWorksData uses an OkHttpUtils GET and passes both the raw
 * beans and the wrapped MulArtWorks rows to the view, separating a first load from a load-more.
 * Recommendations go through Retrofit with RxJava. loadDefaultWorksData fetches default works for
 * a category and caches them for getDefaultWorks. handlerPriceAndSize and removePrice edit the
 * query map in place and return it.
 */
package com.soltevik.android.api.presenter.works;

import android.content.Context;
import android.text.TextUtils;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.callback.works.DefaultWorksCallback;
import com.soltevik.android.api.entity.BaseBean;
import com.soltevik.android.api.entity.category.MulArtWorks;
import com.soltevik.android.api.entity.works.DefaultWorksBean;
import com.soltevik.android.api.entity.works.DefaultWorksResponse;
import com.soltevik.android.api.net.log.YwLogAdapter;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.works.WorksListView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.okhttp.OkHttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WorksListPresenter implements Presenter {
    private static final String TAG = "WorksListPresenter";
    private WorksListView mView;
    /**
     * Rows from the latest works page or recommendation response. Each response replaces this list
     * rather than appending to it.
     */
    private List<MulArtWorks> mArtWorksList;
    private Context mContext;
    private List<DefaultWorksBean> mDefaultWorks;

    public WorksListPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (WorksListView) view;
    }

    /**
     * loadMore picks between the view's append calls and its replace calls.
     */
    public void loadWorksData(final Map<String, Object> params, final boolean loadMore) {
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS)
                   .params(params)
                   .build().execute(new ArtWorksCallback() {
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // On error, stopping the refresh indicator is the only view update.
                mView.setRefreshing(false);
            }

            @Override
            public void onResponse(ArtWorksResponse response) {
                mView.setRefreshing(false);
                List<ArtWorksBean> artWorksBeans = response.getBody();
                mArtWorksList = new ArrayList<>();
                // With a null body only the refresh indicator stops. The default-works view is not
                // hidden and load-more is not ended.
                if (artWorksBeans != null) {
                    mView.hideDefaultWorksView();
                    for (ArtWorksBean artWorksBean : artWorksBeans) {
                        mArtWorksList.add(new MulArtWorks(artWorksBean, MulArtWorks.BEAN));
                    }
                    if (loadMore) {
                        mView.setupLoadMoreData(artWorksBeans);
                        mView.setupLoadMoreMulData(mArtWorksList);
                    } else {
                        mView.setupData(artWorksBeans);
                        mView.setupMulData(mArtWorksList);
                    }
                    int size = artWorksBeans.size();
                    // A page of fewer than 20 items is treated as the last page. Example: 12 items
                    // go to the view, then recommendations are requested with skip 20 and rows 8,
                    // and load-more is ended.
                    if (size < 20) {
                        //没有更多数据，加载推荐数据
                        if (!loadMore && size <= 0)
                            mArtWorksList.add(new MulArtWorks(MulArtWorks.NO_DATA));
                        Map<String, Object> recommendParams = new HashMap<>();
                        recommendParams.put("skip", 20);
                        recommendParams.put("rows", 8);
                        loadRecommendArtWork(recommendParams, mContext);
                        mView.setLoadMoreEnd();
                    }
                }

            }
        });
    }

    /**
     * 获取默认推荐作品数据
     */
    public void loadDefaultWorksData(String bigCategoryId) {
        OkHttpUtils.get().url(Constants_http.getDefault(bigCategoryId))
                   .build().execute(new DefaultWorksCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Both error overrides only delegate to the callback's own handling, so the view
                // gets no error update.
                super.onError(call, e);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }

            @Override
            public void onResponse(DefaultWorksResponse response) {
                // Stored so getDefaultWorks returns the body of the last response; the field is
                // null until a response arrives.
                mDefaultWorks = response.getBody();
                mView.setupDefaultWorksData(mDefaultWorks);
            }
        });
    }

    private void loadRecommendArtWork(Map<String, Object> params, Context context) {
        RetrofitHelper.getInstance().getAppViewService().getRecommendArtWork(params)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Consumer<BaseBean<ArtWorksBean>>() {
                          @Override
                          public void accept(BaseBean<ArtWorksBean> artWorksBeanBaseBean) throws Exception {
                              List<ArtWorksBean> body = artWorksBeanBaseBean.Body;
                              // The title row and the view update happen only when at least one
                              // recommended work is returned.
                              if (!body.isEmpty()) {
                                  // A new list is made, so the rows the view received from
                                  // loadWorksData are not changed.
                                  mArtWorksList = new ArrayList<>();
                                  mArtWorksList.add(new MulArtWorks("一 推荐作品 一", MulArtWorks.TITLE));
                                  for (ArtWorksBean artWorksBean : body) {
                                      mArtWorksList.add(new MulArtWorks(artWorksBean, MulArtWorks.BEAN));
                                  }
                                  mView.setupRecommendData(mArtWorksList);
                              }
                          }
                      }, new Consumer<Throwable>() {
                          @Override
                          public void accept(Throwable throwable) throws Exception {
                              // Failures are only logged; the view is not told.
                              YwLogAdapter.newInstance().e(throwable, throwable.getMessage(), "");
                          }
                      });
    }

    public List<DefaultWorksBean> getDefaultWorks() {
        return mDefaultWorks;
    }

    /**
     * 过滤价格和尺寸区间
     */
    public Map<String, Object> handlerPriceAndSize(Map<String, Object> params) {
        // The combined value must be a String of the form "min-max", which is split on '-'. For
        // example "100-500" sets minPrice "100" and maxPrice "500". The combined key stays in the
        // map.
        if (params.containsKey("minPrice-maxPrice")) {
            String priceString = (String) params.get("minPrice-maxPrice");
            if (!TextUtils.isEmpty(priceString)) {
                String[] prices = priceString.split("-");
                params.put("minPrice", prices[0]);
                params.put("maxPrice", prices[1]);
            }
        }
        if (params.containsKey("minSize-maxSize")) {
            String sizeString = (String) params.get("minSize-maxSize");
            // An empty size string returns early, which gives the same result as falling through.
            if (TextUtils.isEmpty(sizeString))
                return params;
            String[] sizes = sizeString.split("-");
            params.put("minSize", sizes[0]);
            params.put("maxSize", sizes[1]);
        }
        return params;
    }

    /**
     * Mutates the given map and returns it. Keys that are absent are skipped.
     */
    public Map<String, Object> removePrice(Map<String, Object> params) {
        if (params.containsKey("minPrice"))
            params.remove("minPrice");
        if (params.containsKey("maxPrice"))
            params.remove("maxPrice");
        return params;
    }
}
