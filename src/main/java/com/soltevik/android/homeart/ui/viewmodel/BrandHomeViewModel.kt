/*
 * Loads one brand's details when created and builds share data for that brand page. The init block
 * fetches the brand on the IO dispatcher, posts it to brandData and keeps a copy in brandModel.
 * compress later reads that copy for the share title, description and cover image, so if it runs
 * before the fetch succeeds, those fields fall back to empty strings.
 */
package com.soltevik.android.homeart.ui.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.arthome.ArtHomeRepository
import com.soltevik.android.core.feature.arthome.model.BrandModel
import com.soltevik.android.core.utils.compressQuality
import com.soltevik.android.homeart.data.ShareModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandHomeViewModel(
    private val brandId: Long,
    private val artHomeRepository: ArtHomeRepository

) : ViewModel() {

    /**
     * Written by the init coroutine and read by compress; stays null until the fetch succeeds.
     */
    private var brandModel: BrandModel? = null

    private val _progress = MutableLiveData<Boolean>()

    private val _brandData = MutableLiveData<BrandModel>()
    val brandData: LiveData<BrandModel>
        get() = _brandData

    private val _share = MutableLiveData<ShareModel>()

    val share: MutableLiveData<ShareModel>
        get() = _share

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val result = artHomeRepository.brand(brandId)
            // A failed fetch is dropped silently: brandData gets no value and brandModel stays
            // null.
            if (result is Result.Success) {
                _brandData.postValue(result.data)
                brandModel = result.data
            }
        }

    }

    fun compress(drawable: Drawable?) {
        viewModelScope.launch(Dispatchers.IO) {
            val url = ConstantUrl.WEB_HOST
            val uri = "soltevik://$url/arthome/Brandlist?id=$brandId"
            val title = brandModel?.brandName ?: ""
            val desc = brandModel?.brandIntroduce ?: ""
            // A null drawable gives an empty thumbnail byte array instead of failing the share.
            val thumbData = drawable?.toBitmap()?.compressQuality() ?: byteArrayOf()
            val thumbUrl = ConstantUrl.cdn("https://cdn.gallery.example" + (brandModel?.coverImg ?: ""))
            _share.postValue(ShareModel(uri, title, desc, thumbData, thumbUrl))
        }

    }

}
