/*
 * An Application subclass whose onCreate only calls super, with an empty companion.
 */
package com.soltevik.android.libs

import android.app.Application

class YwApplication: Application() {
    override fun onCreate() {
        super.onCreate()

    }

    companion object
}
