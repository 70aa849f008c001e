/*
 * Provides a LiveDetailViewModel held in the activity's ViewModelStore, built by a factory
 * carrying the live id plus the live and login repositories.
 */
package com.soltevik.android.live.dagger.detail

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.live.ui.activity.LiveDetailActivity
import com.soltevik.android.live.ui.vm.LiveDetailViewModel
import com.soltevik.android.live.ui.vm.factory.LiveDetailViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class LiveDetailModule(private val liveId: Long, private val detailActivity: LiveDetailActivity) {

    @Provides
    fun provideViewModel(factory: LiveDetailViewModelFactory): LiveDetailViewModel {
        // Returns the stored ViewModel if the activity already has one, for example after
        // rotation, so a later liveId never replaces it.
        return ViewModelProviders.of(detailActivity,factory).get(LiveDetailViewModel::class.java)
    }

    @Provides
    fun provideFactory(liveRepository: LiveRepository,loginRepository: LoginRepository) =
        LiveDetailViewModelFactory(liveId,liveRepository,loginRepository)
}
