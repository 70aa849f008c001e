package com.soltevik.android.mine.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.message.MessageRepository
import com.soltevik.android.core.feature.message.model.MessageItemModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageListViewModel @Inject constructor(private val messageRepository: MessageRepository) : ViewModel() {

    private var skip = 0

    private var rows = 10


    private val _messageData = MutableLiveData<MessageUiData>()

    private val _refreshProgress = MutableLiveData<Boolean>()

    private val _readMessage = MutableLiveData<Boolean>()

    val messageData: LiveData<MessageUiData>
        get() = _messageData


    val refreshProgress: LiveData<Boolean>
        get() = _refreshProgress


    val readMessage: LiveData<Boolean>
        get() = _readMessage

    init {
        getMessageData()
    }

    private fun getMessageData(refresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = messageRepository.getMessageList(skip, rows);
            if (result is Result.Success) {
                val data = result.data
                if (data != null) {
                    // A short page ends paging: with rows = 10, a page of 7 sets loadMoreEnd.
                    _messageData.postValue(MessageUiData(data, refresh, data.size < rows))
                }
            }
            // Cleared for every refresh, even when the fetch fails or returns null.
            if (refresh) {
                _refreshProgress.postValue(false)
            }
        }
    }

    fun loadMore() {
        skip += 10
        getMessageData()
    }

    fun refresh() {
        _refreshProgress.postValue(true)
        // Back to offset 0 so a refresh reloads the first page.
        skip = 0
        getMessageData(true)
    }

    fun readMessage(ids: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = messageRepository.readMessage(ids)
            _readMessage.postValue(result is Result.Success)
        }
    }


    fun readAllMessage(data: List<MessageItemModel>) {
        val messageIds = ArrayList<Long>()
        for (messageItemModel in data) {
            // Only unread ids are sent.
            if(!messageItemModel.haveRead) {
                messageIds.add(messageItemModel.id)
            }
        }
        // No request is made when every message is already read.
        if(messageIds.size  > 0) {
            readMessage(messageIds)
        }
    }

}
