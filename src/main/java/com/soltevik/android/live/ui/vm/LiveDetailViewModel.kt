/*
 * Loads one live's detail on creation and publishes it as a LiveDetailUiModel through the base
 * class's UI state, while also keeping the loaded model in liveDetailData for direct reads. Share
 * requests turn a bitmap into bytes on the IO dispatcher and post them to share.
 */
package com.soltevik.android.live.ui.vm

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.event.Event
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.feature.user.model.UserModel
import com.soltevik.android.core.ui.BaseViewModel
import com.soltevik.android.core.utils.compressQuality
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveDetailViewModel(
    private val liveId: Long,
    private val liveRepository: LiveRepository,
    val loginRepository: LoginRepository,
) : BaseViewModel<LiveDetailUiModel>() {

    private val _share = MutableLiveData<ByteArray>()
    val isLoginIn = loginRepository.isLoggedIn
    /**
     * Read once at construction, so later login changes do not update this value.
     */
    val user: UserModel? = loginRepository.user

    var liveDetailData: LiveModel? = null

    private fun emit(liveData: Event<LiveModel>? = null) {
        val model = LiveDetailUiModel(liveData)
        _uiState.postValue(model)
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val result = liveRepository.getLiveDetail(liveId)
            when (result) {
                is Result.Success -> {
                    // The UI state is posted before liveDetailData is assigned; on a non-success
                    // result neither is set and liveDetailData stays null.
                    emit(Event(result.data))
                    liveDetailData = result.data
                }

                else -> {
                }
            }
        }
    }

    val share: LiveData<ByteArray>
        get() = _share

    fun share(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            _share.postValue(bitmap.compressQuality())
        }
    }
}
