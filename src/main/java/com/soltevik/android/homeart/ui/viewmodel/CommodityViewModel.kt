/*
 * Loads one artwork by its id on IO coroutines when the view model is created. For logged-in users
 * it also loads the cart count. Results are posted to private LiveData and exposed through mapped
 * LiveData. Mapping the artwork into a UI model also caches the editions, image, name, brand id
 * and the model itself. The share builder later reads those cached values.
 */
package com.soltevik.android.homeart.ui.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.appview.AppViewRepository
import com.soltevik.android.core.feature.appview.model.TipInfoModel
import com.soltevik.android.core.feature.appview.model.index.ArtEditionModel
import com.soltevik.android.core.feature.artwork.ArtworkRepository
import com.soltevik.android.core.feature.artwork.model.AnalysisModel
import com.soltevik.android.core.feature.artwork.model.ArtworkDetailModel
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.core.utils.compressQuality
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.homeart.data.ShareModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommodityViewModel @Inject constructor(
    private val commodityId: Long,
    private val artworkRepository: ArtworkRepository,
    private val appViewRepository: AppViewRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    fun requestData() {
        requestCommodity()
        if (userRepository.isLogged()) {
            requestCartNumber()
        }
    }

    var artworkModel: ArtworkDetailModel? = null
    var brandId = 0L

    private val _artworkModel = MutableLiveData<ArtworkDetailModel>()
    /**
     * The mapping runs only while this LiveData has an active observer. The cached fields are set
     * as a side effect of it, so they keep their defaults until something observes it.
     */
    val commodityUiMode: LiveData<CommodityUiModel> = Transformations.map(_artworkModel) {
        artworkModel = it
        emitUiModel(it)
    }
    val commodityAnalysis: LiveData<List<AnalysisModel>> = Transformations.map(_artworkModel) {
        it.analysis
    }

    private val _tipInfo = MutableLiveData<TipInfoModel>()
    val cartNumber: LiveData<Int> = Transformations.map(_tipInfo) {
        it.cartCount
    }

    val editions = mutableListOf<ArtEditionModel>()
    var mainImageUrl = ""
    var commodityName = ""

    fun requestCartNumber() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = appViewRepository.tipInfo()
            // Failed requests are ignored, so cartNumber keeps whatever it last emitted.
            if (result is Result.Success) {
                _tipInfo.postValue(result.data)
            }
        }
    }

    private fun requestCommodity() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = artworkRepository.artwork(commodityId)
            if (result is Result.Success) {
                // A successful result with null data posts nothing, so no UI model is produced.
                result.data?.let {
                    _artworkModel.postValue(it)
                }
            }
        }
    }

    private fun emitUiModel(commodity: ArtworkDetailModel): CommodityUiModel {
        val price = formatPrice(commodity.price)
        val marketPrice = formatPrice(commodity.originalPrice)
        val freight = formatPrice(commodity.freight)
        // 生成数据
        commodity.editions?.let { editions.addAll(it.toMutableList()) }
        mainImageUrl = commodity.imgUrl
        // A missing brand yields 0L rather than null.
        brandId = commodity.brand?.id ?: 0L
        commodityName = commodity.artworkName
        return CommodityUiModel(
            promiseList = commodity.promiseList,
            commodityImages = commodity.artworkImages,
            commodityName = commodityName,
            commodityIntroduce = commodity.introduction,
            price = price,
            originalPrice = marketPrice,
            freightPrice = freight,
            brandName = commodity.brand?.name ?: "",
            brandLogo = commodity.brand?.logo ?: "",
            brandIntroduce = commodity.brand?.introduce ?: "",
            showOriginalPrice = commodity.price != commodity.originalPrice
        )
    }

    private val _share = MutableLiveData<ShareModel>()
    val share = _share
    /**
     * Converts the drawable to a bitmap and compresses it off the main thread. Title and
     * description come from the fields cached by emitUiModel, so before the artwork arrives they
     * are empty strings.
     */
    fun compress(resource: Drawable) {
        viewModelScope.launch(Dispatchers.IO) {
            val model = ShareModel(
                url = "soltevik://art_detail?id=$commodityId",
                title = commodityName,
                desc = artworkModel?.recommend ?: "",
                thumbData = resource.toBitmap().compressQuality(),
                image = artworkModel?.imgUrl ?: ""
            )
            _share.postValue(model)
        }
    }

    // Runs after all properties above are initialized
    init {
        requestData()
    }
}
