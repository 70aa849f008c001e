/*
 * Fetches a page of history entries from the artwork repository on the IO dispatcher. It posts
 * them into the base class's UI state as a HistoryUiModel. Page 1 is requested at creation, and
 * callers may pass any page number. A failed result or null data posts nothing, so observers keep
 * the last state.
 */
package com.soltevik.android.mine.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.artwork.ArtworkRepository
import com.soltevik.android.core.feature.artwork.model.HistoryModel
import com.soltevik.android.core.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryViewModel @Inject constructor(private val artworkRepository: ArtworkRepository) :
    BaseViewModel<HistoryUiModel>() {

    /**
     * Page 1 is requested when the view model is created, and again on each pull to refresh.
     */
    init {
        val page = 1
        requestHistoryData(page)
    }

    fun requestHistoryData(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val historyArtworks = artworkRepository.historyArtworks(page)
            if (historyArtworks is Result.Success) {
                // loadMore is always passed as false from here.
                historyArtworks.data?.let { emitUi(it, false) }
            }
        }
    }

    private fun emitUi(historyData: List<HistoryModel>, loadMore: Boolean) {
        val uiModel = HistoryUiModel(historyData, loadMore)
        // postValue is needed because emitUi is called from an IO coroutine.
        _uiState.postValue(uiModel)
    }
}
