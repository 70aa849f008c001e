/*
 * Loads the user's wish artworks page by page from the artwork repository, starting with the first
 * page at construction. Each request runs on the IO dispatcher under a mutex and sends the skip
 * and rows values. The offset advances only when a request succeeds.
 */
package com.soltevik.android.mine.ui.viewmodel

import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.artwork.ArtworkRepository
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.ui.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WishViewModel @Inject constructor(
    private val artworkRepository: ArtworkRepository
) : BaseViewModel<WishUiModel>() {

    /**
     * Offset of the next page; with rows at 20 it goes 0, 20, 40 after each successful request.
     */
    private var _skip = 0
    private var _row = 20
    /**
     * Serializes requests so that overlapping calls cannot send the same skip or both advance it.
     */
    private val _pageMutex = Mutex()

    init {
        requestWishData(false)
    }

    fun requestWishData(refresh:Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _pageMutex.withLock {
                if (refresh) {
                    _skip = 0
                }
                val params = mutableMapOf<String,Int>()
                params["skip"] = _skip
                params["rows"] = _row
                val result = artworkRepository.wishArtwork(params)
                // A failed request leaves _skip unchanged and emits nothing, so the next call asks
                // for the same page again.
                if(result is Result.Success){
                    _skip += _row
                    val data = result.data
                    data?.run {
                        emitUiModel(data,!refresh)
                    }
                }
            }
        }
    }

    private fun emitUiModel(wishData:List<ArtworkModel>, loadMore:Boolean) {
        val uiModel = WishUiModel(wishData,loadMore)
        _uiState.postValue(uiModel)
    }
}
