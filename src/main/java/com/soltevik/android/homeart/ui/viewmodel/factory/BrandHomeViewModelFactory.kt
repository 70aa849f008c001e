/*
 * Builds BrandHomeViewModel instances bound to one brand id and repository, so a ViewModelProvider
 * can create the view model with constructor arguments it cannot supply itself.
 */
package com.soltevik.android.homeart.ui.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltevik.android.core.feature.arthome.ArtHomeRepository
import com.soltevik.android.homeart.ui.viewmodel.BrandHomeViewModel

class BrandHomeViewModelFactory(private val brandId: Long, private val artHomeRepository: ArtHomeRepository): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when(modelClass) {
            // Matching is by exact class equality, so a subclass of BrandHomeViewModel is
            // rejected.
            BrandHomeViewModel::class.java -> BrandHomeViewModel(brandId, artHomeRepository)
            else -> throw IllegalArgumentException("Unknown viewModel class...")
        } as T
}
