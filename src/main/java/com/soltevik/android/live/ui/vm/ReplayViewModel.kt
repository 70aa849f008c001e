/*
 * Loads the replay for one live session a single time, when the view model is created, and exposes
 * it as read-only LiveData for the screen to observe.
 */
package com.soltevik.android.live.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.live.model.LiveModel

import kotlinx.coroutines.launch

class ReplayViewModel(
    private val liveId: Long,
    private val liveRepository: LiveRepository
): ViewModel() {

    private val _replayData = MutableLiveData<LiveModel>()
    val replayData: LiveData<LiveModel>
        get() = _replayData

    init {
        viewModelScope.launch {
            val result = liveRepository.getLiveReplay(liveId)
            // Only a successful result posts a value; on any other result replayData never emits,
            // and no error is surfaced.
            if (result is Result.Success) {
                _replayData.postValue(result.data)
            }
        }
    }
}
