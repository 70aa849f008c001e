/*
 * Pages through the live list ten items at a time, keeping the current offset in _skip and posting
 * each page with its load-more flags. The coroutine starts on viewModelScope's main dispatcher and
 * only the repository call moves to IO, so _skip is read and written on the main thread.
 */
package com.soltevik.android.live.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.token.data.LoginRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveListViewModel @Inject constructor(
    private val liveRepository: LiveRepository,
    private val loginRepository: LoginRepository
) : ViewModel() {

    private var _skip: Int = 0
    private val _row: Int = 10
    private val _liveData = MutableLiveData<LiveListUiData>()
    private val _progress = MutableLiveData<Boolean>()

    val liveData: LiveData<LiveListUiData>
        get() = _liveData
    val isAnchor = loginRepository.isAnchor
    val progress: LiveData<Boolean>
        get() = _progress

    fun requestLiveData(loadMore: Boolean) {
        viewModelScope.launch {
            // The offset is committed only after success: with _skip at 20, a load-more asks for
            // skip 30 and stores it only if the call succeeds, so a failed load-more can be
            // retried at the same offset.
            val skip = _skip + if (loadMore) 10 else 0
            val result = withContext(Dispatchers.IO) { liveRepository.getLives(skip, _row) }
            when (result) {
                is Result.Success -> {
                    _skip = skip
                    // Null data posts nothing; an empty page sets loadMoreEnd.
                    result.data?.apply {
                        val nextPageData = LiveListUiData(
                            liveList = this,
                            loadMoreEnd = this.isEmpty(),
                            loadMore = loadMore
                        )
                        _liveData.postValue(nextPageData)
                    }
                }

                else -> {
                }
            }
            // Progress is cleared whether or not the request succeeded.
            _progress.postValue(false)
        }
    }


    fun refresh() {
        _skip = 0
        requestLiveData(false)
    }
}
