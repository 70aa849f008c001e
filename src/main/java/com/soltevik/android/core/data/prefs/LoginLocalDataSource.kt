/*
 * Stores the signed-in user's profile as separate SharedPreferences keys and rebuilds a UserModel
 * from them on every read. Setting user to a non-null value writes all fields and notifies the
 * registered listener. logout overwrites the fields with zero, false or null and notifies with
 * null. A stored id of zero marks the absence of a user, so both logout and a fresh install make
 * the getter return null. Nothing is cached, so each get reads the preferences again.
 */
package com.soltevik.android.core.data.prefs

import android.content.SharedPreferences

import com.soltevik.android.core.feature.user.model.UserModel

import javax.inject.Inject

class LoginLocalDataSource @Inject constructor(private val prefs: SharedPreferences) {
    /**
     * Callback fired after the stored user changes, with the new user, or with null after logout.
     */
    interface LocalDataListener {
        fun update(user: UserModel?)
    }

    /**
     * Holds only one listener: assigning a new one replaces the previous one, and null turns
     * notifications off.
     */
    var localDataListener: LocalDataListener? = null

    var user: UserModel?
    get() {
        // All fields are read before the id check. Strings default to empty, and numbers and flags
        // default to zero or false, when their keys are absent.
        val userId = prefs.getLong(KEY_USER_ID, 0L)
        val nickname = prefs.getString(KEY_USER_NICKNAME, "")
        val name = prefs.getString(KEY_USER_NAME, "")
        val gender = prefs.getString(KEY_USER_GENDER, "")
        val birthday = prefs.getString(KEY_USER_BIRTHDAY, "")
        val avatarUrl = prefs.getString(KEY_USER_AVATAR_URL, "")
        val phone = prefs.getString(KEY_USER_PHONE, "")
        val isAgent = prefs.getBoolean(KEY_USER_IS_AGENT, false)
        val agentCode = prefs.getString(KEY_USER_AGENTCODE, "")
        val isVip = prefs.getBoolean(KEY_USER_IS_VIP, false)
        val isWxBind = prefs.getBoolean(KEY_USER_IS_WXBIND, false)
        val wxNickName = prefs.getString(KEY_USER_WX_NICKNAME, "")
        val isWbBind = prefs.getBoolean(KEY_USER_IS_WBBIND, false)
        val wbNickName = prefs.getString(KEY_USER_WB_NICKNAME, "")
        val points = prefs.getInt(KEY_USER_POINTS, 0)
        val isArtist = prefs.getBoolean(KEY_USER_IS_ARTIST, false)
        val isAnchor = prefs.getBoolean(KEY_USER_IS_ANCHOR, false)
        val vipLevel = prefs.getInt(KEY_USER_VIP_LEVEL, 0)
        val vipExpireTime = prefs.getString(KEY_USER_VIP_EXPIRETIME, "")
        val vipLevelName = prefs.getString(KEY_USER_VIP_LEVELNAME, "")
        // An id of zero means there is no user. For example, after logout writes 0L this returns
        // null, even if other keys still hold values.
        if (userId == 0L) return null

        return UserModel(
            id = userId,
            nickname = nickname,
            name = name,
            gender = gender,
            birthday = birthday,
            headerImgUrl = avatarUrl,
            phone = phone,
            isAgent = isAgent,
            agentCode = agentCode,
            isVip = isVip,
            isWxBind = isWxBind,
            wxNickName = wxNickName,
            isWbBind = isWbBind,
            wbNickName = wbNickName,
            points = points,
            isArtist = isArtist,
            isAnchor = isAnchor,
            vipLevel = vipLevel,
            vipExpireTime = vipExpireTime,
            vipLevelName = vipLevelName

        )
    }

