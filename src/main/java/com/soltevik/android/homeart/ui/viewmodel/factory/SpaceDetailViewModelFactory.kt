/*
 * Lets ViewModelProvider build a SpaceDetailViewModel from a space id, a header image width, an
 * ArtHomeRepository and a TagDataUserCase, none of which the provider could supply by itself.
 */
package com.soltevik.android.homeart.ui.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltevik.android.core.feature.arthome.ArtHomeRepository
import com.soltevik.android.homeart.domain.TagDataUserCase
import com.soltevik.android.homeart.ui.viewmodel.SpaceDetailViewModel

class SpaceDetailViewModelFactory(private val spaceId: Long, private val headerImageWidth: Int, private val artHomeRepository: ArtHomeRepository, private val tagDataUserCase: TagDataUserCase): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when(modelClass) {
            // Arguments pass through in constructor order; any other class throws.
            SpaceDetailViewModel::class.java -> SpaceDetailViewModel(spaceId, headerImageWidth, artHomeRepository, tagDataUserCase)
            else -> throw IllegalArgumentException("Unknown viewModel class...")
        } as T
}
