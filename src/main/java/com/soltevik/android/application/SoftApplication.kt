package com.soltevik.android.application

import android.app.Activity

import com.google.android.gms.analytics.Tracker
import com.soltevik.android.core.BaseApplication
import com.soltevik.android.core.data.database.SoltevikDatabase
import com.soltevik.android.core.utils.getVersionName
import com.soltevik.android.framework.db.AppConfig
import com.soltevik.android.framework.db.ArtworkQueryParamsBean
import com.soltevik.android.framework.db.DBHelper
import com.soltevik.android.framework.spfs.SharedPrefHelper
import com.soltevik.android.login.bean.MainMenuBean

import kotlinx.coroutines.runBlocking

import java.util.UUID

/**
 * The app's Application. It keeps the open screens for quit and exitToMainActivity, and serves
 * the image suffixes and menus of the server config that the splash screen stores.
 */
class SoftApplication : BaseApplication() {

    companion object {
        lateinit var softApplication: SoftApplication

        /**
         * Screens that are open; quit finishes them all.
         */
        @JvmField
        val unDestroyActivityList: MutableList<Activity> = ArrayList()

        /**
         * A random id made on first use and then kept in the preferences, so it stays the same
         * for this install.
         */
        @JvmStatic
        fun getIMEIForPhone(): String {
            val helper = SharedPrefHelper.getInstance()
            var guid = helper.getGUID()
            if (guid == "unkown") {
                guid = UUID.randomUUID().toString()
                helper.setGUID(guid)
            }
            return guid
        }
    }

    private var appConfig: AppConfig? = null
    private var mainMenuList: List<MainMenuBean> = ArrayList()
    private var tracker: Tracker? = null

    override fun onCreate() {
        super.onCreate()
        softApplication = this
        // FrameFragment and the old screens load images through Universal Image Loader.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
            .init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this))
    }

    /**
     * Finishes every open screen.
     */
    fun quit() {
        for (activity in ArrayList(unDestroyActivityList)) {
            activity.finish()
        }
        unDestroyActivityList.clear()
    }

    /**
     * Finishes every open screen above the main one, the root of the task, so that it comes to
     * the front.
     */
    fun exitToMainActivity() {
        for (activity in ArrayList(unDestroyActivityList)) {
            if (!activity.isTaskRoot) {
                activity.finish()
                unDestroyActivityList.remove(activity)
            }
        }
    }

    fun getAppVersionName(): String = getVersionName()

    @Suppress("DEPRECATION")
    val appVersionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    /**
     * Logged in when a user is stored, or when the old login screens set the login flag.
     */
    fun getIsAppLogin(): Boolean =
        coreComponent.provideLocalUser().user != null || SharedPrefHelper.getInstance().getAppLoginState()

    fun getDefaultTracker(): Tracker {
        if (tracker == null) {
            tracker = Tracker()
        }
        return tracker!!
    }

    /**
     * The stored server config as image suffixes and links. Until the splash screen has stored
     * one, every value is empty.
     */
    fun getAppConfigPic(): AppConfig {
        appConfig?.let { return it }
        val model = runBlocking { SoltevikDatabase.getInstance().appConfigDao().query() }.firstOrNull()
            ?: return AppConfig(0, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, false, false, false)
        val s = model.imgSuffix
        val pay = model.paymentsIsEnable
        val config = AppConfig(1, model.version, s.larger_1x, s.larger_2x, s.larger_3x, s.medium_1x, s.medium_2x,
            s.medium_3x, s.small_1x, s.small_2x, s.small_3x, s.smaller_1x, s.smaller_2x, s.smaller_3x,
            model.serverPhone, model.artistUrlPrefix, model.artworkBigImgViewUrl, model.aboutUsUrl,
            pay.alipay, pay.weChatPay, pay.applePay, pay.offline)
        mainMenuList = model.mainMenu.map { MainMenuBean(it.name, it.url, it.sort) }
        appConfig = config
        return config
    }

    fun getMainMenuList(): List<MainMenuBean> {
        getAppConfigPic()
        return mainMenuList
    }

    val medium_2x: String
        get() = getAppConfigPic().medium_2x

    val medium_3x: String
        get() = getAppConfigPic().medium_3x

    val larger_2x: String
        get() = getAppConfigPic().larger_2x

    // For the older screens: the pay screen's VIP flag, the address of the order being placed,
    // their database, the artwork filter lists it keeps, and closing the screens behind the newest.
    @set:JvmName("setIsVipPay")
    var isVipPay = false
    var addressIdForBuy = 0
    fun getDBHelper(): DBHelper = DBHelper.getHelper(this)
    fun getQueryParmas(): ArtworkQueryParamsBean? = getDBHelper().queryParamsDao.queryForAll().firstOrNull()
    fun closeActivitys() {
        val newest = unDestroyActivityList.lastOrNull()
        for (activity in ArrayList(unDestroyActivityList)) {
            if (activity !== newest && !activity.isTaskRoot) {
                activity.finish()
                unDestroyActivityList.remove(activity)
            }
        }
    }
}
