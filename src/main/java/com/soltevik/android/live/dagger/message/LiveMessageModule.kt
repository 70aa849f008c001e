/*
 * Provides LiveMessagesViewModel: provideFactory pairs the live id with LiveRepository, and
 * provideViewModel resolves the instance through the fragment's ViewModelProvider.
 */
package com.soltevik.android.live.dagger.message

import androidx.lifecycle.ViewModelProviders
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.live.ui.fragment.LiveMessagesFragment
import com.soltevik.android.live.ui.vm.LiveMessagesViewModel
import com.soltevik.android.live.ui.vm.factory.LiveMessageViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class LiveMessageModule(private val liveId: Long,private val fragment: LiveMessagesFragment) {
    /**
     * This binding is unscoped, yet repeated requests yield one instance while the fragment's
     * ViewModelStore holds it; the factory runs only when none exists.
     */
    @Provides
    fun provideViewModel(factory: LiveMessageViewModelFactory):LiveMessagesViewModel =
        ViewModelProviders.of(fragment,factory)[LiveMessagesViewModel::class.java]

    @Provides
    fun provideFactory(liveRepository: LiveRepository) =
        LiveMessageViewModelFactory(liveId,liveRepository)
}
