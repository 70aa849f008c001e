/*
 * Narrows the injecting component contract to Service targets.
 */
package com.soltevik.android.core.dagger

import android.app.Service

interface BaseServiceComponent<in T : Service> : BaseComponent<T>
