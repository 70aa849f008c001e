/*
 * Builds a new WebViewComponent from the activity's coreCompoent on every call and injects the
 * activity.
 */
package com.soltevik.android.ui.activity.web

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.ui.activity.WebViewActivity

fun inject(activity: WebViewActivity) {
    DaggerWebViewComponent.builder()
        .coreComponent(coreCompoent(activity))
        .build()
        .inject(activity)
}
