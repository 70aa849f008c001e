/*
 * Reads the main menu from the first stored app-config row once, when the view model is created,
 * and publishes it through indexMenu.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.database.SoltevikDatabase
import com.soltevik.android.core.feature.appConfig.model.MainMenuModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IndexViewModel @Inject constructor() : ViewModel() {
    private val appConfigDao = SoltevikDatabase.getInstance().appConfigDao()

    val indexMenu = MutableLiveData<List<MainMenuModel>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val appConfigModels = appConfigDao.query()
            if (!appConfigModels.isNullOrEmpty()) {
                // With no config rows nothing is posted; postValue is needed because this runs on
                // the IO dispatcher.
                indexMenu.postValue(appConfigModels[0].mainMenu)
            }
        }
    }
}
