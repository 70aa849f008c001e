/*
 * Holds an injected SharedPreferences instance and defines no other members.
 */
package com.soltevik.android.core.data.prefs

import android.content.SharedPreferences

import javax.inject.Inject

class AppLocalDataSource @Inject constructor(private val prefs: SharedPreferences) {

}
