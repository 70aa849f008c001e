/*
 * Backs the profile screen with the logged-in user and target URLs for the bonus mall, agent and
 * artist pages. Each open call reads the stored config, picks a URL from it and, where relevant,
 * from the user's flags, then posts that URL to its own LiveData.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soltevik.android.core.data.database.DatabaseDataSource
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.feature.user.model.UserModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val databaseDataSource: DatabaseDataSource,
) : ViewModel() {

    val user: MutableLiveData<UserModel> = MutableLiveData()
    val openBonusMall: MutableLiveData<String> = MutableLiveData()
    val openAgent: MutableLiveData<String> = MutableLiveData()
    val openArtist: MutableLiveData<String> = MutableLiveData()

    /**
     * The user is filled synchronously from the repository's current value, because updateUser
     * uses the main-thread value setter.
     */
    init {
        updateUser()
    }

    /**
     * This leaves user unchanged; observers see new data only after updateUser re-reads
     * loginRepository.user.
     */
    fun refreshToken(){
        viewModelScope.launch(Dispatchers.IO) {
            loginRepository.requestUser()
        }
    }

    fun updateUser(){
        user.value = loginRepository.user
    }

    fun openBonusMall(){
        viewModelScope.launch {
            // A null config posts nothing, so the observer gets no URL.
            databaseDataSource.queryConfig()?.apply {
                openBonusMall.postValue(this.bonusMallUrl)
            }
        }
    }

    fun openAgentUrl(){
        viewModelScope.launch {
            databaseDataSource.queryConfig()?.apply config@{
                // Without a loaded user nothing is posted; agents get the manager URL, everyone
                // else gets the enter URL.
                user.value?.apply {
                    if (this.isAgent) {
                        openAgent.postValue(this@config.agentManagerUrl)
                    } else {
                        openAgent.postValue(this@config.agentEnterUrl)
                    }
                }
            }
        }
    }

    fun openArtistUrl(){
        viewModelScope.launch {
            databaseDataSource.queryConfig()?.apply config@{
                user.value?.apply {
                    // Non-artists get no post at all, unlike openAgentUrl, which always picks one
                    // of two URLs.
                    if (isArtist){
                        openArtist.postValue(this@config.artistManageUrl)
                    }
                }
            }
        }
    }

}
