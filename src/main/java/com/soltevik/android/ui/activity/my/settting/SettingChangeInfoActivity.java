/*
 * Edits one profile field (nickname, real name, sex or birthday), chosen by the "title" extra,
 * which must equal one of the four constants below. Every field is shown in a single text box. Sex
 * is filled from an action sheet. Birthday comes from three wheels inflated into the container,
 * and their shared scroll listener recomputes the age shown in the box. The done button sends the
 * edited value through the presenter together with the other three values read from
 * SharedPrefHelper, and the presenter answers through the view callbacks at the end. Extras and
 * the inflater are set in dealLogicBeforeInitView, which must run before initView.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingChangInfoPresenter;
import com.soltevik.android.api.view.my.setting.SettingChangInfoView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.ActionSheet;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.wheelview.OnWheelScrollListener;
import com.soltevik.android.view.wheelview.WheelView;
import com.soltevik.android.view.wheelview.adapter.NumericWheelAdapter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements the action-sheet listener used for the sex choice and the presenter's view interface,
 * so both kinds of callback land in this activity.
 */
public class SettingChangeInfoActivity extends BaseActivity implements ActionSheet.MenuItemClickListener, SettingChangInfoView {

    /**
     * 昵称
     */
    public static final String NICKNAME = "昵称";
    /**
     * 姓名
     */
    public static final String REALNAME = "真实姓名";
    /**
     * 性别
     */
    public static final String SEX = "性别";
    /**
     * 出生日期
     */
    public static final String BIRTHDAY = "出生日期";



    /**
     * 头部标题
     */
    public TextViewForPingFang header_tv_title;
    /**
     * 头部右上角按钮
     */
    public TextViewForPingFang header_tv_right;
    /**
     * 头部返回键
     */
    public ImageView header_iv_back;

    /**
     * Single input box for every field; for birthday it is made non-focusable and only displays
     * the computed age, for sex it is filled by the action sheet.
     */
    public EditTextForPhone activity_setting_change_info_et;
    /**
     * Container that receives the date wheels; made visible only for the birthday field.
     */
    public LinearLayout   activity_setting_change_info_ll;

    private String title;
    private ActionSheet menuView;

    /**
     * Obtained in dealLogicBeforeInitView; getDataPick needs it to be non-null.
     */
    private LayoutInflater inflater = null;


    /**
     * Created only by getDataPick, so they stay null unless the title is the birthday constant.
     */
    private WheelView year;
    private WheelView month;
    private WheelView day;


    /**
     * Starting picker position: mMonth is zero-based and mDay one-based, so all three wheels start
     * at index 0, i.e. 1950-01-01.
     */
    private int mYear = 1950;
    private int mMonth = 0;
    private int mDay = 1;

    private SettingChangInfoPresenter mPresenter;
    /**
     * Last date-picker view inflated by getDataPick.
     */
    View view = null;

