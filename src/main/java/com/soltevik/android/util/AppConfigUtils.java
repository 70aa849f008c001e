/*
 * Reads the app configuration, a JSON string kept in the first row of the local app-config table,
 * and parses it with Gson into a ConfigBean. Each public getter goes through getBody(), which goes
 * through getAppConfigBean(). The raw JSON text is cached in a static field once it is found
 * non-empty, but every call parses it again into new objects. A missing config, body or field
 * gives null, or 0 for the int getters.
 */
package com.soltevik.android.util;

import com.soltevik.android.login.bean.MainMenuBean;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltevik.android.api.entity.app_config.ArtworkQueryParamsBean;
import com.soltevik.android.api.entity.app_config.ConfigBean;
import com.soltevik.android.api.entity.app_config.ConfigBodyBean;
import com.soltevik.android.api.entity.app_config.ImgSuffixBean;
import com.soltevik.android.api.entity.app_config.PaymentsBean;
import com.soltevik.android.framework.db.app_config.YwAppConfig;
import com.soltevik.android.framework.db.app_config.YwAppConfigService;

import java.util.List;

/**
 * 默认接口信息工具
 */
public class AppConfigUtils {
    private static final String TAG = "AppConfigUtils";

    /**
     * Raw JSON cached by getAppConfigBean(). It stays null or empty until a database read returns
     * text, and once set it is never replaced, so later changes to the table are not seen by this
     * class.
     */
    private static String sAppConfigMessage;
    private static String sConfigMsg;

    /**
     * Queries all stored config rows and returns the config_msg of the first one, with no caching
     * of its own. A null or empty list gives "", which getAppConfigBean() treats as no config.
     */
    public static String getAppConfigMessage() {
        List<YwAppConfig> mYwAppConfig = YwAppConfigService.getInstance().queryAll();
        if (mYwAppConfig != null && mYwAppConfig.size() > 0) {
            sConfigMsg = mYwAppConfig.get(0).getConfig_msg();
            Log.d(TAG, "getAppConfigMessage App Config msg: " + sConfigMsg);
            return sConfigMsg;
        }
        return "";
    }

    public static ConfigBean getAppConfigBean() {

        Gson gson = new Gson();
        // Only go to the database when nothing is cached yet. TextUtils.isEmpty covers both null
        // and "", so while the table is empty every call runs the query again.
        if (TextUtils.isEmpty(sAppConfigMessage)) {
            sAppConfigMessage = getAppConfigMessage();
        }
        // Gson builds a new ConfigBean on each call, so callers never share an instance. Malformed
        // JSON makes fromJson throw JsonSyntaxException, which is not caught here, and the log
        // line parses first, so it would throw there.
        if (!TextUtils.isEmpty(sAppConfigMessage)) {
            Log.d(TAG, "getAppConfigBean: " + gson.fromJson(sAppConfigMessage, ConfigBean.class));
            return gson.fromJson(sAppConfigMessage, ConfigBean.class);
        }

        return null;
    }

