/*
 * Creates a new wish component over the core component and injects the wish activity's fields.
 */
package com.soltevik.android.mine.dagger.wish

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.mine.ui.activity.WishActivity

fun inject(wishActivity: WishActivity) {
    DaggerWishComponent
        .builder()
        .coreComponent(coreCompoent(wishActivity))
        .build()
        .inject(wishActivity)
}
