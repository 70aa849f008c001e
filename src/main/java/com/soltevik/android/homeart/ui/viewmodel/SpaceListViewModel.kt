/*
 * Loads a paged list of spaces from the repository and publishes it through LiveData, with the
 * first page going to spaceList and later pages to loadMoreData. requestSpaceData fetches an
 * optional banner and the first page at the same time, then puts the banner first in the list.
 * loadMore moves the shared skip offset forward by 10 and posts the next page. refresh sets skip
 * back to 0 before reloading. skip and loadingMore are marked volatile because coroutines read and
 * write them.
 */
package com.soltevik.android.homeart.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.arthome.ArtHomeRepository
import com.soltevik.android.core.feature.arthome.model.BannerModel
import com.soltevik.android.homeart.data.SpaceListMultiModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SpaceListViewModel @Inject constructor(private val artHomeRepository: ArtHomeRepository) : ViewModel() {

    private val _spaceList = MutableLiveData<List<SpaceListMultiModel>>()
    val spaceList: LiveData<List<SpaceListMultiModel>>
        get() = _spaceList

    private val _loadMoreData = MutableLiveData<List<SpaceListMultiModel>>()
    val loadMoreData: LiveData<List<SpaceListMultiModel>>
        get() = _loadMoreData

    /**
     * Emits true whenever the posted first page has any rows, including a list that holds only the
     * banner row, and false when it is empty.
     */
    val loadMoreEnd: LiveData<Boolean> = Transformations.map(_spaceList) {
        !it.isNullOrEmpty()
    }
    @Volatile
    private var skip = 0

    @Volatile
    private var loadingMore = false

    fun requestSpaceData(showBanner: Boolean) {
        viewModelScope.launch {
            // Both requests run at the same time; when showBanner is false the banner result is
            // null and no banner row is added.
            val banner = async { if (showBanner) requestBanner() else null }
            val spaceList = async { requestSpaceList() }
            val spaceListValue = spaceList.await()
            val bannerValue = banner.await()
            bannerValue?.let {
                // The whole banner list becomes a single row at index 0.
                spaceListValue.add(0, SpaceListMultiModel(it, null, SpaceListMultiModel.ITEM_BANNER))
            }
            _spaceList.postValue(spaceListValue)
        }
    }

    private suspend fun requestBanner(): List<BannerModel>? {
        // Any result other than Success gives null, so a failed banner request just leaves out the
        // row.
        return when (val bannerData = artHomeRepository.getArtHomeBanner()) {
            is Result.Success -> {
                bannerData.data
            }
            else -> null
        }
    }

    private suspend fun requestSpaceList(
        showFull: Boolean = false,
        loadMoreIndicator: Boolean = false,
    ): MutableList<SpaceListMultiModel> {
        // Pages hold 10 rows starting at skip, so skip 20 asks for rows 20 to 29.
        val spaceResult = artHomeRepository.spaceList(skip, 10)
        val list = mutableListOf<SpaceListMultiModel>()
        // A failed request returns an empty list instead of an error.
        if (spaceResult is Result.Success) {
            spaceResult.data?.forEach { spaceListItemModel ->
                list.add(SpaceListMultiModel(null, spaceListItemModel, SpaceListMultiModel.ITEM_SPACE))
            }
        }
        return list
    }

    /**
     * 分页使用
     */
    fun loadMore() {
        // Stops page requests from overlapping; the finally block clears the flag even when the
        // request throws.
        if (loadingMore) return
        loadingMore = true
        // Advanced before requesting, so the second page starts at 10; an empty page steps it back.
        skip += 10
        val requested = skip
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = requestSpaceList(true)
                // Steps back only if nothing changed skip in the meantime, so an empty page at 20
                // returns skip to 10.
                if (list.isEmpty() && skip == requested) skip -= 10
                _loadMoreData.postValue(list)
            } finally {
                loadingMore = false
            }
        }
    }


    /**
     * 页面刷新
     */
    fun refresh(showBanner: Boolean) {
        skip = 0
        viewModelScope.launch(Dispatchers.IO) {
            // requestSpaceData starts its own coroutine in viewModelScope, so this launch returns
            // right away.
            requestSpaceData(showBanner)
        }
    }
}
