/*
 * Declares a toMap extension function on QueryArtworkModel.
 */
package com.soltevik.android.core.feature.artwork.model

fun QueryArtworkModel.toMap() {

}
