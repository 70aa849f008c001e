/*
 * Shows the signed-in user's profile page: a header with avatar, nickname and VIP badge, an
 * unread-message dot, several VIP shortcut buttons, and a four-column grid of menu entries. Setup
 * runs in order: onAttach registers with LoginContext and login events, initView inflates and
 * binds the views and creates the grid adapter, and initData injects the view model and then
 * observes it. Each emitted UserModel rebuilds the header and the grid list, and grid clicks
 * either open an activity directly or ask the view model for a URL. That URL comes back through a
 * LiveData and is routed. Page-view tracking is opened and closed across setUserVisibleHint,
 * onResume and onPause, so each visible span is counted once.
 */
package com.soltevik.android.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.core.event.EventManager;
import com.soltevik.android.core.feature.user.model.UserModel;
import com.soltevik.android.core.glide.GlideHelpper;
import com.soltevik.android.detail.DetailReplaceActivity;
import com.soltevik.android.event.MainPageEvent;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.libs.user.UserObserver;
import com.soltevik.android.mine.ui.activity.MessageListActivity;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.activity.FanKuiActivity;
import com.soltevik.android.ui.activity.my.AboutUsActivity;
import com.soltevik.android.ui.activity.my.HistoryActivity;
import com.soltevik.android.ui.activity.my.address.ReceiverAddressActivity;
import com.soltevik.android.ui.activity.my.collect.CollectActivity;
import com.soltevik.android.ui.activity.my.settting.SettingHeaderActivity;
import com.soltevik.android.ui.activity.vip.PayVipActivity;
import com.soltevik.android.ui.fragment.mine.MineComponentKt;
import com.soltevik.android.ui.fragment.my.MineGridAdapter;
import com.soltevik.android.ui.vm.MineViewModel;
import com.soltevik.android.util.CustomerManager;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements UserObserver so that LoginContext can push the unread-message flag into update.
 */
public class WoDeFragment extends BaseFragment implements UserObserver {

    private static final int REQUEST_CODE_SETTING = 101;
    @BindView(R.id.fragment_wode_iv_setting)
    ImageView fragment_wode_iv_setting;

    @BindView(R.id.fragment_wode_top_iv_card)
    CardView fragment_wode_top_iv_card;

    @BindView(R.id.fragment_wode_vip_tv_order)
    TextView fragment_wode_vip_tv_order;

    @BindView(R.id.fragment_wode_vip_tv_quanyi)
    TextView fragment_wode_vip_tv_quanyi;

    @BindView(R.id.fragment_wode_vip_tv_history)
    TextView fragment_wode_vip_tv_history;

    @BindView(R.id.fragment_wode_vip_tv_msg)
    TextView fragment_wode_vip_tv_msg;

    @BindView(R.id.fragment_wode_vip_tv_server)
    TextView fragment_wode_vip_tv_server;

    @BindView(R.id.fragment_wode_vip_tv_imidiet)
    TextView fragment_wode_vip_tv_imidiet;

    @BindView(R.id.fragment_wode_top_iv_avatar)
    CircleImageView fragment_wode_top_iv_avatar;

    @BindView(R.id.fragment_wode_top_username)
    TextView fragment_wode_top_username;

    @BindView(R.id.fragment_wode_top_username_vip)
    ImageView fragment_wode_top_username_vip;

    @BindView(R.id.fragment_wode_msg_icon_dot)
    ImageView fragment_wode_msg_icon_dot;

    /**
     * Laid out four columns wide by initView; its cells come from mGridList through mAdapter.
     */
    @BindView(R.id.fragment_wode_rc)
    RecyclerView fragment_wode_rc;

    /**
     * Created in initView. addGridData and initItemClick both dereference it, so user data must
     * not be handled before the view exists.
     */
    private MineGridAdapter mAdapter;

    /**
     * Null until MineComponentKt.inject(this) runs at the start of initData; every use of it below
     * depends on that call having run.
     */
    @Inject
    MineViewModel viewModel;

    /**
     * Rebuilt by addGridData on every user emission and padded to at least 12 cells. The click
     * listener maps adapter positions back into this list, so its order must match what the
     * adapter shows.
     */
    public List<GridItemDate> mGridList = new ArrayList<>();