    public static List<MainMenuBean> getMainMenuBean() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            List<MainMenuBean> mainMenu = configBodyBean.getMainMenu();
            if (mainMenu != null) {
                return mainMenu;
            }
        }
        return null;
    }

    /**
     * Shared step for the field getters: it returns null when there is no stored config or the
     * parsed config has no body, so each caller needs just one null check before reading a field.
     */
    private static ConfigBodyBean getBody() {
        ConfigBean configBean = getAppConfigBean();
        if (configBean != null) {
            ConfigBodyBean configBodyBean = configBean.getBody();
            if (configBodyBean != null) {
                return configBodyBean;
            }
        }
        return null;
    }


    public static List<MainMenuBean> getIndexMenuBean() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            List<MainMenuBean> indexMenu = configBodyBean.getIndexMenu();
            if (indexMenu != null) {
                return indexMenu;
            }
        }
        return null;
    }

    public static ImgSuffixBean getImgSuffixBean() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            ImgSuffixBean imgSuffix = configBodyBean.getImgSuffix();
            if (imgSuffix != null) {
                return imgSuffix;
            }
        }
        return null;
    }


    /**
     * The payments bean is read from the body's getPaymentsIsEnable field and returned as is, or
     * null when config, body or field is absent.
     */
    public static PaymentsBean getPaymentsBean() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            PaymentsBean paymentsIsEnable = configBodyBean.getPaymentsIsEnable();
            if (paymentsIsEnable != null) {
                return paymentsIsEnable;
            }
        }
        return null;
    }


    /**
     * The 0 fallback stands for a missing config, so a caller cannot tell it apart from a stored
     * version of 0.
     */
    public static int getVersion() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            return configBodyBean.getVersion();
        }
        return 0;
    }


    public static String getServerPhone() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            String serverPhone = configBodyBean.getServerPhone();
            if (serverPhone != null) {
                return serverPhone;
            }
        }
        return null;
    }


    public static String getWeChatOpenAppId() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            String weChatOpenAppId = configBodyBean.getWeChatOpenAppId();
            if (weChatOpenAppId != null) {
                return weChatOpenAppId;
            }
        }
        return null;
    }

    public static String getArtistUrlPrefix() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            String artistUrlPrefix = configBodyBean.getArtistUrlPrefix();
            if (artistUrlPrefix != null) {
                return artistUrlPrefix;
            }
        }
        return null;
    }

    /**
     * Each getBody() call parses the cached JSON anew, so this getter and the similar ones below
     * parse it twice per call. The result is null when either the body or the field is missing.
     */
    public static String getArtworkBigImgViewUrl() {
        String artworkBigImgViewUrl = null;
        if (getBody() != null) {
            artworkBigImgViewUrl = getBody().getArtworkBigImgViewUrl();
        }
        return artworkBigImgViewUrl;
    }

    public static String getAboutUsUrl() {
        String aboutUsUrl = null;
        if (getBody() != null) {
            aboutUsUrl = getBody().getAboutUsUrl();
        }
        return aboutUsUrl;
    }

    public static String getWeiboAddress() {
        String weiboAddress = null;
        if (getBody() != null) {
            weiboAddress = getBody().getWeiboAddress();
        }
        return weiboAddress;
    }

    public static String getArtistManageUrl() {
        String artistManageUrl = null;
        if (getBody() != null) {
            artistManageUrl = getBody().getArtistManageUrl();
        }
        return artistManageUrl;
    }

    public static String getMainSiteLoginUrl() {
        String loginUrl = null;
        if (getBody() != null) {
            loginUrl = getBody().getMainSiteLoginUrl();
        }
        return loginUrl;
    }

    public static String getMainSiteLogoutUrl() {
        String logoutUrl = null;
        if (getBody() != null) {
            logoutUrl = getBody().getMainSiteLogoutUrl();
        }
        return logoutUrl;
    }

    public static String getUserVouchersUrl() {
        String userVouchersUrl = null;
        if (getBody() != null) {
            userVouchersUrl = getBody().getUserVouchersUrl();
        }
        return userVouchersUrl;
    }

    public static List<String> getArtworkCommentExposeTexts() {
        List<String> artworkCommentExposeTexts = null;
        if (getBody() != null) {
            artworkCommentExposeTexts = getBody().getArtworkCommentExposeTexts();
        }
        return artworkCommentExposeTexts;
    }

    public static String getBonusMallUrl() {
        String bonusMallUrl = null;
        if (getBody() != null) {
            bonusMallUrl = getBody().getBonusMallUrl();
        }
        return bonusMallUrl;
    }

    public static String getAgentManagerUrl() {
        String agentManagerUrl = null;
        if (getBody() != null) {
            agentManagerUrl = getBody().getAgentManagerUrl();
        }
        return agentManagerUrl;
    }

    public static String getAgentEnterUrl() {
        String agentEnterUrl = null;
        if (getBody() != null) {
            agentEnterUrl = getBody().getAgentEnterUrl();
        }
        return agentEnterUrl;
    }

    /**
     * Sub-object holding the artwork filter lists. getArea, getCategory, getStyle and getTheme
     * each fetch it afresh through this method and return null when it is absent.
     */
    public static ArtworkQueryParamsBean getArtworkQueryParams() {
        ArtworkQueryParamsBean artworkQueryParamsBean = null;
        if (getBody() != null) {
            artworkQueryParamsBean = getBody().getArtworkQueryParams();
        }
        return artworkQueryParamsBean;
    }


    public static List<String> getArea() {
        ArtworkQueryParamsBean artworkQueryParams = getArtworkQueryParams();
        if (artworkQueryParams != null) {
            return artworkQueryParams.getArea();
        }
        return null;

    }


    public static List<String> getCategory() {
        ArtworkQueryParamsBean artworkQueryParams = getArtworkQueryParams();
        if (artworkQueryParams != null) {
            return artworkQueryParams.getCategory();
        }
        return null;
    }


    public static List<String> getStyle() {
        ArtworkQueryParamsBean artworkQueryParams = getArtworkQueryParams();
        if (artworkQueryParams != null) {
            return artworkQueryParams.getStyle();
        }
        return null;
    }


    public static List<String> getTheme() {
        ArtworkQueryParamsBean artworkQueryParams = getArtworkQueryParams();
        if (artworkQueryParams != null) {
            return artworkQueryParams.getTheme();
        }
        return null;
    }

    /**
     * Like getVersion(), this gives 0 when no config body is available.
     */
    public static int getOrderPayTimeout() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            return configBodyBean.getOrderPayTimeout();
        }
        return 0;
    }

    /**
     * Returns the body's member-benefit string directly, or null when there is no config body.
     */
    public static String getMemberbenefit() {
        ConfigBodyBean configBodyBean = getBody();
        if (configBodyBean != null) {
            return configBodyBean.getMemberbenefit();
        }
        return null;
    }


}
