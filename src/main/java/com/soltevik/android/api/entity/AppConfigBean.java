/*
 * Holds an app configuration response as plain data: a result envelope (Succeed flag, Msg,
 * ResultCode) and a Body with the configuration itself. Body nests further holders for image
 * suffix strings, payment switches, artwork query option lists and main menu entries. Every class
 * only stores values through getters and setters, with no checks, defaults or copying, so whatever
 * fills the object decides what a reader sees. Until a setter runs, reference fields are null,
 * ints are 0 and booleans are false. The outer toString prints the whole tree through
 * BodyBean.toString, and the nested holders print as Object does by default.
 */
package com.soltevik.android.api.entity;

import java.util.List;

/**
 * <p>
 * 功能描述：APP配置实体类
 * <p>
 */

public class AppConfigBean {
    /**
     * Null until setBody runs, so callers must check it before reading any nested configuration.
     */
    private BodyBean Body;
    /**
     * False until set, so a response that never sets this flag reads as a failure.
     */
    private boolean Succeed;
    private String Msg;
    private String ResultCode;

    /**
     * Builds the text by calling BodyBean.toString for Body, or prints "null" when Body is unset.
     * A null Msg shows as Msg='null', with the quotes kept.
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
     * Stores the given reference as it is, so changes made later to that BodyBean show up through
     * getBody.
     */
    public void setBody(BodyBean Body) {
        this.Body = Body;
    }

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
     * Carries the configuration values. Strings and lists stay null and Version stays 0 until
     * their setters run, and no field depends on another.
     */
    public static class BodyBean {
        /**
         * Plain int with no comparison logic here. An unset version reads as 0.
         */
        private int Version;
        private ImgSuffixBean ImgSuffix;
        private String ServerPhone;
        private PaymentsIsEnableBean PaymentsIsEnable;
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
         * Kept in whatever order it was set. The Sort value of each entry is not used to reorder
         * the list anywhere in this class.
         */
        private List<MainMenuBean> MainMenu;
        private List<String> ArtworkCommentExposeTexts;

        /**
         * Prints the string fields inside single quotes, so an unset ServerPhone appears as
         * ServerPhone='null'. ImgSuffix, PaymentsIsEnable and ArtworkQueryParams have no toString
         * of their own, so they print as class name and hash code. MainMenu prints its entries the
         * same way, for example [...MainMenuBean@1a2b].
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
                    ", ArtworkQueryParams=" + ArtworkQueryParams +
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

        public int getVersion() {
            return Version;
        }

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

        public void setArtworkQueryParams(ArtworkQueryParamsBean ArtworkQueryParams) {
            this.ArtworkQueryParams = ArtworkQueryParams;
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
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's menu.
         */
        public List<MainMenuBean> getMainMenu() {
            return MainMenu;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible through getMainMenu.
         */
        public void setMainMenu(List<MainMenuBean> MainMenu) {
            this.MainMenu = MainMenu;
        }

        public List<String> getArtworkCommentExposeTexts() {
            return ArtworkCommentExposeTexts;
        }

        /**
         * Stores the reference directly. A null argument clears the texts, and
         * getArtworkCommentExposeTexts then returns null.
         */
        public void setArtworkCommentExposeTexts(List<String> ArtworkCommentExposeTexts) {
            this.ArtworkCommentExposeTexts = ArtworkCommentExposeTexts;
        }

        /**
         * Twelve independent strings, one for each pairing of the four size names (larger, medium,
         * small, smaller) with the 1x, 2x and 3x multipliers. Nothing here picks an entry by
         * screen density; callers choose the getter.
         */
        public static class ImgSuffixBean {
            private String larger_1x;
            private String larger_2x;
            private String larger_3x;
            private String medium_1x;
            private String medium_2x;
            private String medium_3x;
            private String small_1x;
            private String small_2x;
            private String small_3x;
            private String smaller_1x;
            private String smaller_2x;
            private String smaller_3x;

            /**
             * Returns the stored string unchanged, or null if it was never set. The other eleven
             * getters work the same way.
             */
            public String getLarger_1x() {
                return larger_1x;
            }

            public void setLarger_1x(String larger_1x) {
                this.larger_1x = larger_1x;
            }

            public String getLarger_2x() {
                return larger_2x;
            }

            public void setLarger_2x(String larger_2x) {
                this.larger_2x = larger_2x;
            }

            public String getLarger_3x() {
                return larger_3x;
            }

            public void setLarger_3x(String larger_3x) {
                this.larger_3x = larger_3x;
            }

            public String getMedium_1x() {
                return medium_1x;
            }

            public void setMedium_1x(String medium_1x) {
                this.medium_1x = medium_1x;
            }

            public String getMedium_2x() {
                return medium_2x;
            }

            public void setMedium_2x(String medium_2x) {
                this.medium_2x = medium_2x;
            }

            public String getMedium_3x() {
                return medium_3x;
            }

            public void setMedium_3x(String medium_3x) {
                this.medium_3x = medium_3x;
            }

            public String getSmall_1x() {
                return small_1x;
            }

            public void setSmall_1x(String small_1x) {
                this.small_1x = small_1x;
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

            public String getSmaller_1x() {
                return smaller_1x;
            }

            public void setSmaller_1x(String smaller_1x) {
                this.smaller_1x = smaller_1x;
            }

            public String getSmaller_2x() {
                return smaller_2x;
            }

            public void setSmaller_2x(String smaller_2x) {
                this.smaller_2x = smaller_2x;
            }

            public String getSmaller_3x() {
                return smaller_3x;
            }

            public void setSmaller_3x(String smaller_3x) {
                this.smaller_3x = smaller_3x;
            }
        }

        /**
         * Four independent switches. Each one is false until set, so a payment method the response
         * never mentions reads as disabled.
         */
        public static class PaymentsIsEnableBean {
            private boolean Alipay;
            private boolean WeChatPay;
            private boolean ApplePay;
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
         * Four lists of option strings, each null until set and returned by reference without
         * copying.
         */
        public static class ArtworkQueryParamsBean {
            private List<String> Area;
            private List<String> Category;
            private List<String> Style;
            private List<String> Theme;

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
         * One main menu entry, holding a name, an address and an int Sort value.
         */
        public static class MainMenuBean {
            private String Name;
            private String Url;
            private int Sort;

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
             * Only returns the stored number. Any ordering by this value has to happen in the code
             * that reads the menu.
             */
            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }
        }
    }
}
