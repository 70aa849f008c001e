/*
 * Loads stored app configuration when asked and publishes an artist index address to observers of
 * artistsIndexUrl.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.database.SoltevikDatabase

import kotlinx.coroutines.launch

class ArtistViewModel : ViewModel() {
    private val appConfigDao = SoltevikDatabase.getInstance().appConfigDao()

    val artistsIndexUrl = MutableLiveData<String>()

    fun getUrl() {
        viewModelScope.launch {
            val appConfigModels = appConfigDao.query()

            // Only the first config row is used and with no rows nothing is posted; a prefix P
            // yields P?appview=1.
            if (!appConfigModels.isNullOrEmpty()) artistsIndexUrl.postValue("${appConfigModels[0].artistUrlPrefix}?appview=1")
        }
    }
}
