/*
 * Models a response whose success flag, message and result code wrap a BodyBean of app settings.
 * The settings are a config version, image-suffix strings, payment switches, artwork filter lists,
 * main-menu entries, several URL strings, a phone and an app id. Every level is a plain holder
 * with a private field per value and a getter and setter pair. Nothing validates input or fills in
 * defaults, so any part not set stays null, false or 0. getBody returns null until setBody is
 * called, so Body must be set before callers walk down to the nested beans.
 */
package com.soltevik.android.api.entity.find;

import java.util.List;

public class AppConfigBean {

    /**
     * Null until setBody is called; every nested setting is reached through it.
     */
    private BodyBean Body;
    /**
     * Defaults to false, so an instance never given a value reads as not succeeded.
     */
    private boolean Succeed;
    /**
     * Msg and ResultCode are stored as given; nothing here maps ResultCode to Succeed or the other
     * way round.
     */
    private String Msg;
    private String ResultCode;

    /**
     * Prints Body through BodyBean.toString, so the settings tree shows up in one string, with the
     * nested-bean limits noted on that method.
     */
    @Override
    public String toString() {
        return "AppConfigBean{" +
                "Body=" + Body +
                ", Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                '}';
    }

    public BodyBean getBody() {
        return Body;
    }

    /**
     * Replaces the whole settings object; passing null makes getBody return null again.
     */
    public void setBody(BodyBean Body) {
        this.Body = Body;
    }

