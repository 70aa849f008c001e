/*
 * Provides CommodityActivity's view model: provideFactory combines the stored commodityId with the
 * artwork, app-view and user repositories into a factory, and provideViewModel uses that factory
 * to get the activity-scoped instance.
 */
package com.soltevik.android.homeart.dagger.commodity

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.appview.AppViewRepository
import com.soltevik.android.core.feature.artwork.ArtworkRepository
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.homeart.ui.activity.CommodityActivity
import com.soltevik.android.homeart.ui.viewmodel.CommodityViewModel
import com.soltevik.android.homeart.ui.viewmodel.factory.CommodityViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class CommodityModule(
    /**
     * 商品id
     *
     */
    private val commodityId: Long,
    private val activity: CommodityActivity
) {
    @Provides
    fun provideViewModel(factory: CommodityViewModelFactory): CommodityViewModel {
        // ViewModelProviders reuses a CommodityViewModel the activity already holds, so the
        // factory and its commodityId only apply when no instance exists yet.
        return ViewModelProviders.of(activity, factory)[CommodityViewModel::class.java]
    }

    @Provides
    fun provideFactory(
        artworkRepository: ArtworkRepository,
        appViewRepository: AppViewRepository,
        userRepository: UserRepository
    ): CommodityViewModelFactory {
        return CommodityViewModelFactory(
            commodityId,
            artworkRepository,
            appViewRepository,
            userRepository
        )
    }
}
