/*
 * Creates LivePlayViewModel for a ViewModelProvider from the stored live id, live repository and
 * user repository.
 */
package com.soltevik.android.live.ui.vm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.user.UserRepository
import com.soltevik.android.live.ui.vm.LivePlayViewModel

class LivePlayViewModelFactory(private val liveId: Long, private val liveRepository: LiveRepository, private val userRepository: UserRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            // The branch fires only for LivePlayViewModel itself; every other class throws
            // IllegalArgumentException before the unchecked cast to T.
            LivePlayViewModel::class.java -> LivePlayViewModel(liveId, liveRepository, userRepository)
            else -> throw IllegalArgumentException("Unknown viewModel class...")
        } as T
}
