/*
 * Narrows the injecting component contract to Activity targets.
 */
package com.soltevik.android.core.dagger

import android.app.Activity

interface BaseActivityComponent<in T : Activity> : BaseComponent<T>
