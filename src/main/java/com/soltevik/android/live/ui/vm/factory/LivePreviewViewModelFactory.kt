/*
 * Builds LivePreviewViewModel for a ViewModelProvider, passing it the live id and live repository
 * given to this factory.
 */
package com.soltevik.android.live.ui.vm.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltevik.android.core.feature.live.LiveRepository
import com.soltevik.android.live.ui.vm.LivePreviewViewModel

class LivePreviewViewModelFactory(private val liveId: Long, private val liveRepository: LiveRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            // Asking for any class other than exactly LivePreviewViewModel ends in
            // IllegalArgumentException.
            LivePreviewViewModel::class.java -> LivePreviewViewModel(liveId, liveRepository)
            else -> throw IllegalArgumentException("Unknown viewModel class...")
        } as T
}
