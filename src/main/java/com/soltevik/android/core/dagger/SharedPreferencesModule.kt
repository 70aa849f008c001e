/*
 * Dagger module that returns the private preference file named by its constructor argument, read
 * through the application context; the provider is unscoped.
 */
package com.soltevik.android.core.dagger

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

@Module
class SharedPreferencesModule(val context: Context, val name: String) {

    @Provides
    fun provideSharedPreferences(): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            name,
            Context.MODE_PRIVATE
        )
    }
}
