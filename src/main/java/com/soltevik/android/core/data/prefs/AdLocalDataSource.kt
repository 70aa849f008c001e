/*
 * Persists one advertisement record in an injected SharedPreferences, with one key per field, and
 * rebuilds it on read. setAd writes every field in one editor and applies it asynchronously, or
 * wipes the preferences when given null. getAd reads the same keys back with empty or false
 * defaults, so a read after clearing gives an all-default model, never null.
 */
package com.soltevik.android.core.data.prefs

import android.content.SharedPreferences

import com.soltevik.android.core.feature.appConfig.model.AdvertisementModel

import javax.inject.Inject

class AdLocalDataSource @Inject constructor(private val prefs: SharedPreferences) {

    /**
     * Each string read falls back to an empty string when its key is absent, so the non-null
     * assertions hold for keys that were never written; imgUrl and localPath stay nullable.
     */
    fun getAd(): AdvertisementModel {
        return AdvertisementModel(
            appType = prefs.getString(KEY_APP_TYPE, "")!!,
            startTime = prefs.getString(KEY_START_TIME, "")!!,
            endTime = prefs.getString(KEY_END_TIME, "")!!,
            isRepeated = prefs.getBoolean(KEY_IS_REPEATED, false),
            url = prefs.getString(KEY_URL, "")!!,
            imgUrl = prefs.getString(KEY_IMG_URL, ""),
            enable = prefs.getBoolean(KEY_ENABLE, false),
            canClose = prefs.getBoolean(KEY_CAN_CLOSE, false),
            repeat = prefs.getBoolean(KEY_REPEAT, false),
            localPath = prefs.getString(KEY_LOCAL_PATH, "")
        )
    }

    /**
     * The elvis branch runs only for a null argument, because the editor returned by apply is
     * never null. That branch's clear removes every key in this preferences instance, not only the
     * ad keys.
     */
    fun setAd(value: AdvertisementModel?) {
        value?.run {
            prefs.edit().apply {
                putString(KEY_APP_TYPE, appType)
                putString(KEY_START_TIME, startTime)
                putString(KEY_END_TIME, endTime)
                putBoolean(KEY_IS_REPEATED, isRepeated)
                putString(KEY_URL, url)
                putString(KEY_IMG_URL, imgUrl)
                putBoolean(KEY_ENABLE, enable)
                putBoolean(KEY_CAN_CLOSE, canClose)
                putBoolean(KEY_REPEAT, repeat)
                putString(KEY_LOCAL_PATH, localPath)
                apply()
            }
        } ?: prefs.edit().run { clear().apply() }
    }

    companion object {
        const val YW_AD_PREFS = "YW_AD_PREFS"
        private const val KEY_APP_TYPE = "KEY_APP_TYPE"
        private const val KEY_START_TIME = "KEY_START_TIME"
        private const val KEY_END_TIME = "KEY_END_TIME"
        private const val KEY_IS_REPEATED = "KEY_IS_REPEATED"
        private const val KEY_URL = "KEY_URL"
        private const val KEY_IMG_URL = "KEY_IMG_URL"
        private const val KEY_ENABLE = "KEY_ENABLE"
        private const val KEY_CAN_CLOSE = "KEY_CAN_CLOSE"
        private const val KEY_REPEAT = "KEY_REPEAT"
        private const val KEY_LOCAL_PATH = "KEY_LOCAL_PATH"
    }
}
