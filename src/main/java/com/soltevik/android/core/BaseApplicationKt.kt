@file:JvmName("BaseApplicationKt")

package com.soltevik.android.core

import android.app.Activity
import android.app.Service

import androidx.fragment.app.Fragment

/**
 * All three return the one application-wide component, whatever the receiver.
 */
fun Activity.coreCompoent() = BaseApplication.coreComponent()

fun Fragment.coreCompoent() = BaseApplication.coreComponent()

fun Service.coreCompoent() = BaseApplication.coreComponent()

/**
 * The same component for callers that pass the activity, fragment or service as an argument.
 */
@JvmName("coreCompoentOf")
fun coreCompoent(@Suppress("UNUSED_PARAMETER") owner: Any) = BaseApplication.coreComponent()
