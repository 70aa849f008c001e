/*
 * VIP membership screen that stacks four fragments in one container: intro, payment method,
 * success and code redemption. It switches between them with show and hide transactions rather
 * than replacement, and updates the header title at each switch. After the views are built, the
 * presenter fetches the price; if the launch index asks for the payment page, openVip runs once
 * the price arrives. WeChat, Alipay and code payments go through the presenter. Success arrives
 * either as a presenter callback or as a WeChatPayEvent on the EventBus. Either way it shows the
 * success fragment, reloads the voucher and user info, and posts an UpdateUserInfoEvent.
 */
package com.soltevik.android.ui.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.api.presenter.pay.PayVipPresenter;
import com.soltevik.android.api.view.pay.PayVipView;
import com.soltevik.android.event.UpdateUserInfoEvent;
import com.soltevik.android.event.WeChatPayEvent;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.fragment.vip.OpenVipFragment;
import com.soltevik.android.ui.fragment.vip.PayVipByCodeFragment;
import com.soltevik.android.ui.fragment.vip.PayVipSuccessFragment;
import com.soltevik.android.ui.fragment.vip.PayVipWayFragment;
import com.soltevik.android.view.TextViewForPingFang;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayVipActivity extends BaseActivity implements PayVipView {

    /**
     * Filled from the "fragment" extra by ARouter.inject in setContentLayout. Only
     * PAY_VIP_FRAGMENT changes behaviour, in onVipPriceSuccess.
     */
    @Autowired(name = "fragment")
    int fragmentIndex = OPEN_VIP_FRAGMENT;

    @BindView(R.id.header_iv_back)
    ImageView header_iv_back;
    @BindView(R.id.header_tv_title)
    TextViewForPingFang header_tv_title;
    @BindView(R.id.vip_pay_container)
    FrameLayout vip_pay_container;

    private FragmentManager mFragmentManager;
    /**
     * Reassigned by every add, show and hide call, so a committed transaction is never reused.
     */
    private FragmentTransaction mFragmentTransaction;

    private OpenVipFragment mOpenVipFragment;
    private PayVipWayFragment mPayVipWayFragment;
    private PayVipSuccessFragment mPayVipSuccessFragment;
    private PayVipByCodeFragment mPayVipByCodeFragment;
    private IWXAPI mIWXAPI;
    private PayVipPresenter mPayVipPresenter;

    public static final int OPEN_VIP_FRAGMENT = 0;
    public static final int PAY_VIP_FRAGMENT = 1;
    public static final String EXTRA_FRAGMENT = "extra_fragment";
    /**
     * Holds the price response body as a string; it stays null until onVipPriceSuccess runs.
     */
    private String mVipPrice;

    public static void startActivity(Activity activity, int fragmentIndex){
        Intent intent = new Intent(activity, PayVipActivity.class);
        // This key must match the @Autowired name so the injector can read it.
        intent.putExtra("fragment", fragmentIndex);
        activity.startActivity(intent);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_pay_vip);
        // Injection runs as soon as the layout is set, so fragmentIndex is filled before the price
        // request is made in dealLogicAfterInitView.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Registration is needed to receive WeChatPayEvent and is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        mOpenVipFragment = OpenVipFragment.newInstance();
        header_tv_title.setText("艺网VIP会员");
        header_iv_back.setVisibility(View.VISIBLE);
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // The intro fragment is added first and left visible. The next three are added and then
        // hidden, queued in that order, so only the intro shows at start.
        mFragmentTransaction.add(R.id.vip_pay_container, mOpenVipFragment).commit();
        addPayWayFragment();
        addPaySuccessFragment();
        addPayVipByCodeFragment();
    }

    @Override
    public void onBackPressed() {
        backListenter();
    }

    public void addPayWayFragment(){
        if (mPayVipWayFragment == null){
            mPayVipWayFragment = PayVipWayFragment.newInstance();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.vip_pay_container, mPayVipWayFragment).commit();
        }
        // Hides even when the fragment already existed, so calling this again always leaves it
        // hidden.
        hideFragment(mPayVipWayFragment);
    }
    public void addPaySuccessFragment(){
        if (mPayVipSuccessFragment == null){
            mPayVipSuccessFragment = PayVipSuccessFragment.newInstance();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.vip_pay_container, mPayVipSuccessFragment).commit();
        }
        hideFragment(mPayVipSuccessFragment);
    }

    /**
     * 增加兑换VIP会员码窗口
     */
    private void addPayVipByCodeFragment(){
        if ( mPayVipByCodeFragment == null){
            mPayVipByCodeFragment = PayVipByCodeFragment.newInstance();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.vip_pay_container, mPayVipByCodeFragment).commit();
        }
        hideFragment(mPayVipByCodeFragment);
    }

    @Override
    public void dealLogicAfterInitView() {
        if (mPayVipPresenter == null){
            mPayVipPresenter = new PayVipPresenter(this);
        }
        // The price result comes back through onVipPriceSuccess, or through onError if the request
        // fails.
        mPayVipPresenter.getVipPrice();
    }

    @Override
    public void onClickEvent(View v) {

    }

    @OnClick({R.id.header_iv_back})
    public void backClick(){
        backListenter();
    }
    /**
     * If the success page or the intro page is visible, the activity finishes. Otherwise a visible
     * code page steps back to the payment page, or a visible payment page steps back to the intro,
     * each with its matching title. If neither is visible, nothing happens.
     */
    private void backListenter(){
        if (mPayVipSuccessFragment.isHidden() && mOpenVipFragment.isHidden()){
            if (!mPayVipByCodeFragment.isHidden()){
                header_tv_title.setText("购买VIP会员");
                showFragment(mPayVipWayFragment);
                hideFragment(mPayVipByCodeFragment);
            } else {
                if (!mPayVipWayFragment.isHidden()){
                    header_tv_title.setText("艺网VIP会员");
                    showFragment(mOpenVipFragment);
                    hideFragment(mPayVipWayFragment);
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public IWXAPI getWXApi(String wechatAppId) {
        // Creates a new IWXAPI on every call and keeps the latest one in mIWXAPI.
        mIWXAPI = WXAPIFactory.createWXAPI(this, wechatAppId);
        return mIWXAPI;
    }

    @Override
    public PayTask getAlipayTask() {
        // Returns a new PayTask bound to this activity on every call.
        return new PayTask(this);
    }

    @Override
    public void vipVoucherSuccess(VipVoucherBean vipVoucherBean) {
        header_tv_title.setText("支付成功");
        mPayVipSuccessFragment.onSuccess(vipVoucherBean);
    }

    @Override
    public void onVipPriceSuccess(BaseEntity baseEntity) {
        mVipPrice = baseEntity.Body.toString();
        // A launch index of 1 skips the intro page and opens the payment page once the price is
        // known.
        if (fragmentIndex == PAY_VIP_FRAGMENT) openVip();
    }


    public void payByWechat() {
        // This instance serves only the install check. If WeChat is missing, a toast is shown and
        // neither the progress dialog nor the payment starts.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "appid", true);
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (!isWXAppInstalled){
            showToast("当前设备尚未安装微信，请安装后重试");
            return;
        }
        showProgressDialog2();
        mPayVipPresenter.payVipByWechat();
    }


    public void payByAlipay() {
        showProgressDialog2();
        mPayVipPresenter.payVipByAlipay();
    }

    @Override
    public void aliPaySuccesss() {
        // Makes the same page switch and reloads as a WeChat result with code 0 in onPaySuccess.
        dismissProgressDialog();
        hideFragment(mPayVipWayFragment);
        hideFragment(mPayVipByCodeFragment);
        showFragment(mPayVipSuccessFragment);
        mPayVipPresenter.getVipVoucher();
        mPayVipPresenter.getUserInfo();
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    public void showPayVipByCodeFragment(){
        header_tv_title.setText("兑换VIP会员");
        // Adds the code fragment if it was never created and shows it otherwise; the payment page
        // is hidden in both cases.
        if (mPayVipByCodeFragment == null){
            mPayVipByCodeFragment = PayVipByCodeFragment.newInstance();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.vip_pay_container, mPayVipByCodeFragment).commit();
        } else {
            showFragment(mPayVipByCodeFragment);
        }
        hideFragment(mPayVipWayFragment);
    }

    public void showFragment(Fragment fragment){
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the switch go through even after the activity state is
        // saved, for example when a payment result arrives in the background. Such a change may be
        // lost when the activity is restored.
        mFragmentTransaction.show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment){
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.hide(fragment).commitAllowingStateLoss();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(WeChatPayEvent event) {
        dismissProgressDialog();
        // Only code 0 counts as success. Any other code just closes the progress dialog and leaves
        // the current page as it is.
        if (event.getCode() == 0){
            hideFragment(mPayVipWayFragment);
            hideFragment(mPayVipByCodeFragment);
            showFragment(mPayVipSuccessFragment);
            mPayVipPresenter.getVipVoucher();
            mPayVipPresenter.getUserInfo();
            EventBus.getDefault().post(new UpdateUserInfoEvent());
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onError(String message) {
        // The message is ignored; only the progress dialog is closed.
        dismissProgressDialog();
    }

    @Override
    public void setVipExpireTime(String vipExpireTime) {
        mPayVipSuccessFragment.setVipExpireTime(vipExpireTime);
    }

    @Override
    public void onSuccessExchange() {
        dismissProgressDialog();
        hideFragment(mPayVipWayFragment);
        hideFragment(mPayVipByCodeFragment);
        showFragment(mPayVipSuccessFragment);
        // Unlike a paid success, this path reloads neither the voucher nor the user info; it only
        // posts UpdateUserInfoEvent.
        mPayVipSuccessFragment.onSuccessWithCode();
        header_tv_title.setText("兑换成功");
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }

    @Override
    public void exchangeError(String errorMessage) {
        dismissProgressDialog();
        // The error is shown inside the code fragment instead of as a toast.
        mPayVipByCodeFragment.setErrorText(errorMessage);
    }

    public void exchangeVipByCode(String vipCode){
        showProgressDialog2();
        mPayVipPresenter.exchangeVip(vipCode);
    }

    public void openVip(){
        header_tv_title.setText("购买VIP会员");
        hideFragment(mOpenVipFragment);
        showFragment(mPayVipWayFragment);
        // mVipPrice is still null if the price request has not finished yet.
        mPayVipWayFragment.setPrice(mVipPrice);
    }
}
