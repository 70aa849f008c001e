package com.soltevik.android.core.dagger.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 *Desc Fragment 和Activity级别的注解
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
