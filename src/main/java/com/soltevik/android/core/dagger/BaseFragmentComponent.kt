/*
 * Narrows the injecting component contract to Fragment targets.
 */
package com.soltevik.android.core.dagger

import androidx.fragment.app.Fragment

interface BaseFragmentComponent<in T : Fragment> : BaseComponent<T>
