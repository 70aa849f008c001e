/*
 * Supplies the replay view model. A factory is built from liveId and the live repository, and the
 * view model is obtained through it, scoped to the activity.
 */
package com.soltevik.android.live.dagger.replay

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.live.ui.activity.ReplayActivity
import com.soltevik.android.live.ui.vm.ReplayViewModel
import com.soltevik.android.live.ui.vm.factory.ReplayViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class ReplayModule(private val liveId: Long, private val activity: ReplayActivity) {

    @Provides
    fun provideViewModel(factory: ReplayViewModelFactory): ReplayViewModel {
        // If the activity already holds a ReplayViewModel, that instance is returned and the
        // factory goes unused.
        return ViewModelProviders.of(activity, factory).get(ReplayViewModel::class.java)
    }

    @Provides
    fun provideFactory(liveRepository: LiveRepository): ReplayViewModelFactory {
        return ReplayViewModelFactory(liveId, liveRepository)
    }

}
