/*
 * Exposes startup and main-screen data: badge counts from tip info, a version check and a popup
 * advertisement, each fetched on the IO dispatcher through its repository. Badge data goes into
 * _tipInfo, which getCartCount and getHaveUnRead expose as mapped streams. The version check and
 * the advertisement publish through emitUiState, which replaces the whole MainUiModel on the main
 * dispatcher. A version check that finds no newer build, or fails, sets requestAdvertisement
 * instead of an update event.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.prefs.PreferenceUtil
import com.soltevik.android.core.event.Event
import com.soltevik.android.core.feature.appConfig.AppConfigRepository
import com.soltevik.android.core.feature.appConfig.model.NewVersionModel
import com.soltevik.android.core.feature.appConfig.model.PopupAdvertisementModel
import com.soltevik.android.core.feature.appview.AppViewRepository
import com.soltevik.android.core.feature.appview.model.TipInfoModel
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.ui.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
    private val loginRepository: LoginRepository,
    private val appViewRepository: AppViewRepository,
) : BaseViewModel<MainUiModel>() {

    private val _tipInfo = MutableLiveData<TipInfoModel>()

    fun isLoggedIn(): Boolean {
        return loginRepository.isLoggedIn
    }

    fun afterLoggedIn(method: () -> Unit, unLoginMethod: () -> Unit): Boolean{
        return loginRepository.afterLoggedIn(method, unLoginMethod)
    }

    /**
     * Each call builds a new mapped LiveData, which emits only once tipInfo has posted a model.
     */
    fun getCartCount() = _tipInfo.map { it.cartCount }

    fun getHaveUnRead() = _tipInfo.map { it.haveUnRead }

    fun tipInfo(){
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = appViewRepository.tipInfo()) {
                is Result.Success -> {
                    // A null payload, like an error, posts nothing, so observers keep their
                    // previous counts.
                    result.data?.let { _tipInfo.postValue(it) }
                }
                is Result.Error -> {
                }
            }
        }
    }

    fun androidNewVersion(versionNumber: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = appConfigRepository.androidNewVersion(versionNumber)) {
                is Result.Success -> {
                    result.data?.let {
                        // Only a strictly newer build raises the update event; for example, a
                        // server 120 against a local 120 falls through to requestAdvertisement.
                        if (it.versionNum > versionNumber) {
                            emitUiState(hasNewVersion = Event(it))
                        } else {
                            emitUiState(requestAdvertisement = true)
                        }
                    }
                }
                else -> {
                    // Any non-success result still sets requestAdvertisement, so a failed version
                    // check does not hold back the advertisement step.
                    emitUiState(requestAdvertisement = true)
                }
            }
        }
    }

    fun popupAdvertisement(){
        // The delegate reads a preference that defaults to false, so no request is made unless
        // that flag has been stored as true.
        val isPopupAdvertisement by PreferenceUtil("is_popup_advertisement", false)
        if (!isPopupAdvertisement) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = appConfigRepository.popupAdvertisement()) {
                is Result.Success -> {
                    result.data?.let {
                        emitUiState(advertisement = Event(it))
                    }
                }
                is Result.Error -> {
                }
            }
        }
    }

    private suspend fun emitUiState(
        requestAdvertisement: Boolean = false,
        hasNewVersion: Event<NewVersionModel>? = null,
        advertisement: Event<PopupAdvertisementModel>? = null
    ) {
        // Callers run on the IO dispatcher, so the assignment is moved to the main dispatcher
        // first.
        withContext(Dispatchers.Main) {
            // Each emission builds a fresh model, so any field not passed reverts to its default;
            // emitting hasNewVersion, for example, also resets requestAdvertisement to false.
            _uiState.value = MainUiModel(
                requestAdvertisement,
                hasNewVersion,
                advertisement
            )
        }
    }
}