    /**
     * Zero-padded yyyy-MM-dd date rebuilt on every scroll stop; it feeds only the age display, not
     * the submitted value.
     */
    private String birthday2 = "1950-01-01";
    /**
     * Birth date extra expected as yyyy-MM-dd; when non-empty it positions the wheels and seeds
     * the age text.
     */
    private String mBirthTime;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_change_info);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        mBirthTime = extras.getString("extra_birth_time");
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPresenter = new SettingChangInfoPresenter();
        mPresenter.onCreate(this);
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
        // Birthday: the box becomes display-only and the wheels are appended to the container
        // below it.
        if (title != null && title.equalsIgnoreCase(BIRTHDAY)) {
            activity_setting_change_info_et.setFocusable(false);
            activity_setting_change_info_et.setFocusableInTouchMode(false);
            activity_setting_change_info_ll.setVisibility(View.VISIBLE);
            activity_setting_change_info_ll.addView(getDataPick());
        }
        // Sex: tapping the box opens the 男/女 action sheet.
        if (title != null && title.equalsIgnoreCase(SEX)) {
            activity_setting_change_info_et.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActionSheet();
                }
            });
        }
    }

    /**
     * Builds the three wheels in item-index space: year item i is 1950+i up to the current year,
     * month item i is month i+1, day item i is day i+1. The day adapter's length comes from
     * initDay for the starting year and month (1950, month 1 gives 31 days). All three wheels
     * share scrollListener.
     */
    private View getDataPick() {
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);
        int curYear = mYear;
        int curMonth = mMonth + 1;
        int curDate = mDay;
        view = inflater.inflate(R.layout.wheel_date_picker, null);

        year = (WheelView) view.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this, 1950, norYear);
        numericWheelAdapter1.setLabel("年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(false);//是否可循环滑动
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(false);
        month.addScrollingListener(scrollListener);


        day = (WheelView) view.findViewById(R.id.day);
        initDay(curYear, curMonth);
        day.setCyclic(false);
        day.addScrollingListener(scrollListener);


        year.setVisibleItems(7);//设置显示行数
        month.setVisibleItems(7);
        day.setVisibleItems(7);


        // Converts starting values back to indices: 1950 becomes 0, month 1 becomes 0, day 1
        // becomes 0.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        return view;
    }


    /**
     * Last values read from the wheels; -1 means no scroll has finished yet.
     */
    int n_year = -1;
    int n_month = -1;
    int n_day = -1;

    /**
     * Falls back per part to 1950, 01 and 01 while that part is still -1. Scrolled parts are not
     * zero-padded, so month 3 and day 7 give "...-3-7" rather than "-03-07".
     */
    public String getChoosedDate() {
        String strDateStr = "";

        strDateStr = (n_year >= 0 ? n_year : "1950") + "-" +
                (n_month >= 0 ? n_month : "01") + "-" +
                (n_day >= 0 ? n_day : "01");
        return strDateStr;
    }


    /**
     * Replaces the day wheel's adapter with 1..getDay(year, month), zero-padded; the current item
     * is left unchanged, and the scroll listener clamps it afterwards.
     */
    private void initDay(int year, int month) {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel("日");
        day.setViewAdapter(numericWheelAdapter);
    }

    /**
     * Month length for a 1-based month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 28 or 29 for month
     * 2, and 30 otherwise. The leap test here is only year % 4 == 0, so 1952 gives 29 for month 2
     * and 1953 gives 28.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean leapYear = false;
        switch (year % 4) {
            case 0:
                leapYear = true;
                break;
            default:
                leapYear = false;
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
                day = leapYear ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Runs when any of the three wheels stops: it re-reads the date, fixes the day range and
     * refreshes the age text.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // All three wheels are read whichever one stopped, since a year or month change can
            // alter the valid day range.
            n_year = year.getCurrentItem() + 1950;
            n_month = month.getCurrentItem() + 1;
            n_day = day.getCurrentItem() + 1;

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
            // Rebuild the days for the new month, then clamp. For example, day item 30 (the 31st)
            // with month 4: getDay gives 30, 30 >= 30, so the item becomes 29 and n_day becomes
            // 30.
            initDay(n_year, n_month);
            if (day.getCurrentItem() >= getDay(n_year, n_month)) {
                day.setCurrentItem(getDay(n_year, n_month) - 1);
                n_day = day.getCurrentItem() + 1;
            }
            // Rebuilt from the wheels after clamping, zero-padding month and day values below 10.
            birthday2 = (year.getCurrentItem() + 1950) + "-"
                    + ((month.getCurrentItem() + 1) < 10 ? "0" + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1)) + "-"
                    + ((day.getCurrentItem() + 1) < 10 ? "0" + (day.getCurrentItem() + 1) : (day.getCurrentItem() + 1));

            // 刷新显示年龄
            activity_setting_change_info_et.setText(calculateDatePoor(birthday2) + "岁");

        }
    };

    /**
     * Returns the whole years between birthDay (yyyy-MM-dd) and today as a string. It returns "0"
     * for empty input, for a birth date after today, or for unparsable text, where the stack trace
     * is printed. Today is formatted and parsed again so its time of day is dropped and the
     * comparison is date-only.
     */
    public static final String calculateDatePoor(String birthDay) {
        SimpleDateFormat format = null;
        Date birthDate = null;
        Date curDate = null;

        String age = "0";

        try {
            if (TextUtils.isEmpty(birthDay)) {
                return age;
            }
            format = new SimpleDateFormat("yyyy-MM-dd");
            birthDate = format.parse(birthDay);
            curDate = format.parse(format.format(new Date()));

            if (birthDate.getTime() > curDate.getTime()) {
                return age;
            }

            // 周岁的比较: whole calendar years, one less before this year's birthday.
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthDate);
            Calendar now = Calendar.getInstance();
            now.setTime(curDate);
            int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            // If the year difference is 34 but the current month is earlier than the birth month,
            // or it is the same month with an earlier day, the birthday hasn't come yet this year,
            // giving 33.
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)))
                years--;
            age = String.valueOf(years);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * Sets the header texts and, when a birth time was passed, positions the wheels and shows the
     * bare age number, without the 岁 suffix the scroll listener adds.
     */
    @Override
    public void dealLogicAfterInitView() {
        header_tv_title.setText(title);
        header_tv_right.setText("完成");
        if (!TextUtils.isEmpty(mBirthTime)) {
            initBirthTime();
            String age = calculateDatePoor(mBirthTime);
            activity_setting_change_info_et.setText(age);
        }
    }

    /**
     * Splits yyyy-MM-dd and turns each part into a wheel index, e.g. 1990-03-07 gives 40, 2, 6.
     * Needs the wheels built by getDataPick and at least three numeric parts separated by '-'.
     */
    private void initBirthTime() {
        String[] split = mBirthTime.split("-");
        String y = split[0];
        String m = split[1];
        String d = split[2];

        int yearIndex = Integer.valueOf(y) - 1950;
        year.setCurrentItem(yearIndex);

        int monthIndex = Integer.valueOf(m) - 1;
        month.setCurrentItem(monthIndex);

        int dayIndex = Integer.valueOf(d) - 1;
        day.setCurrentItem(dayIndex);
    }


    /**
     * Back closes the screen, then the keyboard. Done rejects an empty box with "<title>不能为空".
     * Otherwise it sends one field: the box's trimmed text replaces the matching value, the other
     * three come from SharedPrefHelper, and the presenter gets the field's key name. Title is
     * matched exactly here, unlike equalsIgnoreCase in initView, and a title matching no constant
     * sends nothing.
     */
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                KeyBoardUtils.closeKeyBoard(this);
                break;
            case R.id.header_tv_right:
                if (StringUtil.isNullOrEmpty(activity_setting_change_info_et.getText().toString().trim())) {
                    showToast(title + "不能为空");

                } else {
                    String trim = activity_setting_change_info_et.getText().toString().trim();
                    switch (title) {
                        case NICKNAME:
                            mPresenter.setParams(trim, SharedPrefHelper.getInstance().getRealName(), SharedPrefHelper.getInstance().getSex(), SharedPrefHelper.getInstance().getBirthDay());
                            mPresenter.updateUserInfo("Nickname", mPresenter.getParams());
                            break;
                        case REALNAME:
                            mPresenter.setParams(SharedPrefHelper.getInstance().getNickName(), trim, SharedPrefHelper.getInstance().getSex(), SharedPrefHelper.getInstance().getBirthDay());
                            mPresenter.updateUserInfo("Name", mPresenter.getParams());
                            break;
                        // Birthday sends the wheel date from getChoosedDate as an ISO 8601
                        // timestamp, not the age text in the box; that text only has to be
                        // non-empty to pass the check above.
                        case BIRTHDAY:
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date result = null;
                            try {
                                result = sdf.parse(getChoosedDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            mPresenter.setParams(SharedPrefHelper.getInstance().getNickName(), SharedPrefHelper.getInstance().getRealName(), SharedPrefHelper.getInstance().getSex(), DateUtil.getISO8601Timestamp(result));
                            mPresenter.updateUserInfo("Birthday", mPresenter.getParams());
                            break;
                        case SEX:
                            mPresenter.setParams(SharedPrefHelper.getInstance().getNickName(), SharedPrefHelper.getInstance().getRealName(), trim, SharedPrefHelper.getInstance().getBirthDay());
                            mPresenter.updateUserInfo("Gender", mPresenter.getParams());
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 生成并显示选择性别的Action窗口
     */
    public void showActionSheet() {
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        // Item order matters: onItemClick maps position 0 to 男 and any other position to 女.
        menuView.addItems("男", "女");
        menuView.setItemClickListener(this);
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            activity_setting_change_info_et.setText("男");
        } else {
            activity_setting_change_info_et.setText("女");
        }
    }

    /**
     * Presenter callback that routes to the welcome screen through ARouterManager.Login.
     */
    @Override
    public void startToLoginActivity() {
        ARouterManager.Login.startWelcome();
    }

    /**
     * Closes the screen, then hides the soft keyboard.
     */
    @Override
    public void finishActivity() {
        finish();
        KeyBoardUtils.closeKeyBoard(this);
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showResponseMsg(String msg) {
        showToast(msg);
    }

    /**
     * The result carries only the code; the new Intent holds no extras.
     */
    @Override
    public void setResultCode(int code) {
        setResult(code, new Intent());
    }
}
