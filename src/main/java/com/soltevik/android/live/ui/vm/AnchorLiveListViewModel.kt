/*
 * Loads the anchor live list and builds share payloads, publishing both through read-only LiveData
 * backed by private mutable holders. Each request runs on the IO dispatcher inside viewModelScope,
 * so it is cancelled when the view model is cleared.
 */
package com.soltevik.android.live.ui.vm

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.live.model.AnchorLiveModel
import com.soltevik.android.core.utils.compressQuality
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnchorLiveListViewModel @Inject constructor(
    private val liveRepository: LiveRepository,
) : ViewModel() {
    private val _anchorListData = MutableLiveData<List<AnchorLiveModel>>()
    private val _share = MutableLiveData<Pair<ByteArray, AnchorLiveModel>>()

    val anchorListData: LiveData<List<AnchorLiveModel>>
        get() = _anchorListData
    val share: LiveData<Pair<ByteArray, AnchorLiveModel>>
        get() = _share

    fun requestAnchorLiveData() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = liveRepository.getAnchorLives()
            when (result) {
                is Result.Success -> {
                    // postValue is needed because this runs on an IO thread; a non-success result
                    // posts nothing, so observers keep the previous list.
                    _anchorListData.postValue(result.data)
                }
                else -> {
                }
            }
        }
    }

    fun share(bitmap: Bitmap, model: AnchorLiveModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // The bitmap is compressed off the main thread and paired with its model, so the
            // observer gets both in one emission.
            _share.postValue(bitmap.compressQuality() to model)
        }
    }


    fun refresh() {
        requestAnchorLiveData()
    }
}
