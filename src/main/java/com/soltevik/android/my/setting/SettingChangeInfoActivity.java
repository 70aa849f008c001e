/*
 * Lets the user edit one profile field, chosen by the "title" extra, and posts the whole profile
 * to the user-info endpoint. Nickname and real name are typed into the text field. For sex,
 * tapping the field opens a two-item action sheet. For birthday, the field is made non-focusable
 * and a three-wheel date picker is added below it; its scroll listener writes the computed age
 * into the field. On the right header button, the edited value fills its slot in a shared map
 * whose other three entries come from SharedPrefHelper, and setUserInfo posts it; a 401 refreshes
 * the token and resends the same map.
 */
package com.soltevik.android.my.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.view.wheelview.OnWheelScrollListener;
import com.soltevik.android.view.wheelview.WheelView;
import com.soltevik.android.view.wheelview.adapter.NumericWheelAdapter;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.ActionSheet;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class SettingChangeInfoActivity extends BaseActivity implements
		ActionSheet.MenuItemClickListener {
	public TextViewForPingFang header_tv_title;
	public TextViewForPingFang header_tv_right;
	public ImageView header_iv_back;
	public EditTextForPhone activity_setting_change_info_et;
	public LinearLayout activity_setting_change_info_ll;
	/**
	 * Built anew on each tap of the sex field; this activity is its item listener.
	 */
	private ActionSheet menuView;
	public static final String NICKNAME = "昵称";
	public static final String REALNAME = "真实姓名";
	public static final String SEX = "性别";
	public static final String BIRTHDAY = "出生日期";
	private String title;
	private LayoutInflater inflater = null;
	private WheelView year;
	private WheelView month;
	private WheelView day;
	/**
	 * Initial picker selection, with mMonth zero-based; getDataPick adds 1 before using it.
	 */
	private int mYear = 1950;
	private int mMonth = 0;
	private int mDay = 1;
	View view = null;
	/**
	 * Zero-padded date string rebuilt on every scroll stop, used only to compute the displayed
	 * age.
	 */
	private String birthday2="1950-01-01";
	/**
	 * Stay -1 until a wheel stops scrolling; getChoosedDate treats a negative value as unset.
	 */
	int n_year = -1;
	int n_month = -1;
	int n_day = -1;
	
	/**
	 * Shared by setParams and setUserInfo; every setParams call overwrites all four keys, so
	 * nothing from an earlier edit lingers.
	 */
	public HashMap<String, Object> params = new HashMap<String, Object>();

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_setting_change_info);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// The starting Intent must carry extras. The title picks the mode by matching one of the
		// four label constants.
		title = getIntent().getExtras().getString("title");
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void initView() {
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		activity_setting_change_info_et = (EditTextForPhone) findViewById(R.id.activity_setting_change_info_et);
		activity_setting_change_info_ll = (LinearLayout) findViewById(R.id.activity_setting_change_info_ll);
		
		header_iv_back.setVisibility(View.VISIBLE);
		header_tv_right.setVisibility(View.VISIBLE);
		header_tv_title.setVisibility(View.VISIBLE);
		header_iv_back.setOnClickListener(this);
		header_tv_right.setOnClickListener(this);
		
		// Birthday mode blocks typing, so the field's text can only come from the wheel scroll
		// listener.
		if(title!=null&&title.equalsIgnoreCase(BIRTHDAY)){
			activity_setting_change_info_et.setFocusable(false);
			activity_setting_change_info_et.setFocusableInTouchMode(false);
			activity_setting_change_info_ll.setVisibility(View.VISIBLE);
			activity_setting_change_info_ll.addView(getDataPick());
		}
		if(title!=null&&title.equalsIgnoreCase(SEX)){
			
			activity_setting_change_info_et.setOnClickListener(new View.OnClickListener() {
				
				@Override
        		public void onClick(View v) {
        			 // Applies the sheet style to the activity theme before the sheet is built.
        			 setTheme(R.style.ActionSheetStyleIOS7);
        	        showActionSheet();
        	        
        		}
			});
		}
	}
	
	

	/**
	 * Year wheel spans 1950 to the current year, month 1 to 12, and day 1 to the month length from
	 * getDay. Values map to indexes by subtracting the wheel's first value.
	 */
	private View getDataPick() {
		Calendar c = Calendar.getInstance();
		int norYear = c.get(Calendar.YEAR);
		int curYear = mYear;
		int curMonth = mMonth + 1;
		int curDate = mDay;

		view = inflater.inflate(R.layout.wheel_date_picker, null);
		year = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				this, 1950, norYear);
		numericWheelAdapter1.setLabel("年");
		year.setViewAdapter(numericWheelAdapter1);
		year.setCyclic(false);
		year.addScrollingListener(scrollListener);

		month = (WheelView) view.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(
				this, 1, 12, "%02d");
		numericWheelAdapter2.setLabel("月");
		month.setViewAdapter(numericWheelAdapter2);
		month.setCyclic(false);
		month.addScrollingListener(scrollListener);

		day = (WheelView) view.findViewById(R.id.day);
		// The day wheel needs an adapter sized for the starting year and month before its current
		// item can be set.
		initDay(curYear, curMonth);
		day.setCyclic(false);
		day.addScrollingListener(scrollListener);
		year.setVisibleItems(7);
		month.setVisibleItems(7);
		day.setVisibleItems(7);

		// With the defaults mYear=1950, mMonth=0 and mDay=1, all three wheels start at index 0.
		year.setCurrentItem(curYear - 1950);
		month.setCurrentItem(curMonth - 1);
		day.setCurrentItem(curDate - 1);

		return view;
	}

	// Wheel scrolled listener
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		// Whichever wheel stopped, all three are read back, so n_year, n_month and n_day always
		// hold a full date after the first scroll.
		public void onScrollingFinished(WheelView wheel) {

			n_year = year.getCurrentItem() + 1950;// 年

			n_month = month.getCurrentItem() + 1;// 月

			n_day = day.getCurrentItem() + 1;// 日

			switch (wheel.getId()) {
			case R.id.year:
				LogUtil.log("当前的要华东的item是哪个===year" + n_year);
				break;
			case R.id.month:
				LogUtil.log("当前的要华东的item是哪个===month" + n_month);
				break;
			case R.id.day:
				LogUtil.log("当前的要华东的item是哪个===day" + n_day);
				break;
			}

			LogUtil.log("当前的要华东的item是哪个===");
			// The day adapter is rebuilt for the newly selected month. A day index past its end is
			// clamped: for example, index 30 (day 31) with April selected gives getDay 30, so the
			// index becomes 29 and n_day becomes 30.
			initDay(n_year, n_month);
			if (day.getCurrentItem() >= getDay(n_year, n_month)) {
				day.setCurrentItem(getDay(n_year, n_month) - 1);
				n_day = day.getCurrentItem() + 1;
			}
			// Month and day below 10 get a leading zero, so month index 2 gives "03". The result
			// feeds calculateDatePoor, whose age plus the suffix becomes the field text.
			birthday2 = new StringBuilder().append((year.getCurrentItem() + 1950))
					.append("-")
					.append((month.getCurrentItem() + 1) < 10 ? "0"
							+ (month.getCurrentItem() + 1) : (month
							.getCurrentItem() + 1))
					.append("-")
					.append(((day.getCurrentItem() + 1) < 10) ? "0"
							+ (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1))
					.toString();
			activity_setting_change_info_et.setText(calculateDatePoor(birthday2)+"岁");
		}
	};
	/**
	 * Unlike birthday2 this is not zero-padded: month 3 gives "3". The "yyyy-MM-dd"
	 * SimpleDateFormat still parses one-digit fields. Unset parts fall back to year 1950, month 01
	 * and day 01.
	 */
	public String getChoosedDate(){
		
		String biethday = new StringBuilder().append(n_year >= 0 ? n_year+ "" : "1950")
				.append("-")
				.append(n_month >= 0 ? n_month+"" : "01")
				.append("-")
				.append(n_day >= 0 ? n_day + "" : "01").toString();
		return biethday;
		
	}

	/**
	 * Replaces the whole day adapter; the current index is left for the caller to clamp.
	 */
	private void initDay(int selectedYear, int selectedMonth) {
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this,
				1, getDay(selectedYear, selectedMonth), "%02d");
		numericWheelAdapter.setLabel("日");
		day.setViewAdapter(numericWheelAdapter);
	}

	// 判断每个月多少天
	private int getDay(int year, int month) {
		// Month is 1-based. Months 1, 3, 5, 7, 8, 10 and 12 get 31 days, other months 30. February
		// gets 29 when the year is divisible by 4, otherwise 28: 1952 gives 29 and 1951 gives 28.
		int day = 30;
		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}

	/**
	 * Returns the age in whole years as a string. It returns "0" for an empty input, a date after
	 * today, or an unparsable string.
	 */
	public static final String calculateDatePoor(String min) {
		try {
			if (TextUtils.isEmpty(min))
				return "0";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date mindate = sdf.parse(min);
			String currTimeStr = sdf.format(new Date());
			// Reformatting and parsing today's date drops the time of day, so both dates fall at
			// midnight. The age is then counted in whole calendar years.
			Date currDate = sdf.parse(currTimeStr);
			if (mindate.getTime() > currDate.getTime())
				return "0";
			Calendar birth = Calendar.getInstance();
			birth.setTime(mindate);
			Calendar now = Calendar.getInstance();
			now.setTime(currDate);
			int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
			// One year is taken off when this year's birthday is still ahead. Birth month 6 day 15
			// against today at month 3 drops one; against month 6 day 15 it does not.
			if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
					|| (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
					&& now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)))
				years--;
			return String.valueOf(years);
		} catch (ParseException e) {
			e.printStackTrace();
			return "0";
		}
	}

	@Override
	public void dealLogicAfterInitView() {
		header_tv_title.setText(title);
		header_tv_right.setText("完成");
		GoogleManager.setScreenName("更改生日页_Android");
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header_iv_back:
			finish();
			break;
		case R.id.header_tv_right:
			// Trimmed text is checked, so whitespace-only input is rejected with a toast. In
			// birthday mode only the scroll listener fills the field, so the user must move a
			// wheel first.
			if (StringUtil.isNullOrEmpty(activity_setting_change_info_et
					.getText().toString().trim())) {
				showToast(title + "不能为空");
				return;
			}
			String infoString = activity_setting_change_info_et.getText()
					.toString().trim();
			LogUtil.log(SharedPrefHelper.getInstance().getNickName()
					+ "===" +SharedPrefHelper.getInstance().getRealName()+"===" 
					+SharedPrefHelper.getInstance().getBirthDay()+"===" 
					+SharedPrefHelper.getInstance().getSex());
			// This is an exact, case-sensitive match, unlike the equalsIgnoreCase checks in
			// initView; a title matching none of the cases sends nothing. Each case changes one of
			// the four values and takes the other three from SharedPrefHelper.
			switch (title) {
			case NICKNAME:
				setParams(infoString,
						SharedPrefHelper.getInstance().getRealName(),
						SharedPrefHelper.getInstance().getSex(),
						SharedPrefHelper.getInstance().getBirthDay());
				setUserInfo(
						"Nickname",
						params,
						SharedPrefHelper.getInstance().getAccessToken());
				break;
			case REALNAME:
				setParams(SharedPrefHelper.getInstance().getNickName(),
						infoString, SharedPrefHelper.getInstance().getSex(),
						SharedPrefHelper.getInstance().getBirthDay());
				setUserInfo(
						"Name",
						params,
						SharedPrefHelper.getInstance().getAccessToken());
				break;
			case SEX:
				setParams(SharedPrefHelper.getInstance().getNickName(),
						SharedPrefHelper.getInstance().getRealName(),
						infoString, SharedPrefHelper.getInstance().getBirthDay());
				setUserInfo(
						"Gender",
						params,
						SharedPrefHelper.getInstance().getAccessToken());
				break;
			case BIRTHDAY:
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
				Date birthdayDate =null;
				try {
					// The wheel selection is sent, not the field text, which holds the age. The
					// parsed Date is converted by DateUtil.getISO8601Timestamp for the Birthday
					// entry.
					birthdayDate = sdf.parse(getChoosedDate());
				} catch (ParseException e) {
					e.printStackTrace();
				} 
				
				setParams(SharedPrefHelper.getInstance().getNickName(),
						SharedPrefHelper.getInstance().getRealName(),
						SharedPrefHelper.getInstance().getSex(),
						DateUtil.getISO8601Timestamp(birthdayDate));
				LogUtil.log("最后的日期格式是===="+DateUtil.getISO8601Timestamp(birthdayDate));
				setUserInfo(
						"Birthday",
						params,
						SharedPrefHelper.getInstance().getAccessToken());
				break;

			default:
				break;
			}

		default:
			break;
		}
	}

	/**
	 * Puts all four values into the shared map, so one POST always carries the full profile.
	 */
	public void setParams(String Nickname, String Name, String Gender,
			String Birthday) {
		params.put("Nickname", Nickname);
		params.put("Name", Name);
		params.put("Gender", Gender);
		params.put("Birthday", Birthday);
	}

	/**
	 * Posts the map as form parameters with a "SoltevikToken " authorization prefix. key only
	 * picks the success branch; each of the four branches sets an empty RESULT_OK intent and
	 * finishes.
	 */
	public void setUserInfo(final String key,
			final HashMap<String, Object> params, String token) {
		OkHttpUtils
				.post()
				.url(Constants_http.HTTP_USER_INFO)
				.addHeader("Authorization",
						"SoltevikToken " + token).params(params)
				.build()
				.execute(new SubBaseCallbak() {

					@Override
					public void onResponse(SubBaseStringResponse response) {
						super.onResponse(response);

						// A response with Succeed false, or none, leaves the activity open with no
						// action here beyond the superclass handling.
						if (response != null && response.Succeed) {
							switch (key) {
							case "Nickname":

								Intent intent_nicknameIntent = new Intent();
								setResult(RESULT_OK, intent_nicknameIntent);

								finish();
								break;

							case "Name":
								Intent intent_realnameIntent = new Intent();
								setResult(RESULT_OK, intent_realnameIntent);

								finish();
								break;
							case "Gender":

								Intent intent_sexIntent = new Intent();
								setResult(RESULT_OK, intent_sexIntent);

								finish();
								break;
							case "Birthday":

								Intent intent_birthdayIntent = new Intent();
								setResult(RESULT_OK, intent_birthdayIntent);

								finish();
								break;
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
						// The same key and map object are resent after the refresh, so the retry
						// carries exactly the values of the failed request.
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), key,
								params);
					}

				});
	}

	/**
	 * Exchanges the stored refresh token, sent as a query parameter, for a new access token.
	 */
	public void getAccessToken(String token, final String key,
			final HashMap<String, Object> params) {
		OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN)
				.addParams("refreshToken", token).build()
				.execute(new AcceesTokenCallbak() {

					@Override
					public void onResponse(RefreshCodeResponse response) {
						super.onResponse(response);
						LogUtil.log("获取授权token成功" + response.toString());
						// The new token is saved before the retry so later requests use it. A
						// success without a body does nothing further.
						if (response.Succeed) {
							if (response.Body != null) {
								SharedPrefHelper.getInstance().setAccessToken(
										response.Body.Token);
								dismissProgressDialog();
								setUserInfo(key, params, response.Body.Token);
							}
						} else {
							showToast(response.Msg);
							LogUtil.log("错误原因" + response.Msg);
						}
					}

					// A failed refresh sends the user to login and closes this screen.
					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						LogUtil.log("detailactivity——onerror");
						Intent intent = new Intent(
								SettingChangeInfoActivity.this,
								LoginActivity.class);
						startActivity(intent);
						finish();
					}

					// Here login is opened, but this activity is not finished.
					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						LogUtil.log("detailactivity——onerror401");
						Intent intent = new Intent(
								SettingChangeInfoActivity.this,
								LoginActivity.class);
						startActivity(intent);

					}

				});
	}

	public void showActionSheet() {

		menuView = new ActionSheet(this);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("男", "女");
		menuView.setItemClickListener(this);
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();

	}

	/**
	 * Position 0 is the first item added in showActionSheet; every other position yields the
	 * second.
	 */
	@Override
	public void onItemClick(int itemPosition) {
		if (itemPosition == 0) {
			activity_setting_change_info_et.setText("男");

		} else {
			activity_setting_change_info_et.setText("女");
		}

	}
}
