/*
 * Holds the body of a config reply: a version number, image-suffix and payment sub-beans, a run of
 * string settings such as the phone and URL values, an order pay timeout, two menu lists, a list
 * of comment texts and the artwork query parameters. Every one of its 22 fields is private and has
 * a getter and a setter. toString prints all of them and delegates to the nested beans' own
 * toString.
 */
package com.soltevik.android.api.entity.app_config;

import com.soltevik.android.login.bean.MainMenuBean;
import java.util.List;

public class ConfigBodyBean {

    /**
     * Declared ahead of the other fields together with its accessors, but toString prints it after
     * OrderPayTimeout.
     */
    private String Memberbenefit;

    public String getMemberbenefit() {
        return Memberbenefit;
    }

    public void setMemberbenefit(String memberbenefit) {
        Memberbenefit = memberbenefit;
    }

    /**
     * A primitive int, so an instance that was never set reports 0 from getVersion.
     */
    private int Version;
    /**
     * Nested bean; toString embeds its ImgSuffixBean output, and a null value prints as the word
     * null.
     */
    private ImgSuffixBean ImgSuffix;
    private String ServerPhone;
    /**
     * Despite the name, this holds a PaymentsBean of Boolean flags, one per payment method, not a
     * single flag.
     */
    private PaymentsBean PaymentsIsEnable;
    /**
     * This field and the string fields after it, through AgentEnterUrl, are passed through
     * unchanged by their accessors; nothing here checks their format.
     */
    private String ArtistUrlPrefix;
    private String ArtworkBigImgViewUrl;
    private String AboutUsUrl;
    private String WeiboAddress;
    private String WeChatOpenAppId;
    private String ArtistManageUrl;
    private String MainSiteLoginUrl;
    private String MainSiteLogoutUrl;
    private String UserVouchersUrl;
    private String BonusMallUrl;
    private String AgentManagerUrl;
    private String AgentEnterUrl;
    /**
     * Another primitive int; it reads 0 until set, and this class records no unit for it.
     */
    private int OrderPayTimeout;
    /**
     * MainMenu and IndexMenu share the MainMenuBean element type but are separate lists with their
     * own accessors.
     */
    private List<MainMenuBean> MainMenu;
    private List<String> ArtworkCommentExposeTexts;
    private List<MainMenuBean> IndexMenu;
    /**
     * The query parameter lists are grouped into one ArtworkQueryParamsBean.
     */
    private ArtworkQueryParamsBean ArtworkQueryParams;

    /**
     * Built by string concatenation, so null fields appear as the word null and nested beans are
     * rendered by their own toString.
     */
    @Override
    public String toString() {
        return "ConfigBodyBean{" +
                "Version=" + Version +
                ", ImgSuffix=" + ImgSuffix +
                ", ServerPhone='" + ServerPhone + '\'' +
                ", PaymentsIsEnable=" + PaymentsIsEnable +
                ", ArtistUrlPrefix='" + ArtistUrlPrefix + '\'' +
                ", ArtworkBigImgViewUrl='" + ArtworkBigImgViewUrl + '\'' +
                ", AboutUsUrl='" + AboutUsUrl + '\'' +
                ", WeiboAddress='" + WeiboAddress + '\'' +
                ", WeChatOpenAppId='" + WeChatOpenAppId + '\'' +
                ", ArtistManageUrl='" + ArtistManageUrl + '\'' +
                ", MainSiteLoginUrl='" + MainSiteLoginUrl + '\'' +
                ", MainSiteLogoutUrl='" + MainSiteLogoutUrl + '\'' +
                ", UserVouchersUrl='" + UserVouchersUrl + '\'' +
                ", BonusMallUrl='" + BonusMallUrl + '\'' +
                ", AgentManagerUrl='" + AgentManagerUrl + '\'' +
                ", AgentEnterUrl='" + AgentEnterUrl + '\'' +
                ", OrderPayTimeout=" + OrderPayTimeout +
                ", Memberbenefit='" + Memberbenefit + '\'' +
                ", MainMenu=" + MainMenu +
                ", ArtworkCommentExposeTexts=" + ArtworkCommentExposeTexts +
                ", IndexMenu=" + IndexMenu +
                ", ArtworkQueryParams=" + ArtworkQueryParams +
                '}';
    }

    public int getVersion() {
        return Version;
    }

    /**
     * Setters whose parameter reuses the field name need this. to reach the field; those with
     * lower-case parameters assign directly.
     */
    public void setVersion(int Version) {
        this.Version = Version;
    }

    public ImgSuffixBean getImgSuffix() {
        return ImgSuffix;
    }

