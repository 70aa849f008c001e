/*
 * Shows the signed-in user's shopping cart as a refreshable list, keeps a running selection of
 * items with their count and total price, and lets the user delete selected items or move them to
 * checkout. Cart loading and deletion send the stored access token. On a 401 they refresh the
 * token through getAccessToken, which retries the original request from its type argument. The
 * selection state (chooseNum, choosePriceNum, choosedPositions, isCheckedAll) is changed by
 * onCheckBox, changeCheckAll, onRefresh and handler message 2. The bottom total and the select-all
 * boxes are then updated through mHandler message 1.
 */
package com.soltevik.android.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.cart.adapter.ShopCartAdapter;
import com.soltevik.android.cart.bean.ShopCartBean;
import com.soltevik.android.cart.bean.ShopCartResponse;
import com.soltevik.android.cart.callback.ShopCartCallback;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.pay.PlaceorderActivity;
import com.soltevik.android.pay.bean.PlaceOrderBean;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements long-press deletion, the adapter's per-row checkbox callback and pull-to-refresh, all
 * wired in initView.
 */
public class ShopCartActivity extends BaseActivity implements AdapterView.OnItemLongClickListener,ShopCartAdapter.checkBoxClickListener,SwipeRefreshLayout.OnRefreshListener{
	public ImageView header_iv_back;
	public TextViewForPingFang header_tv_right;
	public TextViewForPingFang header_tv_title;
	public RelativeLayout activity_shop_cart_bottom_pay;
	public RelativeLayout activity_shop_cart_bottom_delete;
	public ListView activity_shop_cart_list;
	public SwipeRefreshLayout activity_shop_cart_list_swiprefresh;
	public CheckBox activity_shop_cart_bottom_iv_chooseall;
	public CheckBox activity_shop_cart_bottom_iv_delete;
	public TextViewForPingFang activity_shop_cart_bottom_tv_deleteall;
	public TextViewForPingFang activity_shop_cart_bottom_tv_moneyall;
	public TextViewForPingFang activity_shop_cart_bottom_tv_pay;
	private boolean flag = true;
	/**
	 * True while the bottom pay bar is shown, false while the header button has switched the
	 * screen to the delete bar.
	 */
	private boolean isShowPay = true;
	/**
	 * Number of selected rows; isCheckedAll compares it with the adapter's data size to decide the
	 * select-all state.
	 */
	public int chooseNum = 0;
	/**
	 * Sum of the Price of the selected rows, raised or lowered one row at a time in onCheckBox and
	 * rebuilt in changeCheckAll.
	 */
	public float choosePriceNum = 0;
	/**
	 * Selected adapter positions stored as decimal strings, for example "0" and "2"; goCheckOut
	 * and the delete dialogs parse them back with Integer.valueOf to index the adapter data.
	 */
	public ArrayList<String> choosedPositions = new ArrayList<String>();
	public boolean isCheckedAll = false;//如果全部勾选的话是true;

	/**
	 * Last cart list received from the server, handed to the adapter on each successful load.
	 */
	private List<ShopCartBean> body;
	private ShopCartAdapter adapter;