    set(value) {
        // A null assignment is ignored: nothing is cleared and the listener is not called, so
        // logout is the only way to remove the user.
        value?.let {
            prefs.edit().apply {
                putLong(KEY_USER_ID, it.id)
                putString(KEY_USER_NICKNAME, it.nickname)
                putString(KEY_USER_NAME, it.name)
                putString(KEY_USER_GENDER, it.gender)
                putString(KEY_USER_BIRTHDAY, it.birthday)
                putString(KEY_USER_AVATAR_URL, it.headerImgUrl)
                putString(KEY_USER_PHONE, it.phone)
                putBoolean(KEY_USER_IS_AGENT, it.isAgent)
                putString(KEY_USER_AGENTCODE, it.agentCode)
                putBoolean(KEY_USER_IS_VIP, it.isVip)
                putBoolean(KEY_USER_IS_WXBIND, it.isWxBind)
                putString(KEY_USER_WX_NICKNAME, it.wxNickName)
                putBoolean(KEY_USER_IS_WBBIND, it.isWbBind)
                putString(KEY_USER_WB_NICKNAME, it.wbNickName)
                putInt(KEY_USER_POINTS, it.points)
                putBoolean(KEY_USER_IS_ARTIST, it.isArtist)
                putBoolean(KEY_USER_IS_ANCHOR, it.isAnchor)
                putInt(KEY_USER_VIP_LEVEL, it.vipLevel)
                putString(KEY_USER_VIP_EXPIRETIME, it.vipExpireTime)
                putString(KEY_USER_VIP_LEVELNAME, it.vipLevelName)
                apply()
            }
            // Runs right after apply, which has already updated the in-memory map, so a listener
            // that reads user here sees the new values.
            localDataListener?.update(value)
        }
    }

    /**
     * Resets the listed keys instead of clearing the file, so keys outside this list in the same
     * preferences survive.
     */
    fun logout() {
        prefs.edit().apply {
            putLong(KEY_USER_ID, 0L)
            // Writing null for a string removes that key, so the getter falls back to its empty
            // default.
            putString(KEY_USER_NICKNAME, null)
            putString(KEY_USER_NAME, null)
            putString(KEY_USER_GENDER, null)
            putString(KEY_USER_BIRTHDAY, null)
            putString(KEY_USER_AVATAR_URL, null)
            putString(KEY_USER_PHONE, null)
            putBoolean(KEY_USER_IS_AGENT, false)
            putString(KEY_USER_AGENTCODE, null)
            putBoolean(KEY_USER_IS_VIP, false)
            putBoolean(KEY_USER_IS_WXBIND, false)
            putString(KEY_USER_WX_NICKNAME, null)
            putBoolean(KEY_USER_IS_WBBIND, false)
            putString(KEY_USER_WB_NICKNAME, null)
            putInt(KEY_USER_POINTS, 0)
            putBoolean(KEY_USER_IS_ARTIST, false)
            putBoolean(KEY_USER_IS_ANCHOR, false)
            putInt(KEY_USER_VIP_LEVEL, 0)
            putString(KEY_USER_VIP_EXPIRETIME, null)
            putString(KEY_USER_VIP_LEVELNAME, null)
            apply()
        }
        localDataListener?.update(null)
    }

    companion object {
        /**
         * Not read inside this class; the place that creates the injected prefs decides which file
         * they point at.
         */
        const val YW_USER_PREFS = "YW_ART_PREFS"

        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_USER_NICKNAME = "KEY_USER_NICKNAME"
        private const val KEY_USER_NAME = "KEY_USER_NAME"
        private const val KEY_USER_GENDER = "KEY_USER_GENDER"
        private const val KEY_USER_BIRTHDAY = "KEY_USER_BIRTHDAY"
        private const val KEY_USER_AVATAR_URL = "KEY_USER_AVATAR_URL"
        private const val KEY_USER_PHONE = "KEY_USER_PHONE"
        private const val KEY_USER_IS_AGENT = "KEY_USER_IS_AGENT"
        private const val KEY_USER_AGENTCODE = "KEY_USER_AGENTCODE"
        private const val KEY_USER_IS_VIP = "KEY_USER_IS_VIP"
        private const val KEY_USER_IS_WXBIND = "KEY_USER_IS_WXBIND"
        private const val KEY_USER_WX_NICKNAME = "KEY_USER_WX_NICKNAME"
        private const val KEY_USER_IS_WBBIND = "KEY_USER_IS_WBBIND"
        private const val KEY_USER_WB_NICKNAME = "KEY_USER_WB_NICKNAME"
        private const val KEY_USER_POINTS = "KEY_USER_POINTS"
        private const val KEY_USER_IS_ARTIST = "KEY_USER_IS_ARTIST"
        private const val KEY_USER_IS_ANCHOR = "KEY_USER_IS_ANCHOR"
        private const val KEY_USER_VIP_LEVEL = "KEY_USER_VIP_LEVEL"
        private const val KEY_USER_VIP_EXPIRETIME = "KEY_USER_VIP_EXPIRETIME"
        private const val KEY_USER_VIP_LEVELNAME = "KEY_USER_VIP_LEVELNAME"

    }
}
