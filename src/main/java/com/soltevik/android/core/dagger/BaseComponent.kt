/*
 * Component contract whose inject fills a target; in makes it contravariant.
 */
package com.soltevik.android.core.dagger

interface BaseComponent<in T> {

    fun inject(target : T)

}
