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
     * Only page 1 is requested, once, when the view model is created.
     */
    init {
        val page = 1
        requestHistoryData(page)
    }

    private fun requestHistoryData(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val historyArtworks = artworkRepository.historyArtworks(page)
            if (historyArtworks is Result.Success) {
                // A failed request or null data posts nothing, so the UI state stays unset.
                historyArtworks.data?.let { emitUi(it, false) }
            }
        }
    }

    private fun emitUi(historyData: List<HistoryModel>, loadMore: Boolean) {
        val uiModel = HistoryUiModel(historyData, loadMore)
        // postValue because this is called from the IO dispatcher.
        _uiState.postValue(uiModel)
    }
}
