/*
 * Supplies the live-play view model. The factory receives the stored liveId and two repositories,
 * and the view model is then obtained through that factory, scoped to the activity.
 */
package com.soltevik.android.live.dagger.play

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.live.ui.activity.LivePlayActivity
import com.soltevik.android.live.ui.vm.LivePlayViewModel
import com.soltevik.android.live.ui.vm.factory.LivePlayViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class LivePlayModule(private val liveId: Long, private val activity: LivePlayActivity) {

    @Provides
    fun provideViewModel(factory: LivePlayViewModelFactory): LivePlayViewModel {
        // ViewModelProviders returns the instance already stored for this activity if one exists.
        // The factory, and so liveId, is used only on first creation; after a configuration change
        // the existing view model is reused.
        return ViewModelProviders.of(activity, factory).get(LivePlayViewModel::class.java)
    }

    @Provides
    fun provideFactory(liveRepository: LiveRepository, userRepository: UserRepository)
            : LivePlayViewModelFactory {
        return LivePlayViewModelFactory(liveId, liveRepository, userRepository)
    }

}
