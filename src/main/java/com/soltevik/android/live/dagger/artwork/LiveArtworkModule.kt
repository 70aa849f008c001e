/*
 * Supplies LiveArtworkViewModel: provideFactory pairs the live id with LiveRepository, and
 * provideViewModel fetches the instance through the fragment's ViewModelProvider.
 */
package com.soltevik.android.live.dagger.artwork

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.live.ui.fragment.LiveArtworkFragment
import com.soltevik.android.live.ui.vm.LiveArtworkViewModel
import com.soltevik.android.live.ui.vm.factory.LiveArtworkViewModelFatory
import dagger.Module
import dagger.Provides

@Module
class LiveArtworkModule(private val liveId: Long, private val fragment: LiveArtworkFragment) {
    /**
     * The fragment's ViewModelStore returns an existing LiveArtworkViewModel if it already holds
     * one, so the factory, and its liveId, only take effect on first creation.
     */
    @Provides
    fun provideViewModel(factory: LiveArtworkViewModelFatory):LiveArtworkViewModel =
        ViewModelProviders.of(fragment,factory)[LiveArtworkViewModel::class.java]

    @Provides
    fun provideFactory(liveRepository: LiveRepository) =
        LiveArtworkViewModelFatory(liveId,liveRepository)
}
