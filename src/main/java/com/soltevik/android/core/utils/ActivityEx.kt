/*
 * Fragment-transaction shortcuts for a FragmentActivity: each helper opens its own transaction on
 * supportFragmentManager and commits it asynchronously, so several calls produce separate commits.
 */
package com.soltevik.android.core.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.addFragment(@IdRes container: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().add(container, fragment).commit()
}

fun FragmentActivity.showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().show(fragment).commit()
}

fun FragmentActivity.hideFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().hide(fragment).commit()
}