	public BitmapUtils mutils;
	public BitmapDisplayConfig mconfig;


	
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_shop_cart);
	}
	
	/**
	 * Message 1 carries the selected count in arg1 and the total price boxed in obj and repaints
	 * the footer; message 2 clears all selection state after a successful delete.
	 */
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:

				int number = msg.arg1;
				// The obj was stored as a boxed Float by changePriceTotal, so this cast unboxes
				// it; another object type here would throw.
				float price = (float) msg.obj;
				activity_shop_cart_bottom_tv_moneyall.setText("￥"+price);
				isCheckedAll(number);//判断是否全选的方法，如果全部勾选了，应该将全选按钮切换下状态

				break;
			case 2:
				// Resets the fields only; row checkboxes are cleared when getCartListData reloads
				// the adapter data right after this message is sent.
				chooseNum = 0;
				choosePriceNum = 0;
				choosedPositions.clear();
				isCheckedAll = false;
				activity_shop_cart_bottom_tv_moneyall.setText("￥"+0.0f);
				break;

			default:
				break;
			}
		}
	};
	
	
	@Override
	public void dealLogicBeforeInitView() {
		
	}

	@Override
	public void initView() {
		// Binds every header, footer and list view, then routes taps to onClickEvent and wires the
		// long-press and refresh listeners; the adapter is created last with the bitmap loader and
		// display config it uses.
		activity_shop_cart_bottom_pay = (RelativeLayout) findViewById(R.id.activity_shop_cart_bottom_pay);
		activity_shop_cart_bottom_delete = (RelativeLayout) findViewById(R.id.activity_shop_cart_bottom_delete);
		activity_shop_cart_list = (ListView) findViewById(R.id.activity_shop_cart_list);
		activity_shop_cart_list_swiprefresh = (SwipeRefreshLayout) findViewById(R.id.activity_shop_cart_list_swiprefresh);
		activity_shop_cart_bottom_iv_chooseall = (CheckBox) findViewById(R.id.activity_shop_cart_bottom_iv_chooseall);
		activity_shop_cart_bottom_iv_delete = (CheckBox) findViewById(R.id.activity_shop_cart_bottom_iv_delete);
		activity_shop_cart_bottom_tv_deleteall = (TextViewForPingFang) findViewById(R.id.activity_shop_cart_bottom_tv_deleteall);
		activity_shop_cart_bottom_tv_moneyall = (TextViewForPingFang) findViewById(R.id.activity_shop_cart_bottom_tv_moneyall);
		activity_shop_cart_bottom_tv_pay = (TextViewForPingFang) findViewById(R.id.activity_shop_cart_bottom_tv_pay);
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		header_iv_back.setVisibility(View.VISIBLE);
		header_tv_right.setVisibility(View.VISIBLE);
		header_tv_title.setText("购物车");
		header_tv_right.setText("编辑");
		activity_shop_cart_bottom_tv_moneyall.setText("￥"+0+"    ");
		header_iv_back.setOnClickListener(this);
		header_tv_right.setOnClickListener(this);
		activity_shop_cart_bottom_tv_pay.setOnClickListener(this);
		activity_shop_cart_bottom_iv_chooseall.setOnClickListener(this);
		activity_shop_cart_bottom_tv_deleteall.setOnClickListener(this);
		activity_shop_cart_bottom_iv_delete.setOnClickListener(this);
		activity_shop_cart_list.setOnItemLongClickListener(this);
		activity_shop_cart_list_swiprefresh.setOnRefreshListener(this);

		mutils = new BitmapUtils(this);
		mconfig = new BitmapDisplayConfig();
		
		
		adapter = new ShopCartAdapter(this, mutils, mconfig);
		activity_shop_cart_list.setAdapter(adapter);
		
		
	}

	@Override
	public void dealLogicAfterInitView() {
		GoogleManager.setScreenName("购物车页_Android");
		// Loads the cart once the views exist, with the stored access token.
		getCartListData(SharedPrefHelper.getInstance().getAccessToken());
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header_iv_back:
			finish();
			break;
		// Toggles edit mode, swapping the pay bar for the delete bar and the button label; on
		// entering edit mode the delete bar's checkbox is synced from isCheckedAll so both bars
		// show the same select-all state.
		case R.id.header_tv_right:

			if (isShowPay) {
				isShowPay = false;
				header_tv_right.setText("完成");
				activity_shop_cart_bottom_pay.setVisibility(View.GONE);
				activity_shop_cart_bottom_delete.setVisibility(View.VISIBLE);
				if (isCheckedAll) {

					activity_shop_cart_bottom_iv_delete.setChecked(true);
				}else{

					activity_shop_cart_bottom_iv_delete.setChecked(false);
				}
			}else{
				isShowPay = true;
				header_tv_right.setText("编辑");
				activity_shop_cart_bottom_pay.setVisibility(View.VISIBLE);
				activity_shop_cart_bottom_delete.setVisibility(View.GONE);
				

			}
			break;
		// Both the pay-bar and delete-bar select-all checkboxes share the one toggle in
		// changeCheckAll.
		case R.id.activity_shop_cart_bottom_iv_chooseall:
			changeCheckAll();
			break;
		case R.id.activity_shop_cart_bottom_tv_pay:

			// Checkout needs at least one selected row; otherwise only a toast is shown.
			if (choosedPositions==null||choosedPositions.size()==0) {
				showToast("请至少选择一件艺术品");
			}else {
				goCheckOut();
			}
			break;
		case R.id.activity_shop_cart_bottom_iv_delete:
			changeCheckAll();
			break;
		// Deletion of the selection asks for confirmation first, with the selected count shown in
		// the dialog.
		case R.id.activity_shop_cart_bottom_tv_deleteall:
			if (choosedPositions==null||choosedPositions.size()==0) {
				showToast("请至少选中一个商品删除");

			}else {
				
				showDialogForNew(choosedPositions.size()+"");
			}
			
			
			break;

		default:
			break;
		}
	}


	/**
	 * Posts the cart-item ids to the delete endpoint with the token in the Authorization header.
	 * On success it clears the selection through message 2 and reloads the list with the same
	 * token. On a 401 it refreshes the token with type "delete", and the retry reads the ids
	 * field, so callers must store their ids there before calling.
	 */
	public void deleteCartListData(final int[] id, final String token){

		OkHttpUtils.PostJson()
		.url(Constants_http.HTTP_SHOP_CART_DELETE)
		.addParams("qwertyuiop", id)
		.addHeader("Authorization", "SoltevikToken " + token)
		.build()
		.execute(new SubBaseCallbak() {
			@Override
			public void onResponse(SubBaseStringResponse response) {
				super.onResponse(response);
				if (response!=null) {

					if (response.Succeed) {
						mHandler.sendEmptyMessage(2);
						getCartListData(token);

					}
				}

			}

			@Override
			public void onError(Call call, Exception e) {
				super.onError(call, e);

			}

			@Override
			public void onError401(Call call, Exception e) {
				super.onError401(call, e);
				getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"delete");
			}
		});
		
		
	}
	
	
	/**
	 * Fetches the cart and, on success, replaces the adapter data and re-registers this activity
	 * as the checkbox listener before redrawing. The spinner is stopped on success and on a
	 * general error. A 401 triggers a token refresh with type "get", which repeats this call with
	 * the new token.
	 */
	public void getCartListData(final String token) {

		OkHttpUtils.get()
		.url(Constants_http.HTTP_SHOP_CART)
		.addHeader("Authorization", "SoltevikToken " + token)
		.build()
		.execute(new ShopCartCallback() {
			@Override
			public void onResponse(ShopCartResponse response)
			{
				super.onResponse(response);
				activity_shop_cart_list_swiprefresh.setRefreshing(false);
				// Body is used as returned; the adapter receives whatever list the server sent.
				body = response.Body;
				adapter.setData(body);
				adapter.setCheckBoxClickListener(ShopCartActivity.this);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Call call, Exception e) {
				super.onError(call, e);
				activity_shop_cart_list_swiprefresh.setRefreshing(false);

			}

			@Override
			public void onError401(Call call, Exception e) {
				super.onError401(call, e);
				getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"get");
			}
		});
		

		
	}
	
	/**
	 * Exchanges the stored refresh token for a new access token and saves it. The type string
	 * picks the retry: "get" reloads the cart, "delete" resends the ids field. A failed refresh
	 * reply only shows the server message. A network error opens the login screen and closes this
	 * one, while a 401 opens login without closing.
	 */
	public void getAccessToken(String refreshToken,final String type){
		
		OkHttpUtils.get()
		.url(Constants_http.HTTP_ACCESS_TOKEN)
		.addParams("refreshToken", refreshToken).build()
		.execute(new AcceesTokenCallbak() {
			@Override
			public void onResponse(RefreshCodeResponse response) {
				super.onResponse(response);
				activity_shop_cart_list_swiprefresh.setRefreshing(false);

				// A successful reply with a null Body saves nothing and retries nothing.
				if (response.Succeed) {
					if (response.Body != null) {

						SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
						if (type.equalsIgnoreCase("get")) {
							getCartListData(response.Body.Token);

						}else if (type.equalsIgnoreCase("delete")) {
							deleteCartListData(ids, response.Body.Token);
						}
					}
				}else {
					showToast(response.Msg);

				}
			}

			@Override
			public void onError(Call call, Exception e) {
				super.onError(call, e);
				activity_shop_cart_list_swiprefresh.setRefreshing(false);

				Intent intent = new Intent(ShopCartActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void onError401(Call call, Exception e) {
				super.onError401(call, e);
				activity_shop_cart_list_swiprefresh.setRefreshing(false);

				Intent intent = new Intent(ShopCartActivity.this,LoginActivity.class);
				startActivity(intent);
			}
		});
	
	}

	/**
	 * Turns each selected row into a PlaceOrderBean for the order screen, then checks that every
	 * selected row can still be sold. Rows with an edition copy that edition, while rows without
	 * one set it to null. A missing frame or padding becomes id 0 with a placeholder name.
	 * Shipping is fixed at 0 and the total equals the item price.
	 */
	private void goCheckOut(){
		ArrayList<PlaceOrderBean> list = new ArrayList<PlaceOrderBean>();

		PlaceOrderBean placeOrderBean;
		List<ShopCartBean> data = adapter.getData();
		for (int i = 0; i < choosedPositions.size(); i++) {
			if (data.get(Integer.valueOf(choosedPositions.get(i))).getEdition()!=null) {
					placeOrderBean = new PlaceOrderBean();
					ShopCartBean shopCartBean = data.get(Integer.valueOf(choosedPositions.get(i)));
					placeOrderBean.setHuakuangPrice("");
					placeOrderBean.setId(""+shopCartBean.getArtworkId());
					placeOrderBean.setImg_url(shopCartBean.getImgUrl());
					placeOrderBean.setMartril(shopCartBean.getArtworkMaterial());
					placeOrderBean.setName(shopCartBean.getArtistName());
					placeOrderBean.setPrice(shopCartBean.getPrice());
					// Size text is width, "x", height and "cm", so a 60 by 40 row gives "60x40cm".
					placeOrderBean.setSize(shopCartBean.getWidth()+"x"+shopCartBean.getHeight()+"cm");
					placeOrderBean.setTotalPrice(shopCartBean.getPrice());
					placeOrderBean.setYunfeiPrice(0);
					placeOrderBean.setZuopinName(shopCartBean.getArtworkName());
					placeOrderBean.setEdition(data.get(Integer.valueOf(choosedPositions.get(i))).getEdition());
					if (shopCartBean.getFrame() == null) {
						placeOrderBean.setFrameId(0);
						placeOrderBean.setFrameName("无画框");
					}else{
						placeOrderBean.setFrameId(shopCartBean.getFrame().getId());
						placeOrderBean.setFrameName(shopCartBean.getFrame().getName());
					}
					if (shopCartBean.getPadding() == null) {
						placeOrderBean.setPaddingId(0);
						placeOrderBean.setPaddingName("无卡纸");

					}else{
						placeOrderBean.setPaddingId(shopCartBean.getPadding().getId());
						placeOrderBean.setPaddingName(shopCartBean.getPadding().getName());
					}
					list.add(placeOrderBean);
			}else {

					placeOrderBean = new PlaceOrderBean();
					ShopCartBean shopCartBean = data.get(Integer.valueOf(choosedPositions.get(i)));
					placeOrderBean.setHuakuangPrice("");
					placeOrderBean.setId(""+shopCartBean.getArtworkId());
					placeOrderBean.setImg_url(shopCartBean.getImgUrl());
					placeOrderBean.setMartril(shopCartBean.getArtworkMaterial());
					placeOrderBean.setName(shopCartBean.getArtistName());
					placeOrderBean.setPrice(shopCartBean.getPrice());
					placeOrderBean.setSize(shopCartBean.getWidth()+"x"+shopCartBean.getHeight()+"cm");
					placeOrderBean.setTotalPrice(shopCartBean.getPrice());
					placeOrderBean.setYunfeiPrice(0);
					placeOrderBean.setZuopinName(shopCartBean.getArtworkName());
					placeOrderBean.setEdition(null);
					if (shopCartBean.getFrame() == null) {
						placeOrderBean.setFrameId(0);
						placeOrderBean.setFrameName("无画框");
					}else{
						placeOrderBean.setFrameId(shopCartBean.getFrame().getId());
						placeOrderBean.setFrameName(shopCartBean.getFrame().getName());
					}
					if (shopCartBean.getPadding() == null) {
						placeOrderBean.setPaddingId(0);
						placeOrderBean.setPaddingName("无卡纸");

					}else{
						placeOrderBean.setPaddingId(shopCartBean.getPadding().getId());
						placeOrderBean.setPaddingName(shopCartBean.getPadding().getName());

					}


					list.add(placeOrderBean);	

			}
		}



		// Collects names of rows that cannot be bought: for an edition row when its edition
		// reports it cannot be sold, otherwise when the artwork is locked or sold.
		ArrayList<String> soldlist = new ArrayList<String>();//用来存放被售卖的名字
		for (int i = 0; i < choosedPositions.size(); i++) {
			if (data.get(Integer.valueOf(choosedPositions.get(i))).getEdition()!=null) {
				boolean canSold = data.get(Integer.valueOf(choosedPositions.get(i))).getEdition().getCanSold();
				if (!canSold) {
					//该版号已不可售
					soldlist.add(data.get(Integer.valueOf(choosedPositions.get(i))).getArtworkName()+"(版号 "+data.get(Integer.valueOf(choosedPositions.get(i))).getEdition().getName()+")");
				}
			}else{

				boolean islocked = data.get(Integer.valueOf(choosedPositions.get(i))).isLock();
				boolean issolded = data.get(Integer.valueOf(choosedPositions.get(i))).isSold();
				if (islocked||issolded) {
					
					soldlist.add(data.get(Integer.valueOf(choosedPositions.get(i))).getArtworkName());
				}
			}
		}

		// Checkout opens only when nothing blocks it; the whole list is passed as the "bean" extra
		// and the source is marked "shopcart".
		if (soldlist==null||soldlist.size()==0) {
			Intent intent = new Intent(this,PlaceorderActivity.class);
			LogUtil.log("看看到底是什么============="+list.toString());
			intent.putExtra("bean", list);
			intent.putExtra("type","shopcart");
			ShopCartActivity.this.startActivity(intent);
		}else {
			StringBuilder builder = new StringBuilder();
			// Joins the names with commas and a trailing space, so ["A", "B"] becomes "A,B "
			// inside the toast.
			for (int i = 0; i < soldlist.size(); i++) {
				if (i == soldlist.size()-1) {
					builder.append(soldlist.get(i)+" ");

				}else {
					builder.append(soldlist.get(i)+",");
				}
			}
			showToast("作品: "+builder.toString()+"已锁定或售出");

		}

	}

	/**
	 * Cart-item ids of the latest delete request, kept so a delete retried after a token refresh
	 * sends the same ids.
	 */
	public int[] ids;
	/**
	 * Confirms deleting the selected rows; on OK it maps each selected position to its cart-item
	 * id (getId, not the artwork id) into ids and sends the delete with the stored token. Cancel
	 * does nothing.
	 */
	private void showDialogForNew(String num){
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
		builder.setMessage("您确定删除这"+num+"件商品吗？");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				ids = new int[choosedPositions.size()];

				for (int i = 0; i < choosedPositions.size(); i++) {
					int id = adapter.getData().get(Integer.valueOf(choosedPositions.get(i))).getId();
					ids[i] = id;		
				}
				deleteCartListData(ids, SharedPrefHelper.getInstance().getAccessToken());
			}
		});
		builder.show();

	}
	
	/**
	 * Same confirmation and id mapping as showDialogForNew, built with the platform AlertDialog
	 * instead of the AppCompat one and with str shown as the count.
	 */
	private void showDialogDeleteSingle(String str){
		new android.app.AlertDialog.Builder(this).setMessage("您确定删除这"+str+"件商品吗？")

		.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				ids = new int[choosedPositions.size()];

				for (int i = 0; i < choosedPositions.size(); i++) {
					int id = adapter.getData().get(Integer.valueOf(choosedPositions.get(i))).getId();
					ids[i] = id;		
				}
				deleteCartListData(ids, SharedPrefHelper.getInstance().getAccessToken());
			}
		}).setNegativeButton("取消", null).create().show();
	}

	/**
	 * Long-pressing a row asks to delete just that row, taking its id from the pressed position
	 * rather than from the selection.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {

		new android.app.AlertDialog.Builder(this).setMessage("您确定删除这1件商品吗？")

		.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				//存入ids，令刷新令牌后的重试删除同一件商品
				ids = new int[1];

				ids[0] = adapter.getData().get(position).getId();		
				deleteCartListData(ids, SharedPrefHelper.getInstance().getAccessToken());
			}
		}).setNegativeButton("取消", null).create().show();

		// Returning true consumes the long press so no normal item click follows it.
		return true;
	}

	/**
	 * Called by the adapter when row i is ticked or unticked, and keeps the count, price sum and
	 * position list in step. For example, ticking rows priced 100 and 250 gives count 2 and total
	 * 350, and unticking the first leaves 1 and 250.
	 */
	@Override
	public void onCheckBox(int i, boolean isChecked) {
		if (isChecked) {

			chooseNum++;
			choosePriceNum += adapter.getData().get(i).Price;
			choosedPositions.add(i+"");
			changePriceTotal(choosePriceNum, chooseNum);
			
		}else {
			chooseNum--;
			choosePriceNum -= adapter.getData().get(i).Price;
			// The entries are Strings, so this is remove(Object) and drops the entry equal to "i"
			// rather than the element at index i.
			choosedPositions.remove(i+"");
			changePriceTotal(choosePriceNum, chooseNum);

		}
		
	}


	/**
	 * Sends message 1 through mHandler so the footer total and select-all boxes are updated in
	 * handleMessage.
	 */
	public void changePriceTotal(float pricenum, int number){
		Message message = mHandler.obtainMessage();
		message.what = 1;
		message.arg1 = number;
		message.obj = pricenum;
		mHandler.sendMessage(message);
	}


	/**
	 * Checks both select-all boxes when the selected count equals the number of rows and unchecks
	 * them otherwise; with an empty cart and a count of 0 the boxes end up checked.
	 */
	public void isCheckedAll(int num){
		List<ShopCartBean> data = adapter.getData();
		if (num == data.size()) {
			
			activity_shop_cart_bottom_iv_chooseall.setChecked(true);
			activity_shop_cart_bottom_iv_delete.setChecked(true);
			isCheckedAll = true;
		}else{
			isCheckedAll = false;

			activity_shop_cart_bottom_iv_chooseall.setChecked(false);
			activity_shop_cart_bottom_iv_delete.setChecked(false);

		}
	}


	/**
	 * Flips between all and none. Deselect clears every counter and row flag. Select rebuilds the
	 * positions "0" to "n-1" and sums every price, so rows at 100 and 250 give count 2 and total
	 * 350. Either way the footer is refreshed and the rows are redrawn with the new flags.
	 */
	public void changeCheckAll(){
		if (isCheckedAll) {
			isCheckedAll = false;
			chooseNum = 0;
			choosedPositions.clear();
			choosePriceNum = 0;
			List<ShopCartBean> data = adapter.getData();
			for (int i = 0; i < data.size(); i++) {

				data.get(i).setChoosed(false);
			}
			changePriceTotal(choosePriceNum, chooseNum);
			adapter.notifyDataSetChanged();
		}else{
			isCheckedAll = true;
			chooseNum = adapter.getData().size();
			// Removing the list from itself empties it before the positions are added again.
			choosedPositions.removeAll(choosedPositions);
			
			choosePriceNum = 0;
			for (int i = 0; i < adapter.getData().size(); i++) {
				choosedPositions.add(i+"");
				choosePriceNum += adapter.getData().get(i).getPrice();
			}
			List<ShopCartBean> data = adapter.getData();
			for (int i = 0; i < data.size(); i++) {

				data.get(i).setChoosed(true);

			}
			changePriceTotal(choosePriceNum, chooseNum);
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * Starts a reload and then clears the selection and row flags at once, because the load is
	 * asynchronous and the old rows stay on screen until it returns.
	 */
	@Override
	public void onRefresh() {
		getCartListData(SharedPrefHelper.getInstance().getAccessToken());
		isCheckedAll = false;
		chooseNum = 0;
		choosedPositions.clear();
		choosePriceNum = 0;
		List<ShopCartBean> data = adapter.getData();
		for (int i = 0; i < data.size(); i++) {

			data.get(i).setChoosed(false);
		}
		changePriceTotal(choosePriceNum, chooseNum);
		adapter.notifyDataSetChanged();
	}

}
