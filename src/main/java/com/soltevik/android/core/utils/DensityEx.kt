/*
 * Converts dp and sp to pixels using the system Resources' display metrics, so no Context is
 * needed.
 */
package com.soltevik.android.core.utils

import android.content.res.Resources
import android.util.TypedValue

fun dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

@JvmName("floatDp2px")
fun Float.dp2px(): Float = dp2px(this)

fun sp2px(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
