/*
 * Fetches the collection page from the app-view repository on the IO dispatcher and flattens it
 * into one ordered list of typed rows for a multi-type list. A success posts the flattened list to
 * collectionData, while an error posts nothing, so observers keep whatever value they last had.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.appview.AppViewRepository
import com.soltevik.android.core.feature.appview.model.collection.CollectionModel
import com.soltevik.android.data.FamousMultiModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionViewModel @Inject constructor(
    private val appViewRepository: AppViewRepository
) :
    ViewModel() {
    private val _collectionData = MutableLiveData<List<FamousMultiModel>>()
    val collectionData: LiveData<List<FamousMultiModel>>
        get() = _collectionData

    fun requestCollectionData() {
        // postValue is required below because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val requestResult = appViewRepository.collectionView()) {
                is Result.Success -> {
                    // A null payload posts null rather than an empty list.
                    _collectionData.postValue(requestResult.data?.let { convertData(it) })
                }
                is Result.Error -> {
                }
            }
        }
    }

    // Item types: 0 = title, 1 = banner, 2 = artwork, 3 = gallery logo
    private fun convertData(data: CollectionModel): List<FamousMultiModel> {
        // The order is fixed as banner, a heading, every artwork, a second heading, then every
        // gallery logo; for example 3 artworks and 2 logos give 8 rows.
        return mutableListOf<FamousMultiModel>().also {
            it.add(FamousMultiModel(bannerImage = data.bannerImage, itemType = 1))
            it.add(FamousMultiModel(title = "专业推荐", itemType = 0))
            data.artworks.forEach { artwork ->
                it.add(FamousMultiModel(artwork = artwork, itemType = 2))
            }
            it.add(FamousMultiModel(title = "合作机构", itemType = 0))
            data.galleryLogos.forEach { logo ->
                it.add(FamousMultiModel(galleryLogo = logo, itemType = 3))
            }
        }
    }
}
