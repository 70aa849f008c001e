/*
 * Hands out dialog and toast helpers through their getInstance factories; the toast helper
 * receives the Application given to this module's constructor, and neither binding is scoped.
 */
package com.soltevik.android.core.dagger.scope

import android.app.Application
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.ui.toast.ToastHelpper
import dagger.Module
import dagger.Provides

@Module
class HelpperModule(private val context: Application) {
    @Provides
    fun provideDialogHelpper(): DialogHelpper {
        return DialogHelpper.getInstance()
    }

    @Provides
    fun provideToastHelpper(): ToastHelpper {
        return ToastHelpper.getInstance(context)
    }
}
