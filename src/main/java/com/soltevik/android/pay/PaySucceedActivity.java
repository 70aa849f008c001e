/*
 * Confirms a finished payment. startActivity passes the order id, amount and pay type as extras.
 * dealLogicAfterInitView shows the amount with a WeChat or Alipay label and then requests the
 * vouchers tied to that order. The vouchers appear in a horizontal two-row grid that drops to one
 * row for a single voucher and is hidden with its hint when none come back. The request's
 * Disposable is kept so onDestroy can cancel it, and onResume and onPause bracket the page for the
 * tracker.
 */
package com.soltevik.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltevik.android.R;
import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.libs.rx.RxScheduler;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.adapter.VoucherAdapter;
import com.soltevik.android.util.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PaySucceedActivity extends BaseActivity {
	public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
	public static final String EXTRA_ORDER_MONEY = "EXTRA_ORDER_MONEY";
	public static final String EXTRA_PAY_WAY = "EXTRA_PAY_WAY";


	/**
	 * 决定左上角的图标是否显示。如果不显示则为ImageView.GONE
	 */
	@BindView(R.id.header_iv_back)
	ImageView header_iv_back;
	/**
	 * 决定标题
	 */
	@BindView(R.id.header_tv_title)
	TextView header_tv_title;

	@BindView(R.id.pay_success_money)
	TextView pay_success_money;

	@BindView(R.id.tv_vouchers_hint)
	TextView tv_vouchers_hint;

	@BindView(R.id.list_voucher)
	RecyclerView list_voucher;

	private VoucherAdapter adapter;
	GridLayoutManager layoutManager;
	private Disposable voucherDisposable;


	/**
	 * @param mContext
	 * @param orderId
	 * @param price
	 * @param payType  0微信 1支付宝
	 */
	public static void startActivity(Activity mContext, int orderId, double price, int payType) {
		// The extras go under the EXTRA_ constants, which dealLogicAfterInitView and voucher read
		// back with -1 as the default.
		Intent intent = new Intent(mContext, PaySucceedActivity.class);
		intent.putExtra(EXTRA_ORDER_ID, orderId);
		intent.putExtra(EXTRA_ORDER_MONEY, price);
		intent.putExtra(EXTRA_PAY_WAY, payType);
		mContext.startActivity(intent);
	}

	@Override
	public void setContentLayout() {

		setContentView(R.layout.activity_pay_succeed);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {

		//  以下是标题栏的控件,如果没有可以不写
		header_iv_back.setVisibility(View.GONE);
		header_tv_title.setText("支付成功");
		//  添加监听器
		header_iv_back.setOnClickListener(this);

		adapter = new VoucherAdapter();
		// A horizontal layout with span count 2 gives two rows that scroll sideways. onNext lowers
		// the span to 1 when only one voucher comes back.
		layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
		list_voucher.setLayoutManager(layoutManager);
		list_voucher.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause use the same page name, so the tracker can
		// pair them up.
		TrackerProxy.getInstance().onPageStart(this, getString(R.string.page_pay_success));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackerProxy.getInstance().onPageEnd(this, getString(R.string.page_pay_success));
	}

	@Override
	public void dealLogicAfterInitView() {
		// With no extra, pay_way is -1 and matches neither branch, so the amount text keeps its
		// layout default. price also defaults to -1, but it is shown only for pay type 0 or 1.
		int pay_way = getIntent().getIntExtra(EXTRA_PAY_WAY, -1);//0微信 1支付宝
		double price = getIntent().getDoubleExtra(EXTRA_ORDER_MONEY, -1);//支付金额

		if (pay_way == 0) {
			// For example, a price of 12.5 becomes "12.5" through String.valueOf, and formatPrice
			// then receives that string.
			pay_success_money.setText("微信支付：¥" + StringUtil.formatPrice(String.valueOf(price)));
		}
		if (pay_way == 1) {
			pay_success_money.setText("支付宝支付：¥" + StringUtil.formatPrice(String.valueOf(price)));
		}
		voucher();
	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	protected void onDestroy() {
		// Disposing stops a pending voucher response from reaching the views of a destroyed
		// activity.
		if (voucherDisposable != null) voucherDisposable.dispose();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 返回首页
	 */
	@OnClick(R.id.header_iv_you)
	public void home() {
		SoftApplication.softApplication.exitToMainActivity();
	}

	/**
	 * 返回上一页
	 */
	@OnClick(2131297233)
	public void back() {
		onBackPressed();
	}

	@OnClick(2131297233)
	public void clickVoucher() {
		finish();
	}

	private void voucher() {
		int orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, -1);
		// Without an order id there is nothing to look up, so the voucher section keeps its
		// initial state.
		if (orderId == -1) return;

		RetrofitHelper.getInstance().getUsersService().paySuccessVouchers(orderId)
				.compose(RxScheduler.normalScheduler())
				.subscribe(new Observer<BaseEntity<List<VipVoucherBean>>>() {
					@Override
					public void onSubscribe(Disposable d) {
						voucherDisposable = d;

					}

					@Override
					public void onNext(BaseEntity<List<VipVoucherBean>> listBaseEntity) {
						// A failed response, or an error (onError is empty), leaves the voucher
						// section as laid out. Only a successful empty list hides the hint and the
						// list.
						if (listBaseEntity.Succeed) {
							if (listBaseEntity.Body != null && listBaseEntity.Body.size() > 0) {
								if (listBaseEntity.Body.size() == 1) {
									layoutManager.setSpanCount(1);
								} else {
									layoutManager.setSpanCount(2);
								}
								adapter.setNewData(listBaseEntity.Body);
							} else {
								tv_vouchers_hint.setVisibility(View.GONE);
								list_voucher.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}
}
