/*
 * Applies SystemUI.fixSystemUI for every subclass after the base activity's onCreate setup.
 */
package com.soltevik.android.core.ui.activity

import android.os.Bundle
import com.soltevik.android.core.utils.SystemUI

abstract class BaseUIActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUI.fixSystemUI(this);
    }
}
