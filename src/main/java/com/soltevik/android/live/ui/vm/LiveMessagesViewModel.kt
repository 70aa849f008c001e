/*
 * Loads a live session's notice and messages concurrently when the view model is created, then
 * publishes them to observers as one list with the notice first. Failed repository calls yield an
 * empty list or no notice rather than an error.
 */
package com.soltevik.android.live.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.live.model.LiveMessageModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LiveMessagesViewModel(private val liveId: Long,
                            private val liveRepository: LiveRepository
): ViewModel() {
    private val _messagesData = MutableLiveData<List<LiveMessageModel>>()
    val messageData: LiveData<List<LiveMessageModel>> get() = _messagesData


    init {
        // Both requests start before either is awaited, so they run in parallel; postValue is used
        // because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val noticeDef = async { getNotice() }
            val messageDef = async { getMessage() }

            val notice = noticeDef.await()

            val messageList = messageDef.await().toMutableList()
            if (notice != null) {
                // Index 0 keeps the notice ahead of every message.
                messageList.add(0, notice)
            }
            _messagesData.postValue(messageList)
        }
    }

    private suspend fun getMessage(): List<LiveMessageModel> {
        val data = liveRepository.getLiveMessages(liveId)
        // A Success with null data and any non-Success result both become an empty list.
        return if (data is Result.Success) {
           data.data ?: emptyList()
        } else {
            emptyList()
        }
    }

    private suspend fun getNotice(): LiveMessageModel? {
        val data = liveRepository.getLiveNotice(liveId)
        // A Success with null data still produces a notice model, so only a non-Success result
        // omits the notice.
        return if (data is Result.Success) {
            val notice = data.data
            LiveMessageModel(0, "", notice?.msgContent ?: "", "",true, "", -1)
        } else {
            null
        }
    }

}
