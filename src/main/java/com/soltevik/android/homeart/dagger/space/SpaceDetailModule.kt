/*
 * Supplies SpaceDetailActivity's view model: provideFactory passes spaceId, headerImageWidth,
 * ArtHomeRepository and a TagDataUserCase into SpaceDetailViewModelFactory, and provideViewModel
 * uses that factory with the activity's ViewModelProvider.
 */
package com.soltevik.android.homeart.dagger.space

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.arthome.ArtHomeRepository
import com.soltevik.android.homeart.domain.TagDataUserCase
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity
import com.soltevik.android.homeart.ui.viewmodel.SpaceDetailViewModel
import com.soltevik.android.homeart.ui.viewmodel.factory.SpaceDetailViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class SpaceDetailModule(
    /**
     * 空间id
     *
     */
    private val spaceId: Long,
    private val headerImageWidth: Int,
    private val activity: SpaceDetailActivity
) {
    @Provides
    fun provideViewModel(factory: SpaceDetailViewModelFactory): SpaceDetailViewModel {
        // Returns the instance the activity already holds, if there is one, so the spaceId and
        // headerImageWidth from a later injection do not reach a retained view model.
        return ViewModelProviders.of(activity, factory)[SpaceDetailViewModel::class.java]
    }

    @Provides
    fun provideFactory(
        artHomeRepository: ArtHomeRepository,
        tagDataUserCase: TagDataUserCase
    ): SpaceDetailViewModelFactory {
        return SpaceDetailViewModelFactory(spaceId, headerImageWidth, artHomeRepository, tagDataUserCase)
    }
}
