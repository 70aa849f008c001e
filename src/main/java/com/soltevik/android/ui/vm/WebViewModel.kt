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
            // Failures are ignored, so observers only receive successful results and a failed
            // request leaves the previous value in place.
            if (result is Result.Success)
                loginWeb.postValue(result.data)
        }
    }
}
