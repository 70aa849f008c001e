/*
 * Exposes download state to the UI through the base view model's state holder.
 */
package com.soltevik.android.core.download

import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.ui.BaseViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadViewModel @Inject constructor(private val downloadHelpper: DownloadHelpper, private val versionFile: File) : BaseViewModel<DownloadUiModel>() {
    val TAG = "DownloadViewModel"

    /**
     * Posts each new state on the main dispatcher, so it can be called from any coroutine; the
     * defaults describe an idle state with zero progress.
     */
    private suspend fun emit(downloading: Boolean = false, progress: Int = 0) {
        viewModelScope.launch(Dispatchers.Main) {
            DownloadUiModel(downloading, progress).let {
                _uiState.value = it
            }
        }
    }

    fun downloadNewVersion(url: String) {
    }

}
