/*
 * Supplies ViewModelProvider with a CommodityViewModel built from one commodity id and three
 * repositories; the provider calls create only when its store holds no instance for the key.
 */
package com.soltevik.android.homeart.ui.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltevik.android.core.feature.appview.AppViewRepository
import com.soltevik.android.core.feature.artwork.ArtworkRepository
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.homeart.ui.viewmodel.CommodityViewModel

class CommodityViewModelFactory(private val commodityId: Long, private val artworkRepository: ArtworkRepository, private val appViewRepository: AppViewRepository, private val userRepository: UserRepository): ViewModelProvider.Factory {
    /**
     * Any other requested class throws IllegalArgumentException; the final cast to T is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when(modelClass) {
            CommodityViewModel::class.java -> CommodityViewModel(commodityId, artworkRepository, appViewRepository, userRepository)
            else -> throw IllegalArgumentException("Unknown viewModel class...")
        } as T
}
