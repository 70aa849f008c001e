/*
 * Builds LiveDetailViewModel for a ViewModelProvider and hands it the live id along with the live
 * and login repositories held by this factory.
 */
package com.soltevik.android.live.ui.vm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.live.ui.vm.LiveDetailViewModel

class LiveDetailViewModelFactory(private val liveId: Long, private val liveRepository: LiveRepository, private val loginRepository: LoginRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            // Only an exact match on LiveDetailViewModel is created; any other requested class
            // throws, and the result is cast to T unchecked.
            LiveDetailViewModel::class.java -> LiveDetailViewModel(liveId, liveRepository, loginRepository)
            else -> throw IllegalArgumentException("Unknown viewModel class...")
        } as T
}
