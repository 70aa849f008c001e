package com.soltevik.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.feature.token.data.LoginRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class WebViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : ViewModel() {

    val loginWeb: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()

    fun loginWeb(decodeUrl: String, webLogin: Boolean) {
        viewModelScope.launch {
            val result = loginRepository.loginWeb(decodeUrl, webLogin)
            // A failure is posted as not logged in with the target unchanged, as the repository
            // does without a token, so the observer still loads the page.
            if (result is Result.Success)
                loginWeb.postValue(result.data)
            else
                loginWeb.postValue(Pair(false, decodeUrl))
        }
    }
}
