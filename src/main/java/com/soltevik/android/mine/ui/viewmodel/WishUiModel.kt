/*
 * One emitted page of wish artworks and whether it came from paging.
 */
package com.soltevik.android.mine.ui.viewmodel

import com.soltevik.android.core.feature.artwork.model.ArtworkModel

data class WishUiModel(
    val wishData :List<ArtworkModel>,
    val loadMore : Boolean
)
