/*
 * Shows the collection tab: a pull-to-refresh scroll view holding a recommended art-works list, a
 * banner image, a gallery image and two "check all" bars, one inline and one pinned at the top.
 * Data comes from GET requests whose callbacks stop the refresh spinner and fill the views. The
 * list adapter's type (1 for VIP, 0 otherwise) and the check-all target both depend on the user's
 * VIP and login state. The first load runs in lazyInit, and later loads come from a swipe or from
 * a LoginCallbackEvent delivered through EventBus. The scroll position decides which check-all bar
 * is visible and is passed on to an optional outside listener.
 */
package com.soltevik.android.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.core.feature.user.model.UserModel;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.core.ui.BaseLazyFragment;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.event.LoginCallbackEvent;
import com.soltevik.android.framework.callback.SubBaseBodyArrayCallback;
import com.soltevik.android.framework.callback.SubBaseBodyArrayResponse;
import com.soltevik.android.framework.callback.SubBaseBodyCallback;
import com.soltevik.android.framework.callback.SubBaseBodyResponse;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.activity.cangyishu.CangListActivity;
import com.soltevik.android.ui.adapter.cangyishu.CangRecommendListAdapter;
import com.soltevik.android.ui.fragment.find.NewCullingFragment;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.MyListView;
import com.soltevik.android.view.MyScrollView;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CangYiShuFragment extends BaseLazyFragment implements AdapterView.OnItemClickListener, MyScrollView.OnScrollListener {



    @BindView(R.id.fragment_cang_foot)
    NestedScrollView fragment_cang_foot;
    @BindView(R.id.fragment_cang_check_all_rl)
    RelativeLayout fragment_cang_check_all_rl;
    @BindView(R.id.fragment_cangyishu_listview_tuijian)
    MyListView fragment_cangyishu_listview_tuijian;
    @BindView(R.id.fragment_cangyishu_gv_gallery)
    ImageView fragment_cangyishu_gv_gallery;
    @BindView(R.id.fragment_cang_check_all_rl_top)
    RelativeLayout fragment_cang_check_all_rl_top;

    @BindView(R.id.fragment_cang_banner_iv)
    ImageView fragment_cang_banner_iv;

    @BindView(R.id.srf_collect_fragment)
    SwipeRefreshLayout srf_collect_fragment;

    /**
     * Snapshot of LoginContext's VIP flag, taken in lazyInit.
     */
    private boolean isVip_first = false;
    /**
     * Created in onCreateView before EventBus registration; both onRefresh and the recommend
     * callback use it.
     */
    public CangRecommendListAdapter adapter;
    /**
     * Last list received from the recommend request; onItemClick indexes it by row position, so it
     * must stay the same list that was passed to the adapter.
     */
    public List<ArtWorksBean> body;


    /**
     * Reads the VIP state from the locally stored user; with no stored user the answer is false,
     * so a logged-out user counts as non-VIP.
     */
    private boolean isVipUser() {
        UserModel userModel = SoftApplication.coreComponent().provideLocalUser().getUser();
        if (userModel == null) {
            return false;
        }
        return userModel.isVip();
    }


    /**
     * Because delivery is sticky, a login event posted before this fragment registers still
     * arrives, on the main thread, during the register call in onCreateView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginCallbackEvent loginCallbackEvent) {
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cangyishu, null);
        ButterKnife.bind(this, rootView);

        // Each bound view is looked up again by the same id, so these fields end up holding the
        // views found in rootView.
        fragment_cang_foot = rootView.findViewById(R.id.fragment_cang_foot);
        fragment_cang_check_all_rl = rootView.findViewById(R.id.fragment_cang_check_all_rl);
        fragment_cangyishu_listview_tuijian = rootView.findViewById(R.id.fragment_cangyishu_listview_tuijian);
        fragment_cangyishu_gv_gallery = rootView.findViewById(R.id.fragment_cangyishu_gv_gallery);
        fragment_cang_check_all_rl_top = rootView.findViewById(R.id.fragment_cang_check_all_rl_top);
        fragment_cang_banner_iv = rootView.findViewById(R.id.fragment_cang_banner_iv);
        srf_collect_fragment = rootView.findViewById(R.id.srf_collect_fragment);
        // The adapter type is fixed here from the VIP state: 1 for VIP, 0 otherwise. Only
        // onRefresh changes it later, using the same rule.
        if (isVipUser()) {
            adapter = new CangRecommendListAdapter(getActivity(), 1);
        } else {
            adapter = new CangRecommendListAdapter(getActivity(), 0);
        }

        fragment_cangyishu_listview_tuijian.setAdapter(adapter);
        // Registration must come after the adapter is assigned: a sticky LoginCallbackEvent is
        // delivered inside register, and its handler reaches onRefresh, which calls
        // adapter.setType.
        EventBus.getDefault().register(this);
        fragment_cangyishu_listview_tuijian.setOnItemClickListener(this);
        // The list is made non-focusable so it does not take focus inside the nested scroll view.
        fragment_cangyishu_listview_tuijian.setFocusable(false);

        // Starts the outer scroll view at the top.
        fragment_cang_foot.scrollTo(0,0);
        // A swipe reloads only the recommend list; the spinner is cleared in that request's
        // callbacks.
        srf_collect_fragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCollectRecommend();
            }
        });

        fragment_cang_foot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 90dp the inline "check all" bar is swapped for the pinned top one
                if (scrollY >= DensityUtil.dip2px(getActivity(), 90)) {
                    fragment_cang_check_all_rl.setVisibility(View.INVISIBLE);
                    fragment_cang_check_all_rl_top.setVisibility(View.VISIBLE);
                } else {
                    // The bars are swapped back only while the inline bar is hidden, so scrolling
                    // inside the band does not reset visibility on every change.
                    if (fragment_cang_check_all_rl.getVisibility() != View.VISIBLE) {
                        fragment_cang_check_all_rl.setVisibility(View.VISIBLE);
                        fragment_cang_check_all_rl_top.setVisibility(View.INVISIBLE);
                    }
                    // Below the threshold, the inline bar is shifted up and left by the scroll
                    // distance; at scrollY 40px it sits at translation (-40, -40).
                    fragment_cang_check_all_rl.setTranslationX(-scrollY);
                    fragment_cang_check_all_rl.setTranslationY(-scrollY);
                }
                // Every scroll change, above or below the threshold, is also forwarded to the
                // outside listener when one is set.
                if (mScrollListener!=null){
                    mScrollListener.onScroll(scrollY);
                }
            }
        });
        return rootView;
    }



    @Override
    public void lazyInit() {
        // This VIP flag comes from LoginContext, while isVipUser reads the core component's local
        // user; the two sources are read separately.
        isVip_first = LoginContext.getInstance().isVip();
        getCollectRecommend();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page named by page_collect each time the fragment pauses.
        TrackerProxy.getInstance().onPageEnd(getContext(), getString(R.string.page_collect));
    }

    /**
     * Logged-out users get no reload. Logged-in users get the adapter type for their VIP state
     * before the fetch.
     */
    public void onRefresh() {
        if (!LoginContext.getInstance().isLogin()) {
            return;
        }
        adapter.setType(isVipUser() ? 1 : 0);
        getCollectRecommend();
    }

    @OnClick({R.id.fragment_cang_check_all_rl, R.id.fragment_cang_check_all_rl_top})
    public void browseAllWork() {
        boolean isLogin = LoginContext.getInstance().isLogin();
        boolean vipUser = isVipUser();
        // VIP is checked first and opens the list with type 1; a logged-in non-VIP user gets type
        // 0; anyone else is sent to the welcome login route.
        if (vipUser) {
            Intent intent = new Intent(getActivity(), CangListActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);

        } else if (isLogin) {
            Intent intent = new Intent(getActivity(), CangListActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);

        } else {

            ARouterManager.Login.startWelcome();
        }

    }

    private void loadBannerImageView(String bean) {
        // The banner URL is drawn center-cropped into the banner view.
        ImageLoader.INSTANCE.displaycenterCrop(getContext(), fragment_cang_banner_iv, bean);
    }

    //-------------------------------------------我的收藏接口------------------------------
    private void getCollectRecommend() {
        // All three outcomes stop the refresh spinner; only a successful response replaces the
        // list data.
        OkHttpUtils.get()
                .url(Constants_http.getCollectRecommend())
                .build()
                .execute(new ArtWorksCallback() {
                    @Override
                    public void onResponse(ArtWorksResponse response) {
                        super.onResponse(response);
                        srf_collect_fragment.setRefreshing(false);
                        if (adapter != null) {
                            // body is saved together with setData so that item clicks can map a
                            // row back to its artwork.
                            body = response.getBody();
                            adapter.setData(response.getBody());
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e1) {
                        super.onError401(call, e1);
                        srf_collect_fragment.setRefreshing(false);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        srf_collect_fragment.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads the banner image; only a response clears the spinner, only a Succeed response changes
     * the banner, and an error leaves the spinner as it is.
     */
    private void getCollectBigPic() {
        OkHttpUtils.get()
                .url(Constants_http.getCollectBigPic())
                .build()
                .execute(new SubBaseBodyCallback() {
                    @Override
                    public void onResponse(SubBaseBodyResponse response) {
                        super.onResponse(response);
                        srf_collect_fragment.setRefreshing(false);
                        if (response.Succeed) {
                            loadBannerImageView(response.Body);

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    /**
     * Shows only the first URL of the returned array in the gallery image, and shows nothing when
     * the array is empty or Succeed is false.
     */
    public void getCollectGallary() {
        OkHttpUtils.get()
                .url(Constants_http.getCollectGallary())
                .build()
                .execute(new SubBaseBodyArrayCallback() {

                    @Override
                    public void onResponse(SubBaseBodyArrayResponse response) {
                        super.onResponse(response);
                        srf_collect_fragment.setRefreshing(false);
                        if (response.Succeed) {
                            String[] body = response.getBody();
                            if (body.length > 0) {
                                Glide.with(getActivity()).load(body[0]).into(fragment_cangyishu_gv_gallery);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // position indexes body directly, so the adapter's row order must match the stored list.
        intent.putExtra("id", body.get(position).getArtworkId());
        startActivity(intent);

    }

    /**
     * Hook for MyScrollView: it uses a 100dp threshold and hides the top bar with GONE, unlike the
     * NestedScrollView listener above, which uses 90dp and INVISIBLE.
     */
    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= DensityUtil.dip2px(getActivity(), 100)) {
            fragment_cang_check_all_rl.setVisibility(View.INVISIBLE);
            fragment_cang_check_all_rl_top.setVisibility(View.VISIBLE);
        } else {
            fragment_cang_check_all_rl.setVisibility(View.VISIBLE);
            fragment_cang_check_all_rl_top.setVisibility(View.GONE);

        }
    }


    /**
     * Typed as NewCullingFragment.ScrollListener; the nested ScrollListener declared below is a
     * separate interface and is not what setScrollListener accepts.
     */
    private NewCullingFragment.ScrollListener mScrollListener;
    public interface ScrollListener {
        public void onScroll(int scrollY);
    }

    /**
     * May be set at any time, because the scroll handler checks for null before each call.
     */
    public void setScrollListener(NewCullingFragment.ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }
}
