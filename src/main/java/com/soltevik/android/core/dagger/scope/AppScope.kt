package com.soltevik.android.core.dagger.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 *Desc App级别的注解
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
