/*
 * Loads one space's detail from ArtHomeRepository on a background coroutine and publishes it
 * through a single LiveData source. The header, artwork list and recommendation streams are all
 * mapped from that source. Loading starts in init with the constructor id and can be repeated
 * through requestSpaceDetail. compress reads the stored id, brand name, name and header image to
 * build the share payload, so it reflects whichever space last loaded successfully.
 */
package com.soltevik.android.homeart.ui.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.arthome.ArtHomeRepository
import com.soltevik.android.core.feature.arthome.model.SpaceArtworkModel
import com.soltevik.android.core.feature.arthome.model.SpaceDetailModel
import com.soltevik.android.core.feature.arthome.model.SpaceListItemModel
import com.soltevik.android.core.utils.compressQuality
import com.soltevik.android.homeart.data.ShareModel
import com.soltevik.android.homeart.domain.TagDataUserCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpaceDetailViewModel(
    spaceId: Long,
    private val headerViewWidth: Int,
    private val artHomeRepository : ArtHomeRepository,
    private val tagDataUserCase: TagDataUserCase
) : ViewModel() {

    private val _spaceData = MutableLiveData<SpaceDetailModel>()

    val headerData: LiveData<HeaderUiModel> = Transformations.map(_spaceData) {
        // Tag positions come from tagDataUserCase, which is given the artworks, the header view
        // width fixed at construction, and the image's own width and height.
        HeaderUiModel(
            mainImage = it.mainImg,
            tagsData = tagDataUserCase(it.artworks, headerViewWidth, it.imgWidth, it.imgHeight)
        )
    }

    var artworksDataModel = mutableListOf<SpaceArtworkModel>()

    // Every loaded artwork list is also appended to artworksDataModel
    val artworksData: LiveData<List<SpaceArtworkModel>> = Transformations.map(_spaceData) {
        artworksDataModel.addAll(it.artworks?.toMutableList() ?: emptyList())
        it.artworks
    }
    val maybeLikeData: LiveData<List<SpaceListItemModel>> = Transformations.map(_spaceData) {
        it.recRooms
    }
    private val _share = MutableLiveData<ShareModel>()
    val share: MutableLiveData<ShareModel>
        get() = _share
    private var brandId: Long = 0
    /**
     * Holds the constructor id until a later request succeeds, so after a failed request the share
     * link still points at the previous space.
     */
    private var currentSpaceId: Long = spaceId
    private var brandName: String = ""
    var name: String = ""

    init {
        requestSpaceDetail(spaceId)
    }

    fun requestSpaceDetail(id : Long){
        viewModelScope.launch(Dispatchers.IO) {

            val result = artHomeRepository.spaceDetail(id)
            // Failures and null data are dropped silently: no field changes and nothing is posted.
            if (result is Result.Success) {
                result.data?.run {
                    // The fields are updated before postValue, so an observer reacting to the new
                    // data reads a matching id, brand and name.
                    this@SpaceDetailViewModel.currentSpaceId = id
                    this@SpaceDetailViewModel.brandId = this.brandId
                    this@SpaceDetailViewModel.brandName = this.brandName
                    this@SpaceDetailViewModel.name = this.name
                    val mainImage = this.mainImg
                    _spaceData.postValue(this)
                }
            }
        }
    }

    fun compress(resource: Drawable){
        viewModelScope.launch(Dispatchers.IO) {
            // Both coroutines run on Dispatchers.IO, which is why results leave through postValue.
            // A missing header image falls back to an empty string.
            var builder = ShareModel(
                "soltevik://${ConstantUrl.WEB_HOST}/arthome/SpaceDetails?id=${currentSpaceId}",
                brandName,
                name,
                resource.toBitmap().compressQuality(),
                headerData.value?.mainImage ?: ""
            )
            _share.postValue(builder)
        }
    }

}
