/*
 * Keeps the app's small persistent settings (profile text, startup ad schedule, VIP and login
 * flags, first-run markers, a global identifier) in one private SharedPreferences file, while the
 * access and refresh token methods pass straight through to AuthTokenLocalDataSource instead.
 * Callers go through getInstance, whose first call builds the instance and opens the file through
 * SoftApplication.softApplication, so that field must already be set by then. Each getter that
 * reads the file passes its own fallback for a missing key, and these differ per key: empty text,
 * "未设置", "unkown", "0", 0, true or false. Some setters use commit, which blocks until the disk
 * write ends, and others use apply, which updates memory at once and writes in the background.
 */
package com.soltevik.android.framework.spfs;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;

/**
 * 描述:SharedPreferences的帮助类
 */
public class SharedPrefHelper {
    /**
     * Name of the one preferences file every key below lives in; renaming it leaves old values
     * behind in the former file, so every getter would fall back to its default.
     */
    private static final String SP_FILE_NAME="APPLICATION_SP";
    private static final String NICK_NAME="nickname";
    private static final String REAL_NAME="realname";
    private static final String BIRTHDAY="birthday";
    private static final String SEX="sex";
    private static final String DATE_AD_SHOW="date_ad_show";
    private static final String CLASS_GUID_FIRST="CLASS_GUID_FIRST";//课堂引导界面是否第一次展示
    private static final String APP_AD_CURRENT_URL="APP_AD_CURRENT_URL";//当前开机广告图片的链接
    private static final String APP_AD_END_TIME="APP_AD_END_TIME";//当前开机广告的结束投放的时间
    private static final String APP_AD_START_TIME="APP_AD_START_TIME";//当前开机广告的开启投放的时间
    private static final String APP_AD_IS_REPEATED="APP_AD_IS_REPEATED";//当前开机广告在指定时间是否重复播放
    private static final String GUID="GUID";//获取全局唯一标识符
    /**
     * The only key declared public, so other classes can name this same entry without going
     * through the getter and setter.
     */
    public static final String GET_REWUEST="get_request";//是否从服务器获取数据
    private static final String POPWIDNOW_ADVERTISEMENT="POPWIDNOW_ADVERTISEMENT";//弹窗广告的显示时间
    private static final String ACCOUNT_ID="ACCOUNT_ID";
    private static final String IS_VIP="isvip";
    private static final String VIP_EXPIRE_TIME="vip_expire_time";
    private static final String REFRESH_TOKEN_TIME="refresh_token_time";
    private static final String APP_LOGIN_STATE="app_login_state";
    private static final String PHONE_NUMBER="phone_number";
    private static final String VIP_PAY="vip_pay";
    private static final String AD_IMAGE_URL="ad_image_url";
    private static final String AD_IS_SHOW_ALREADY="ad_is_show_already";
    private static final String APP_CONFIG_VERSION="app_config_version";
    private static final String APP_CONFIG_ARTISTS_URL="app_config_artists_url";
    private static final String COTROLLER_FIRST="cotroller_first";
    private static final String OLD_USER="old_user";
    private static final String THREE_LOAD_FIRST="three_load_first";
    private static final String THREE_LOAD_TIME="three_load_time";
    private static final String VIDEO_VOICE_OPEN="video_voice_open";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SharedPrefHelper sharedPrefHelper;
    /**
     * Static and assigned by the constructor rather than here, so it stays null until getInstance
     * has run once.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances. If
     * SoftApplication.softApplication is still null at the first call, opening the file throws
     * NullPointerException.
     */
    public static synchronized SharedPrefHelper getInstance(){
    	if(sharedPrefHelper==null){
    		sharedPrefHelper=new SharedPrefHelper();
    	}
    	return sharedPrefHelper;
    }
    private SharedPrefHelper(){
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences=SoftApplication.softApplication.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存弹窗广告的显示时间
     * @param value
     */
    public void setPopAdvertisementDate(String value) {
        // apply updates the in-memory map at once, so a getter called right after sees the new
        // value; the disk write happens in the background and reports no failure.
        sharedPreferences.edit().putString(POPWIDNOW_ADVERTISEMENT, value).apply();
    }
    /**
     * 获取弹窗广告的显示时间
     * @return
     */
    public String getPopAdvertisementDate() {
        // Empty text when no date has been saved.
        return sharedPreferences.getString(POPWIDNOW_ADVERTISEMENT, "");
    }
    
    
    /**
     * set昵称
     * @param value
     */
    public void setNickName(String value){
        // commit writes to disk before returning and reports success as a boolean, which is
        // dropped here; on the main thread it holds that thread for the write.
        sharedPreferences.edit().putString(NICK_NAME, value).commit();
    }
    public String getNickName(){
        // Falls back to the placeholder "未设置" rather than empty text, so callers can show the
        // result directly but must compare against that text to detect a missing value.
        return sharedPreferences.getString(NICK_NAME,"未设置");
    }

    /**
     * set会员到期时间
     * @param value
     */
    public void setVipExpireTime(String value){
        sharedPreferences.edit().putString(VIP_EXPIRE_TIME, value).apply();
    }
    public String getVipExpireTime(){
        return sharedPreferences.getString(VIP_EXPIRE_TIME,"");
    }

    /**
     * set真实姓名
     * @param value
     */
    public void setRealName(String value){
        sharedPreferences.edit().putString(REAL_NAME, value).commit();
    }
    public String getRealName(){
        // Same "未设置" fallback as getNickName.
        return sharedPreferences.getString(REAL_NAME,"未设置");
    }

    /**
     * set性别
     * @param value
     */
    public void setSex(String value){
        sharedPreferences.edit().putString(SEX, value).commit();
    }
    public String getSex(){
        // Same "未设置" fallback as getNickName.
        return sharedPreferences.getString(SEX,"未设置");
    }

    /**
     * set生日
     * @param value
     */
    public void setBirthDay(String value){
        sharedPreferences.edit().putString(BIRTHDAY, value).commit();
    }
    public String getBirthDay(){
        // Same "未设置" fallback as getNickName.
        return sharedPreferences.getString(BIRTHDAY, "未设置");
    }

    /**
     * set广告显示的日期
     * @param value
     */
    public void setDateAd(String value){
        sharedPreferences.edit().putString(DATE_AD_SHOW, value).apply();
    }
    public String getDateAd(){
        return sharedPreferences.getString(DATE_AD_SHOW,"");
    }

    /**
     * 上课学习界面引导第一次出现的时候，设置状态改变
     * @param value
     */
    public void setClassGuidFirst(boolean value){
        sharedPreferences.edit().putBoolean(CLASS_GUID_FIRST, value).commit();
    }

    /**
     * 获取课堂引导界面是否第一次展示
     * @return
     */
    public boolean getClassGuidFirst(){
        // Defaults to true, so before setClassGuidFirst is ever called this reports the guide as
        // appearing for the first time.
        return sharedPreferences.getBoolean(CLASS_GUID_FIRST, true);
    }

    /**
     * 保存当前开机广告的图片url
     * @param value
     */
    public void setADUrl(String value){
        sharedPreferences.edit().putString(APP_AD_CURRENT_URL, value).commit();
    }

    /**
     * 获取当前开机界面广告图片的链接
     * @return
     */
    public String getADUrl(){
        return sharedPreferences.getString(APP_AD_CURRENT_URL, "");
    }

    /**
     * 保存当前开机广告的结束的时间
     * @param value
     */
    public void setADEndTime(String value){
        sharedPreferences.edit().putString(APP_AD_END_TIME, value).commit();
    }

    /**
     * 获取当前开机广告的结束的时间
     * @return
     */
    public String getADEndTime(){
        return sharedPreferences.getString(APP_AD_END_TIME,"");
    }

    /**
     * 保存当前开机广告的开启的时间
     * @param value
     */
    public void setADStartTime(String value){
        sharedPreferences.edit().putString(APP_AD_START_TIME, value).commit();
    }

    /**
     * 获取当前开机广告的开始的时间
     * @return
     */
    public String getADStartTime(){
        return sharedPreferences.getString(APP_AD_START_TIME, "");
    }

    /**
     * 保存当前开机广告在指定时间是否播放
     * @param value
     */
    public void setAdIsRepeated(boolean value){
        sharedPreferences.edit().putBoolean(APP_AD_IS_REPEATED, value).commit();
    }

    /**
     * 查询当前开机广告在指定时间是否播放
     * @return
     */
    public boolean getAdIsRepeated(){
        // false until setAdIsRepeated stores a value.
        return sharedPreferences.getBoolean(APP_AD_IS_REPEATED, false);
    }

    /**
     * 保存全局唯一标识符
     * @param value
     */
    public void setGUID(String value){
        sharedPreferences.edit().putString(GUID, value).apply();
    };

    /**
     * 获取全局唯一标识符
     * @return
     */
    public String getGUID(){
        // Falls back to the text "unkown" instead of empty text, so an isEmpty check never detects
        // a missing identifier.
        return sharedPreferences.getString(GUID, "unkown");
    }
    /**
     * 保存是否从服务器获取数据数据
     * @param can
     */
    public void setCanGetRequest(boolean can){
        sharedPreferences.edit().putBoolean(GET_REWUEST, can).apply();
    };

    /**
     * 获取是否从服务器获取数据数据
     * @return
     */
    public boolean getCanGetRequest(){
        // false by default, so until setCanGetRequest(true) is stored this reports that data
        // should not be fetched.
        return sharedPreferences.getBoolean(GET_REWUEST,false);
    }

    /**设置用户ID
     * @param userId
     */
    public void setUserId(int userId){
        sharedPreferences.edit().putInt(ACCOUNT_ID, userId).apply();
    }

    /**获得用户ID
     * @return
     */
    public int getUserId(){
        // 0 serves both as the missing case and as a possible stored value, so the two cannot be
        // told apart here.
        return sharedPreferences.getInt(ACCOUNT_ID, 0);
    }

    /**
     * The tokens live in the same store the rest of the app signs requests with.
     */
    private AuthTokenLocalDataSource tokens() {
        // Looked up from the core component on every call rather than kept in a field, so the four
        // token methods below use whatever instance the component provides at that moment and
        // never touch this class's preferences file.
        return SoftApplication.coreComponent().provideAuthToken();
    }

    public void setAccessToken(String value) {
        // Only forwards; storage and persistence of the token are left to
        // AuthTokenLocalDataSource.
        tokens().setAccessToken(value);
    }

    public String getAccessToken() {
        return tokens().getAccessToken();
    }

    public void setRefreshToken(String value) {
        tokens().setRefreshToken(value);
    }

    public String getRefreshToken() {
        return tokens().getRefreshToken();
    }

    /**
     * 保存refreshToken获取的时间，0表示没有
     */
    public void setRefreshTokenTime(long value) {
        sharedPreferences.edit().putLong(REFRESH_TOKEN_TIME, value).apply();
    }

    public void setAppLoginState(boolean value) {
        sharedPreferences.edit().putBoolean(APP_LOGIN_STATE, value).apply();
    }

    public boolean getAppLoginState() {
        // false until setAppLoginState(true) has been stored.
        return sharedPreferences.getBoolean(APP_LOGIN_STATE, false);
    }

    public void setIsVip(boolean value) {
        sharedPreferences.edit().putBoolean(IS_VIP, value).apply();
    }

    public boolean getIsVip() {
        return sharedPreferences.getBoolean(IS_VIP, false);
    }

    /**
     * "vip" while a VIP purchase is being paid, "not" otherwise.
     */
    public void setVipPay(String value) {
        sharedPreferences.edit().putString(VIP_PAY, value).apply();
    }

    public String getVipPay() {
        // Empty text when nothing is stored, which is neither "vip" nor "not", so a caller
        // comparing against one of those sees a third case.
        return sharedPreferences.getString(VIP_PAY, "");
    }

    public void setPhoneNumber(String value) {
        sharedPreferences.edit().putString(PHONE_NUMBER, value).apply();
    }

    /**
     * 开机广告图片
     */
    public void setADImageUrl(String value) {
        sharedPreferences.edit().putString(AD_IMAGE_URL, value).apply();
    }

    public String getADImageUrl() {
        // Separate key from APP_AD_CURRENT_URL read by getADUrl; the two are stored independently
        // and can hold different URLs.
        return sharedPreferences.getString(AD_IMAGE_URL, "");
    }

    public void setAdIsShowAlready(boolean value) {
        sharedPreferences.edit().putBoolean(AD_IS_SHOW_ALREADY, value).apply();
    }

    public boolean getAdIsShowAlready() {
        // false until setAdIsShowAlready stores a value.
        return sharedPreferences.getBoolean(AD_IS_SHOW_ALREADY, false);
    }

    /**
     * 客户端配置的版本，0表示还没有取过
     */
    public void setAppConfigVersion(int value) {
        sharedPreferences.edit().putInt(APP_CONFIG_VERSION, value).apply();
    }

    public int getAppConfigVersion() {
        // The 0 fallback is the same value the comment above gives for a configuration not yet
        // fetched.
        return sharedPreferences.getInt(APP_CONFIG_VERSION, 0);
    }

    public String getAppConfigArtistsUrl() {
        // Empty text when no URL is stored under this key.
        return sharedPreferences.getString(APP_CONFIG_ARTISTS_URL, "");
    }

    /**
     * 首页的控制器是否已经展示过
     */
    public void setCotrollerFirst(boolean value) {
        sharedPreferences.edit().putBoolean(COTROLLER_FIRST, value).apply();
    }

    public boolean getCotrollerFirst() {
        // false until setCotrollerFirst stores a value.
        return sharedPreferences.getBoolean(COTROLLER_FIRST, false);
    }

    /**
     * 安装超过一天的是老用户
     */
    public void setOldUser(boolean value) {
        sharedPreferences.edit().putBoolean(OLD_USER, value).apply();
    }

    public boolean getOldUser() {
        // false until setOldUser(true) is stored; this class only keeps the flag and does not
        // itself apply the one-day rule.
        return sharedPreferences.getBoolean(OLD_USER, false);
    }

    /**
     * true until the first start after install has been handled.
     */
    public void setThreeLoadFirst(boolean value) {
        sharedPreferences.edit().putBoolean(THREE_LOAD_FIRST, value).apply();
    }

    public boolean getThreeLoadFirst() {
        // Defaults to true, so a fresh install reads true until setThreeLoadFirst(false) is
        // stored.
        return sharedPreferences.getBoolean(THREE_LOAD_FIRST, true);
    }

    /**
     * Milliseconds of the first start, as text; "0" before it is stored.
     */
    public void setThreeLoadTime(String value) {
        sharedPreferences.edit().putString(THREE_LOAD_TIME, value).apply();
    }

    public String getThreeLoadTime() {
        // Returns text, so a caller needing the number has to parse it; for example Long.parseLong
        // on the "0" fallback gives 0.
        return sharedPreferences.getString(THREE_LOAD_TIME, "0");
    }

    /**
     * 开机视频是否有声音，默认有
     */
    public void setVideoVoiceOpen(boolean value) {
        sharedPreferences.edit().putBoolean(VIDEO_VOICE_OPEN, value).apply();
    }

    public boolean getVideoVoiceOpen() {
        // true fallback gives the sound-on default described above until setVideoVoiceOpen(false)
        // is stored.
        return sharedPreferences.getBoolean(VIDEO_VOICE_OPEN, true);
    }

}
