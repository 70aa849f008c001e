/*
 * Defers subclass setup until the fragment first resumes while not hidden, running lazyInit once
 * per view lifecycle.
 */
package com.soltevik.android.core.ui

import androidx.fragment.app.Fragment

abstract class BaseLazyFragment : Fragment() {

    private var isLoadedData: Boolean = false

    override fun onResume() {
        super.onResume()
        if (!isLoadedData && !isHidden) {
            lazyInit()
            isLoadedData = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset here so a recreated view runs lazyInit again.
        isLoadedData = false
    }

     abstract fun lazyInit()
}