    /**
     * Reads the stored flag only; it does not look at Msg or ResultCode.
     */
    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean Succeed) {
        this.Succeed = Succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * A static nested class, so it can be created without an AppConfigBean and holds no reference
     * to one.
     */
    public static class BodyBean {

        /**
         * A plain int that is 0 when never set; nothing here compares or checks it.
         */
        private int Version;
        private ImgSuffixBean ImgSuffix;
        private String ServerPhone;
        private PaymentsIsEnableBean PaymentsIsEnable;
        /**
         * The strings from here down are stored as set, with no format or URL check, so empty
         * strings and null both pass through.
         */
        private String ArtistUrlPrefix;
        private String ArtworkBigImgViewUrl;
        private String AboutUsUrl;
        private String WeiboAddress;
        private ArtworkQueryParamsBean ArtworkQueryParams;
        private String WeChatOpenAppId;
        private String ArtistManageUrl;
        private String MainSiteLoginUrl;
        private String MainSiteLogoutUrl;
        private String UserVouchersUrl;
        private String BonusMallUrl;
        /**
         * Null until setMainMenu is called. An empty list is a separate state from null, and both
         * reach callers unchanged.
         */
        private List<MainMenuBean> MainMenu;
        /**
         * The getter and setter hand over the same list reference, so a caller changing the
         * returned list changes this bean's list.
         */
        private List<String> ArtworkCommentExposeTexts;

        /**
         * ImgSuffixBean, PaymentsIsEnableBean and ArtworkQueryParamsBean have no toString of their
         * own, so they print as Object's default class name and hash. MainMenu prints through the
         * list's toString, whose MainMenuBean elements also lack their own. The query-params value
         * is labelled ArtworkQueryParamsBean in the output.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "Version=" + Version +
                    ", ImgSuffix=" + ImgSuffix +
                    ", ServerPhone='" + ServerPhone + '\'' +
                    ", PaymentsIsEnable=" + PaymentsIsEnable +
                    ", ArtistUrlPrefix='" + ArtistUrlPrefix + '\'' +
                    ", ArtworkBigImgViewUrl='" + ArtworkBigImgViewUrl + '\'' +
                    ", AboutUsUrl='" + AboutUsUrl + '\'' +
                    ", WeiboAddress='" + WeiboAddress + '\'' +
                    ", ArtworkQueryParamsBean=" + ArtworkQueryParams +
                    ", WeChatOpenAppId='" + WeChatOpenAppId + '\'' +
                    ", ArtistManageUrl='" + ArtistManageUrl + '\'' +
                    ", MainSiteLoginUrl='" + MainSiteLoginUrl + '\'' +
                    ", MainSiteLogoutUrl='" + MainSiteLogoutUrl + '\'' +
                    ", UserVouchersUrl='" + UserVouchersUrl + '\'' +
                    ", BonusMallUrl='" + BonusMallUrl + '\'' +
                    ", MainMenu=" + MainMenu +
                    ", ArtworkCommentExposeTexts=" + ArtworkCommentExposeTexts +
                    '}';
        }

        /**
         * Returns 0 when no version was set, which a caller cannot tell apart from a real version
         * 0.
         */
        public int getVersion() {
            return Version;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        /**
         * Returns the nested bean itself, so setters called on the result change the object this
         * BodyBean holds.
         */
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

        /**
         * Returns the held payments bean, or null if none was set; its flags are read through
         * their is-prefixed getters.
         */
        public PaymentsIsEnableBean getPaymentsIsEnable() {
            return PaymentsIsEnable;
        }

        public void setPaymentsIsEnable(PaymentsIsEnableBean PaymentsIsEnable) {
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

        public ArtworkQueryParamsBean getArtworkQueryParams() {
            return ArtworkQueryParams;
        }

        /**
         * The parameter is named after the type ArtworkQueryParamsBean, but it is assigned to the
         * ArtworkQueryParams field.
         */
        public void setArtworkQueryParams(ArtworkQueryParamsBean ArtworkQueryParamsBean) {
            this.ArtworkQueryParams = ArtworkQueryParamsBean;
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

        /**
         * Returns the stored list in whatever order the setter received; the Sort value in each
         * MainMenuBean is not applied here.
         */
        public List<MainMenuBean> getMainMenu() {
            return MainMenu;
        }

        public void setMainMenu(List<MainMenuBean> MainMenu) {
            this.MainMenu = MainMenu;
        }

        public List<String> getArtworkCommentExposeTexts() {
            return ArtworkCommentExposeTexts;
        }

        public void setArtworkCommentExposeTexts(List<String> ArtworkCommentExposeTexts) {
            this.ArtworkCommentExposeTexts = ArtworkCommentExposeTexts;
        }

        /**
         * Twelve strings, one for each pair of a size word (larger, medium, small, smaller) and a
         * density (1x, 2x, 3x), so 4 × 3 = 12. Getters and setters pass values straight through,
         * so any pair never set reads as null.
         */
        public static class ImgSuffixBean {

            private String larger_3x;
            private String smaller_1x;
            private String larger_2x;
            private String larger_1x;
            private String smaller_3x;
            private String medium_3x;
            private String small_2x;
            private String small_3x;
            private String medium_2x;
            private String medium_1x;
            private String small_1x;
            private String smaller_2x;

            public String getLarger_3x() {
                return larger_3x;
            }

            public void setLarger_3x(String larger_3x) {
                this.larger_3x = larger_3x;
            }

            public String getSmaller_1x() {
                return smaller_1x;
            }

            public void setSmaller_1x(String smaller_1x) {
                this.smaller_1x = smaller_1x;
            }

            public String getLarger_2x() {
                return larger_2x;
            }

            public void setLarger_2x(String larger_2x) {
                this.larger_2x = larger_2x;
            }

            public String getLarger_1x() {
                return larger_1x;
            }

            public void setLarger_1x(String larger_1x) {
                this.larger_1x = larger_1x;
            }

            public String getSmaller_3x() {
                return smaller_3x;
            }

            public void setSmaller_3x(String smaller_3x) {
                this.smaller_3x = smaller_3x;
            }

            public String getMedium_3x() {
                return medium_3x;
            }

            public void setMedium_3x(String medium_3x) {
                this.medium_3x = medium_3x;
            }

            public String getSmall_2x() {
                return small_2x;
            }

            public void setSmall_2x(String small_2x) {
                this.small_2x = small_2x;
            }

            public String getSmall_3x() {
                return small_3x;
            }

            public void setSmall_3x(String small_3x) {
                this.small_3x = small_3x;
            }

            public String getMedium_2x() {
                return medium_2x;
            }

            public void setMedium_2x(String medium_2x) {
                this.medium_2x = medium_2x;
            }

            public String getMedium_1x() {
                return medium_1x;
            }

            public void setMedium_1x(String medium_1x) {
                this.medium_1x = medium_1x;
            }

            public String getSmall_1x() {
                return small_1x;
            }

            public void setSmall_1x(String small_1x) {
                this.small_1x = small_1x;
            }

            public String getSmaller_2x() {
                return smaller_2x;
            }

            public void setSmaller_2x(String smaller_2x) {
                this.smaller_2x = smaller_2x;
            }
        }

        /**
         * Four separate booleans, all false until set; nothing ties them together, so any mix of
         * true and false can be stored.
         */
        public static class PaymentsIsEnableBean {

            private boolean Alipay;
            private boolean ApplePay;
            private boolean WeChatPay;
            private boolean Offline;

            public boolean isAlipay() {
                return Alipay;
            }

            public void setAlipay(boolean Alipay) {
                this.Alipay = Alipay;
            }

            public boolean isWeChatPay() {
                return WeChatPay;
            }

            public void setWeChatPay(boolean WeChatPay) {
                this.WeChatPay = WeChatPay;
            }

            public boolean isApplePay() {
                return ApplePay;
            }

            public void setApplePay(boolean ApplePay) {
                this.ApplePay = ApplePay;
            }

            public boolean isOffline() {
                return Offline;
            }

            public void setOffline(boolean Offline) {
                this.Offline = Offline;
            }
        }

        /**
         * Four string lists, each null until its setter runs; an empty list and null are stored as
         * given and stay distinct.
         */
        public static class ArtworkQueryParamsBean {
            private List<String> Area;
            private List<String> Category;
            private List<String> Style;
            private List<String> Theme;

            /**
             * Hands back the stored list reference, not a copy, so edits made by the caller show
             * up here too.
             */
            public List<String> getArea() {
                return Area;
            }

            public void setArea(List<String> Area) {
                this.Area = Area;
            }

            public List<String> getCategory() {
                return Category;
            }

            public void setCategory(List<String> Category) {
                this.Category = Category;
            }

            public List<String> getStyle() {
                return Style;
            }

            public void setStyle(List<String> Style) {
                this.Style = Style;
            }

            public List<String> getTheme() {
                return Theme;
            }

            public void setTheme(List<String> Theme) {
                this.Theme = Theme;
            }
        }

        /**
         * One menu entry: a name, a URL, and an int Sort that defaults to 0; nothing in this class
         * orders entries by it.
         */
        public static class MainMenuBean {

            private String Name;
            private int Sort;
            private String Url;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            /**
             * Returns the stored Sort, or 0 if it was never set.
             */
            public int getSort() {
                return Sort;
            }

            /**
             * The parameter is lowercase, so the plain assignment reaches the field without this.
             */
            public void setSort(int sort) {
                Sort = sort;
            }
        }
    }
}
