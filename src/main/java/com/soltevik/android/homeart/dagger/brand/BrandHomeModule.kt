/*
 * Supplies BrandHomeActivity's view model: Dagger first builds the factory from the stored brandId
 * and ArtHomeRepository, then hands that factory to provideViewModel.
 */
package com.soltevik.android.homeart.dagger.brand

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.arthome.ArtHomeRepository
import com.soltevik.android.homeart.ui.activity.BrandHomeActivity
import com.soltevik.android.homeart.ui.viewmodel.BrandHomeViewModel
import com.soltevik.android.homeart.ui.viewmodel.factory.BrandHomeViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class BrandHomeModule(
    /**
     * 品牌id
     *
     */
    private val brandId: Long,
    private val activity: BrandHomeActivity
) {

    /**
     * viewModel
     */
    @Provides
    fun provideViewModel(factory: BrandHomeViewModelFactory): BrandHomeViewModel {
        // The activity's ViewModelStore keeps one instance, so after a configuration change the
        // retained view model is returned and the new factory, with its brandId, goes unused.
        return ViewModelProviders.of(activity, factory)[BrandHomeViewModel::class.java]
    }

    @Provides
    fun provideFactory(artHomeRepository: ArtHomeRepository): BrandHomeViewModelFactory {
        return BrandHomeViewModelFactory(brandId, artHomeRepository)
    }

}