    public void setImgSuffix(ImgSuffixBean ImgSuffix) {
        this.ImgSuffix = ImgSuffix;
    }

    public String getServerPhone() {
        return ServerPhone;
    }

    public void setServerPhone(String ServerPhone) {
        this.ServerPhone = ServerPhone;
    }

    public PaymentsBean getPaymentsIsEnable() {
        return PaymentsIsEnable;
    }

    public void setPaymentsIsEnable(PaymentsBean PaymentsIsEnable) {
        this.PaymentsIsEnable = PaymentsIsEnable;
    }

    public String getArtistUrlPrefix() {
        return ArtistUrlPrefix;
    }

    public void setArtistUrlPrefix(String ArtistUrlPrefix) {
        this.ArtistUrlPrefix = ArtistUrlPrefix;
    }

    public String getArtworkBigImgViewUrl() {
        return ArtworkBigImgViewUrl;
    }

    public void setArtworkBigImgViewUrl(String ArtworkBigImgViewUrl) {
        this.ArtworkBigImgViewUrl = ArtworkBigImgViewUrl;
    }

    public String getAboutUsUrl() {
        return AboutUsUrl;
    }

    public void setAboutUsUrl(String AboutUsUrl) {
        this.AboutUsUrl = AboutUsUrl;
    }

    public String getWeiboAddress() {
        return WeiboAddress;
    }

    public void setWeiboAddress(String WeiboAddress) {
        this.WeiboAddress = WeiboAddress;
    }

    public String getWeChatOpenAppId() {
        return WeChatOpenAppId;
    }

    public void setWeChatOpenAppId(String WeChatOpenAppId) {
        this.WeChatOpenAppId = WeChatOpenAppId;
    }

    public String getArtistManageUrl() {
        return ArtistManageUrl;
    }

    public void setArtistManageUrl(String ArtistManageUrl) {
        this.ArtistManageUrl = ArtistManageUrl;
    }

    public String getMainSiteLoginUrl() {
        return MainSiteLoginUrl;
    }

    public void setMainSiteLoginUrl(String MainSiteLoginUrl) {
        this.MainSiteLoginUrl = MainSiteLoginUrl;
    }

    public String getMainSiteLogoutUrl() {
        return MainSiteLogoutUrl;
    }

    public void setMainSiteLogoutUrl(String MainSiteLogoutUrl) {
        this.MainSiteLogoutUrl = MainSiteLogoutUrl;
    }

    public String getUserVouchersUrl() {
        return UserVouchersUrl;
    }

    public void setUserVouchersUrl(String UserVouchersUrl) {
        this.UserVouchersUrl = UserVouchersUrl;
    }

    public String getBonusMallUrl() {
        return BonusMallUrl;
    }

    public void setBonusMallUrl(String BonusMallUrl) {
        this.BonusMallUrl = BonusMallUrl;
    }

    public String getAgentManagerUrl() {
        return AgentManagerUrl;
    }

    public void setAgentManagerUrl(String AgentManagerUrl) {
        this.AgentManagerUrl = AgentManagerUrl;
    }

    public String getAgentEnterUrl() {
        return AgentEnterUrl;
    }

    public void setAgentEnterUrl(String AgentEnterUrl) {
        this.AgentEnterUrl = AgentEnterUrl;
    }


    /**
     * List getters return the stored list, so a caller that modifies it changes this bean's state.
     */
    public List<MainMenuBean> getMainMenu() {
        return MainMenu;
    }

    public void setMainMenu(List<MainMenuBean> mainMenu) {
        MainMenu = mainMenu;
    }

    public List<String> getArtworkCommentExposeTexts() {
        return ArtworkCommentExposeTexts;
    }

    public void setArtworkCommentExposeTexts(List<String> ArtworkCommentExposeTexts) {
        this.ArtworkCommentExposeTexts = ArtworkCommentExposeTexts;
    }

    /**
     * Returns the stored int as is; no conversion or bounds check is applied.
     */
    public int getOrderPayTimeout() {
        return OrderPayTimeout;
    }

    public void setOrderPayTimeout(int orderPayTimeout) {
        OrderPayTimeout = orderPayTimeout;
    }

    public List<MainMenuBean> getIndexMenu() {
        return IndexMenu;
    }

    public void setIndexMenu(List<MainMenuBean> indexMenu) {
        IndexMenu = indexMenu;
    }

    /**
     * Returns null until a value is set, so calls on the result need a null check first.
     */
    public ArtworkQueryParamsBean getArtworkQueryParams() {
        return ArtworkQueryParams;
    }

    public void setArtworkQueryParams(ArtworkQueryParamsBean artworkQueryParams) {
        ArtworkQueryParams = artworkQueryParams;
    }

}