    public WoDeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with detach in onDestroy; while attached, LoginContext can call update with the
        // unread flag.
        LoginContext.getInstance().attach(this);
        // Bound to the fragment's lifecycle. Only a logged-in event re-fetches the user through
        // viewModel.updateUser; a logged-out event is ignored here.
        EventManager.LoginEvent.Companion.observeLogin().observe(this, new Observer<EventManager.LoginEvent>() {
            @Override
            public void onChanged(EventManager.LoginEvent event) {
                if (event.getLoggedIn()) {
                    viewModel.updateUser();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page span opened by onPageStart in setUserVisibleHint or onResume.
        if (getUserVisibleHint()) {
            TrackerProxy.getInstance().onPageEnd(getContext(), getString(R.string.page_person));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginContext.getInstance().detach(this);
    }

    @Override
    protected void onclickEvent(View v) {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.new_fragment_wode, null);
        // Binds the @BindView fields and @OnClick handlers to the inflated view; before this every
        // view field is null.
        ButterKnife.bind(this, view);
        mAdapter = new MineGridAdapter(R.layout.new_fragment_wode_item);
        // With four columns, the 12 cells that addGridData always produces fill exactly three
        // rows.
        fragment_wode_rc.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        fragment_wode_rc.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        // Must run before the next line, which dereferences viewModel.
        MineComponentKt.inject(this);
        // A null user is skipped. Otherwise the grid, avatar, nickname and VIP views are all
        // refreshed from the same model.
        viewModel.getUser().observe(this, new Observer<UserModel>() {
            @Override
            public void onChanged(UserModel user) {
                if (user == null) {
                    return;
                }
                // The agent and artist flags decide whether the two optional grid entries appear.
                addGridData(user.isAgent(), user.isArtist());
                // An empty header URL falls back to the bundled default_portrait drawable; any
                // other value is loaded from the URL.
                if (TextUtils.isEmpty(user.getHeaderImgUrl())) {
                    GlideHelpper.INSTANCE.diaplay(ct, R.drawable.default_portrait, fragment_wode_top_iv_avatar, 0);
                } else {
                    ImageLoader.INSTANCE.display(ct, fragment_wode_top_iv_avatar, user.getHeaderImgUrl());
                }
                // A null or empty nickname shows the fixed placeholder text instead of a blank
                // label.
                if (StringUtil.isNullOrEmpty(user.getNickname())) {
                    fragment_wode_top_username.setText("未设置");
                } else {
                    fragment_wode_top_username.setText(user.getNickname());
                }
                showVipIcon(user);
            }
        });
        // The mall, cooperation and artist grid entries only call view model methods. Any
        // navigation for them in this fragment happens in these three observers, which pass the
        // emitted URL to ARouterManager.
        viewModel.getOpenBonusMall().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                ARouterManager.Companion.routerUrl(getActivity(), url);
            }
        });
        viewModel.getOpenAgent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                ARouterManager.Companion.routerUrl(getActivity(), url);
            }
        });
        viewModel.getOpenArtist().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                ARouterManager.Companion.routerUrl(getActivity(), url);
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Uses a white status bar with dark icons, and fitsSystemWindows keeps the layout below
        // the bar.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 1.0f).init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // On becoming visible, a logged-in user's token is refreshed; logged-out users skip
            // this.
            if (LoginContext.getInstance().isLogin()) {
                viewModel.refreshToken();
            }
            // Starts the tracking span only if already resumed. Otherwise onResume starts it, so a
            // tab shown while paused is counted once, not twice.
            if (isResumed()) {
                TrackerProxy.getInstance().onPageStart(getContext(), getString(R.string.page_person));
            }
        } else if (isResumed()) {
            TrackerProxy.getInstance().onPageEnd(getContext(), getString(R.string.page_person));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPageEnd in onPause; both are gated on the same visibility hint.
        if (getUserVisibleHint()) {
            TrackerProxy.getInstance().onPageStart(getContext(), getString(R.string.page_person));
        }
        // When the fragment is on screen but nobody is logged in, it posts MainPageEvent(0, 0) on
        // the default EventBus for whichever subscriber handles it.
        if (isVisible() && !LoginContext.getInstance().isLogin()) {
            EventBus.getDefault().post(new MainPageEvent(0, 0));
        }
    }

    /**
     * Both the top settings view and the second settings icon are routed through
     * LoginContext.settings.
     */
    @OnClick({R.id.fragment_wode_top_iv_setting, R.id.fragment_wode_iv_setting})
    public void startSetting() {
        LoginContext.getInstance().settings(getActivity());
    }

    @OnClick({R.id.fragment_wode_vip_tv_order})
    public void startOrder() {
        // Written with the full package name because the imported ARouterManager is a different
        // class from libs.arouter.
        com.soltevik.android.core.router.ARouterManager.Order.INSTANCE.startOrderList(getContext());

    }

    @OnClick({R.id.fragment_wode_vip_tv_history})
    public void startHistory() {
        startActivity(new Intent(getActivity(), HistoryActivity.class));
    }

    @OnClick({R.id.fragment_wode_top_iv_avatar})
    void startAvatr() {
        Intent intent = new Intent(getActivity(), SettingHeaderActivity.class);
        // Passes the "wode" type extra and starts the activity for a result with request code 102.
        intent.putExtra("type", "wode");
        startActivityForResult(intent, 102);
    }

    @OnClick({R.id.fragment_wode_vip_tv_imidiet, R.id.fragment_wode_top_username_vip})
    void becomeVIP() {
        // Records event "22" with a click count of "1" and the value from
        // SoftApplication.getIMEIForPhone, then opens PayVipActivity with argument 0.
        Map<String, String> properties = new HashMap<>();
        properties.put("点击量", "1");
        properties.put("触发用户数", SoftApplication.getIMEIForPhone());
        TrackerProxy.getInstance().onEvent(ct, "22", "立即成为VIP", 1, properties);
        PayVipActivity.startActivity(getActivity(), 0);
    }

    @OnClick({R.id.fragment_wode_vip_tv_server})
    void startCustomServer() {
        CustomerManager.startCustomerActiiivity(getActivity());
    }

    /**
     * 通知列表
     */
    @OnClick({R.id.fragment_wode_vip_tv_msg})
    void startMessage() {
        // Clears the unread flag in LoginContext and hides the dot at once, before the list opens.
        // INVISIBLE keeps the dot's layout space.
        LoginContext.getInstance().setMessageUnread(false);
        fragment_wode_msg_icon_dot.setVisibility(View.INVISIBLE);
        MessageListActivity.Companion.startActivity();
    }

    /**
     * For a VIP user, shows the badge, puts the level name on the shortcut, and picks the badge
     * drawable for levels 1 to 4. Any other level keeps the badge's previous background. A non-VIP
     * user gets the badge removed (GONE) and the shortcut reset to its call-to-action text.
     */
    private void showVipIcon(UserModel userModel) {
        if (userModel.isVip()) {
            fragment_wode_top_username_vip.setVisibility(View.VISIBLE);
            fragment_wode_vip_tv_imidiet.setText(userModel.getVipLevelName());
            switch (userModel.getVipLevel()) {
                case 1:
                    fragment_wode_top_username_vip.setBackgroundResource(R.drawable.icon_vip);
                    break;
                case 2:
                    fragment_wode_top_username_vip.setBackgroundResource(R.drawable.icon_baijin_vip);
                    break;
                case 3:
                    fragment_wode_top_username_vip.setBackgroundResource(R.drawable.icon_zuanshi_vip);
                    break;
                case 4:
                    fragment_wode_top_username_vip.setBackgroundResource(R.drawable.icon_heika_vip);
                    break;
            }
        } else {
            fragment_wode_top_username_vip.setVisibility(View.GONE);
            fragment_wode_vip_tv_imidiet.setText("立即成为VIP");
        }
    }

    /**
     * Replaces the adapter's listener on each call. It switches on the item's index, not its
     * position, because optional entries shift positions: with isAgent false, position 4 holds
     * ITEM_REPLY. Padding cells have index -1, match no case, and do nothing when tapped.
     */
    private void initItemClick(boolean isAgent, boolean isArtist) {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (mGridList.get(position).getIndex()) {
                    case GridItemDate.ITEM_FORIVATE:
                        Intent intent = new Intent(getActivity(), CollectActivity.class);
                        startActivity(intent);
                        break;
                    case GridItemDate.ITEM_VOUCHER:
                        Intent voucherIntent = new Intent(getActivity(), DetailReplaceActivity.class);
                        voucherIntent.putExtra("extra_vouchers_form", 1);
                        startActivity(voucherIntent);
                        break;
                    case GridItemDate.ITEM_MALL:
                        viewModel.openBonusMall();
                        break;
                    case GridItemDate.ITEM_ADDRESS:
                        Intent addressIntent = new Intent(getActivity(), ReceiverAddressActivity.class);
                        addressIntent.putExtra("type", "wode");
                        startActivity(addressIntent);
                        break;
                    case GridItemDate.ITEM_COOPERATION:
                        viewModel.openAgentUrl();
                        break;
                    case GridItemDate.ITEM_REPLY:
                        Intent feedbackIntent = new Intent(getActivity(), FanKuiActivity.class);
                        startActivity(feedbackIntent);
                        break;
                    case GridItemDate.ITEM_ABOUT:
                        Intent aboutIntent = new Intent(getActivity(), AboutUsActivity.class);
                        startActivity(aboutIntent);
                        break;
                    case GridItemDate.ITEM_SCORE:
                        try {
                            // Opens the app's own store page by package name. If no app handles
                            // the market URI, startActivity throws, and the catch shows a toast
                            // instead of crashing.
                            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(marketIntent);
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        break;
                    case GridItemDate.ITEM_ARTIST:
                        viewModel.openArtistUrl();
                        break;
                }
            }
        });
    }

    /**
     * Inner class describing one grid cell. The ITEM_* constants are the values the click switch
     * matches on.
     */
    public class GridItemDate {

        static final int ITEM_FORIVATE = 0;
        static final int ITEM_VOUCHER = 1;
        static final int ITEM_MALL = 2;
        static final int ITEM_ADDRESS = 3;
        static final int ITEM_COOPERATION = 4;
        static final int ITEM_REPLY = 5;
        static final int ITEM_ABOUT = 6;
        static final int ITEM_SCORE = 7;
        static final int ITEM_ARTIST = 8;

        /**
         * Holds either an ITEM_* constant or -1 for a padding cell, which also has an empty title
         * and an icon of -1.
         */
        private int index;
        private String title;
        private int icon;

        GridItemDate(int index, String title, int icon) {
            this.index = index;
            this.title = title;
            this.icon = icon;
        }

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }

    }

    @Override
    public void update(Object o) {
        boolean isUnRead = (boolean) o;
        // The field stays null until ButterKnife binds the view, so an unread update that arrives
        // earlier is dropped.
        final ImageView fragment_wode_msg_icon_dot = this.fragment_wode_msg_icon_dot;
        if (fragment_wode_msg_icon_dot != null) {
            if (isUnRead) {
                fragment_wode_msg_icon_dot.setVisibility(View.VISIBLE);
            } else {
                fragment_wode_msg_icon_dot.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void addGridData(boolean isAgent, boolean isArtist) {
        // Clearing first means repeated user emissions replace the list instead of appending
        // duplicate cells.
        mGridList.clear();
        // Reinstalls the click listener before the list is repopulated.
        initItemClick(isAgent, isArtist);
        mGridList.add(new GridItemDate(GridItemDate.ITEM_FORIVATE, "心愿单", R.drawable.new_my_like));
        mGridList.add(new GridItemDate(GridItemDate.ITEM_VOUCHER, "优惠券", R.drawable.new_my_youhuiquan));
        mGridList.add(new GridItemDate(GridItemDate.ITEM_MALL, "积分商城", R.drawable.new_my_jifen));
        mGridList.add(new GridItemDate(GridItemDate.ITEM_ADDRESS, "收货地址", R.drawable.new_my_address));
        if (isAgent) {
            mGridList.add(new GridItemDate(GridItemDate.ITEM_COOPERATION, "合作平台", R.drawable.new_my_friend));
        }
        mGridList.add(new GridItemDate(GridItemDate.ITEM_REPLY, "意见反馈", R.drawable.new_my_reback));
        mGridList.add(new GridItemDate(GridItemDate.ITEM_ABOUT, "关于我们", R.drawable.new_my_about));
        mGridList.add(new GridItemDate(GridItemDate.ITEM_SCORE, "去评分", R.drawable.new_my_good));
        if (isArtist) {
            mGridList.add(new GridItemDate(GridItemDate.ITEM_ARTIST, "艺术家", R.drawable.new_my_artist));
        }
        // Pads to 12 cells. With neither flag set there are 7 entries and 5 blanks; with both set
        // there are 9 entries and 3 blanks, so padCount is never negative.
        int size = mGridList.size();
        int padCount = 12 - size;
        for (int i = 0; i < padCount; i++) {
            mGridList.add(new GridItemDate(-1, "", -1));
        }
        // Hands the rebuilt list to the adapter so the grid redraws with the new cells.
        mAdapter.setNewInstance(mGridList);
    }

}
