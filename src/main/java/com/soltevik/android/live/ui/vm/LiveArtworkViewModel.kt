/*
 * Fetches the artwork list for one live once, when the view model is created, and exposes it as
 * read-only LiveData.
 */
package com.soltevik.android.live.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.feature.live.LiveRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveArtworkViewModel(
    private val liveId: Long,
    private val liveRepository: LiveRepository
) : ViewModel() {
    private val _artworkData = MutableLiveData<List<ArtworkModel>>()

    val artworkData: LiveData<List<ArtworkModel>>
        get() = _artworkData

    init {
        // Runs on the IO dispatcher and posts only on success; on failure artworkData never gets a
        // value, and nothing here requests again, since liveId is fixed per instance.
        viewModelScope.launch(Dispatchers.IO) {
            val result = liveRepository.getLiveArtworkList(liveId)
            if (result is Result.Success) {
                _artworkData.postValue(result.data)
            }
        }
    }

}
