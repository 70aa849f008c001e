/*
 * Serializable holder for app configuration values: a version number, image suffixes, payment
 * switches, two menu lists, artwork query parameters, a server phone and several page addresses.
 * Every field is public and has a plain getter and setter that neither check nor copy anything.
 * toString prints all fields, and nested objects are printed through their own toString.
 */
package com.soltevik.android.login.bean;

import com.soltevik.android.framework.db.ArtworkQueryParamsBean;

import java.io.Serializable;
import java.util.List;

public class AppConfigBodyBean implements Serializable {

    /**
     * Fixed at 1. Changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so it reads 0 until set; every other field is a reference and starts as
     * null.
     */
    public int Version;
    /**
     * AppConfigImgsuffixBean and PaymentsIsEnableBean implement Serializable, so they are written
     * along with this object. Any other nested type must also implement it, or writing fails with
     * NotSerializableException.
     */
    public AppConfigImgsuffixBean ImgSuffix;
    public String ServerPhone;
    public String ArtistUrlPrefix;
    public String ArtworkBigImgViewUrl;
    public String AboutUsUrl;
    public PaymentsIsEnableBean PaymentsIsEnable;
    /**
     * The getters return this stored list itself, not a copy, so a caller that changes the
     * returned list changes the config.
     */
    public List<MainMenuBean> MainMenu;

    /**
     * Kept separate from MainMenu; each list has its own getter and setter.
     */
    public List<MainMenuBean> IndexMenu;// 首页菜单

    public ArtworkQueryParamsBean ArtworkQueryParams;


    public String WeChatOpenAppId;
    public String ArtistManageUrl;// h5的商家管理页面地址
    public String MainSiteLoginUrl;// 主站的登录地址

    public ArtworkQueryParamsBean getArtworkQueryParams() {
        return ArtworkQueryParams;
    }

    public void setArtworkQueryParams(ArtworkQueryParamsBean artworkQueryParams) {
        ArtworkQueryParams = artworkQueryParams;
    }

    public List<MainMenuBean> getIndexMenu() {
        return IndexMenu;
    }

    public void setIndexMenu(List<MainMenuBean> indexMenu) {
        IndexMenu = indexMenu;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset one prints as 'null', while null
        // nested objects print as null without quotes.
        return "AppConfigBodyBean{" +
                "Version=" + Version +
                ", ImgSuffix=" + ImgSuffix +
                ", ServerPhone='" + ServerPhone + '\'' +
                ", ArtistUrlPrefix='" + ArtistUrlPrefix + '\'' +
                ", ArtworkBigImgViewUrl='" + ArtworkBigImgViewUrl + '\'' +
                ", AboutUsUrl='" + AboutUsUrl + '\'' +
                ", PaymentsIsEnable=" + PaymentsIsEnable +
                ", MainMenu=" + MainMenu +
                ", IndexMenu=" + IndexMenu +
                ", ArtworkQueryParams=" + ArtworkQueryParams +
                ", WeChatOpenAppId='" + WeChatOpenAppId + '\'' +
                ", ArtistManageUrl='" + ArtistManageUrl + '\'' +
                ", MainSiteLoginUrl='" + MainSiteLoginUrl + '\'' +
                '}';
    }

    public String getWeChatOpenAppId() {
        return WeChatOpenAppId;
    }

    public void setWeChatOpenAppId(String weChatOpenAppId) {
        WeChatOpenAppId = weChatOpenAppId;
    }

    public String getArtistManageUrl() {
        return ArtistManageUrl;
    }

    public void setArtistManageUrl(String artistManageUrl) {
        ArtistManageUrl = artistManageUrl;
    }

    public String getMainSiteLoginUrl() {
        return MainSiteLoginUrl;
    }

    public void setMainSiteLoginUrl(String mainSiteLoginUrl) {
        MainSiteLoginUrl = mainSiteLoginUrl;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public AppConfigImgsuffixBean getImgSuffix() {
        return ImgSuffix;
    }

    public void setImgSuffix(AppConfigImgsuffixBean imgSuffix) {
        ImgSuffix = imgSuffix;
    }

    public String getServerPhone() {
        return ServerPhone;
    }

    public void setServerPhone(String serverPhone) {
        ServerPhone = serverPhone;
    }

    public String getArtistUrlPrefix() {
        return ArtistUrlPrefix;
    }

    public void setArtistUrlPrefix(String artistUrlPrefix) {
        ArtistUrlPrefix = artistUrlPrefix;
    }

    public String getArtworkBigImgViewUrl() {
        return ArtworkBigImgViewUrl;
    }

    public void setArtworkBigImgViewUrl(String artworkBigImgViewUrl) {
        ArtworkBigImgViewUrl = artworkBigImgViewUrl;
    }

    public String getAboutUsUrl() {
        return AboutUsUrl;
    }

    public void setAboutUsUrl(String aboutUsUrl) {
        AboutUsUrl = aboutUsUrl;
    }

    public PaymentsIsEnableBean getPaymentsIsEnable() {
        return PaymentsIsEnable;
    }

    /**
     * 设置 PaymentsIsEnableBean
     * @param paymentsIsEnable
     */
    public void setPaymentsIsEnable(PaymentsIsEnableBean paymentsIsEnable) {
        PaymentsIsEnable = paymentsIsEnable;
    }

    public List<MainMenuBean> getMainMenu() {
        return MainMenu;
    }

    public void setMainMenu(List<MainMenuBean> mainMenu) {
        MainMenu = mainMenu;
    }

    /**
     * Static accessor that returns the fixed constant 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}
