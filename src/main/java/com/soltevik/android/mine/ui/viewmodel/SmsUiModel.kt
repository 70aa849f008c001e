/*
 * Holds a button's enabled flag and the time text shown with it.
 */
package com.soltevik.android.mine.ui.viewmodel

data class SmsUiModel (
    val buttonEnable:Boolean,
    val time:String
)
