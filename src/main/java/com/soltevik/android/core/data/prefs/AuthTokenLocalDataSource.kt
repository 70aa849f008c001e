/*
 * Keeps the access and refresh tokens in memory and mirrors every change to SharedPreferences. One
 * process-wide instance comes from getInstance. Each token is loaded once at construction, and
 * later reads return the cached field rather than the stored value.
 */
package com.soltevik.android.core.data.prefs

import android.content.SharedPreferences

class AuthTokenLocalDataSource(private val prefs: SharedPreferences) {

    companion object {
        const val YW_AUTH_PREF = "YW_AUTH_PREF"
        private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
        private const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"

        @Volatile
        private var instance: AuthTokenLocalDataSource? = null

        /**
         * Double-checked locking: only the first call's prefs are used, and later calls return the
         * existing instance and ignore their argument.
         */
        fun getInstance(prefs: SharedPreferences) =
            instance ?: synchronized(this) {
                instance ?: AuthTokenLocalDataSource(prefs).also { instance = it }
            }
    }

    private var _accessToken: String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    var accessToken: String?
        set(value) {
            prefs.edit().run {
                _accessToken = value
                putString(KEY_ACCESS_TOKEN, value)
                apply()
            }
        }
        get() {
            return _accessToken
        }

    private var _refreshToken: String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    var refreshToken: String?
        set(value) {
            prefs.edit().run {
                _refreshToken = value
                putString(KEY_REFRESH_TOKEN, value)
                apply()
            }
        }
        get() {
            return _refreshToken
        }

    /**
     * Assigning null through the setters already clears the cache and writes each key. The outer
     * editor then writes the same nulls again before it applies.
     */
    fun clearData() {
        prefs.edit().run {
            accessToken = null
            refreshToken = null
            putString(KEY_ACCESS_TOKEN, null)
            putString(KEY_REFRESH_TOKEN, null)
            apply()
        }
    }
}
