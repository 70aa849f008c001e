/*
 * Shows the signed-in user's name and VIP status on a purchase screen and hands every purchase tap
 * to the hosting PayVipActivity. initView inflates and binds the layout, records where the main
 * button sits once layout is done, and from then on shows or hides a bottom bar as the scroll view
 * moves past that point. initData injects the view model and then observes its user data, setting
 * the name, the expiry or a not-a-member line, and the labels of both buttons. Two icon taps route
 * by URI into the main module and close the host activity.
 */
package com.soltevik.android.ui.fragment.vip;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltevik.android.R;
import com.soltevik.android.core.feature.user.model.UserModel;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.ui.activity.vip.PayVipActivity;
import com.soltevik.android.ui.fragment.dialog.VipRightDialogFragment;
import com.soltevik.android.ui.fragment.vip.dagger.VipComponentKt;
import com.soltevik.android.ui.vm.OpenVipViewModel;
import com.soltevik.android.util.DateUtil;

import javax.inject.Inject;

public class OpenVipFragment extends BaseFragment {

  /**
   * Set in onAttach; the cast there throws ClassCastException if the host is any other activity,
   * so this fragment only works inside PayVipActivity.
   */
  private PayVipActivity mPayVipActivity;
  /**
   * Stays null until the runnable posted in initView runs; the scroll listener reads its top edge.
   */
  private Rect mRect;

  @BindView(R.id.open_vip_layout)
  ConstraintLayout open_vip_layout;
  @BindView(R.id.open_vip_nest_scorll_view)
  NestedScrollView open_vip_nest_scorll_view;
  @BindView(R.id.open_vip_fl_bottom)
  FrameLayout open_vip_fl_bottom;
  @BindView(R.id.open_vip_tv_user_name)
  TextView open_vip_tv_user_name;
  @BindView(R.id.open_vip_tv_vip_level)
  TextView open_vip_tv_vip_level;
  @BindView(R.id.open_vip_btn)
  Button open_vip_btn;
  @BindView(R.id.open_vip_bottom_btn)
  Button open_vip_bottom_btn;

  @Inject
  OpenVipViewModel viewModel;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    mPayVipActivity = (PayVipActivity) activity;
  }

  public static OpenVipFragment newInstance() {
    OpenVipFragment fragment = new OpenVipFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public View initView(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_open_vip, null, false);
    ButterKnife.bind(this, view);
    // Remember where the main button sits so the bottom bar shows once it scrolls past
    open_vip_btn.post(new Runnable() {
      @Override
      public void run() {
        // Inside post the button has been laid out, so getGlobalVisibleRect returns real
        // coordinates; read straight after inflating, the rect would still be empty.
        mRect=new Rect();
        open_vip_btn.getGlobalVisibleRect(mRect);
      }
    });

    open_vip_nest_scorll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Compares the vertical scroll offset with the button's top in screen coordinates; with a
        // top of 600 px, a scrollY of 601 shows the bar, and scrolling back to 600 or less hides
        // it.
        if(scrollY>mRect.top){
          open_vip_fl_bottom.setVisibility(View.VISIBLE);
        }else{
          open_vip_fl_bottom.setVisibility(View.GONE);
        }

      }
    });

    return view;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Must come before the next line, because viewModel stays null until injection fills it.
    VipComponentKt.inject(this);
    // LiveData delivers updates only while the fragment is started and drops this observer when
    // the fragment is destroyed.
    viewModel.getUser().observe(this, new Observer<UserModel>() {
          @Override
          public void onChanged(UserModel userBean) {
            // A null user changes nothing, so whatever the views showed before stays on screen.
            if( userBean != null ){
              // TextUtils.isEmpty is true for both null and "", so either case gets the fixed
              // fallback label.
              if( TextUtils.isEmpty(userBean.getNickname()) ){
                open_vip_tv_user_name.setText("未设置");
              }else {
                open_vip_tv_user_name.setText(userBean.getNickname());
              }

              if( userBean.isVip()){

                // The ISO 8601 expiry string becomes a long timestamp, which is then formatted as
                // year.month.day with dots before the suffix is appended.
                long endTime =  DateUtil.getTimeFromISO8601TimeType(userBean.getVipExpireTime());

                String endDate = DateUtil.formatDate("yyyy.MM.dd",endTime);

                open_vip_tv_vip_level.setText(endDate + " 到期");

                // Both buttons get the same label so the bottom bar always matches the main
                // button.
                open_vip_btn.setText("立即续费");
                open_vip_bottom_btn.setText("立即续费");
              }else{
                open_vip_btn.setText("立即开通");
                open_vip_bottom_btn.setText("立即开通");
                open_vip_tv_vip_level.setText("您还不是示例网VIP");
              }
            }
          }
        }
    );
  }

  /**
   * Both buttons share this handler; the purchase flow itself lives in the host activity.
   */
  @OnClick({R.id.open_vip_bottom_btn,R.id.open_vip_btn})
  public void openVip() {
    mPayVipActivity.openVip();
  }

  @OnClick(R.id.open_vip_tv_score_rule)
  public void openScrollRule() {
    VipRightDialogFragment vipRightDialogFragment = VipRightDialogFragment.newInstance();
    vipRightDialogFragment.show(getChildFragmentManager(), "VipRightDialogFragment");
  }

  @OnClick(R.id.open_vip_iv_collect)
  public void clickCollection() {
    // The query parameters pick the target screen in the main module; finishing afterwards takes
    // the VIP screen off the back stack.
    ARouterManager.Companion.routerUrl(getContext(), "app://www.app.example/module/main?index=0&subindex=3");
    getActivity().finish();
  }

  @OnClick(R.id.open_vip_iv_print)
  public void clickPrint() {
    ARouterManager.Companion.routerUrl(getContext(), "app://www.app.example/module/main?index=1&subindex=0");
    getActivity().finish();
  }

  @Override
  protected void onclickEvent(View view) {
  }
}
