/*
 * Holds the repository's current user in observable data, read once at construction.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.feature.user.model.UserModel
import javax.inject.Inject

class OpenVipViewModel @Inject constructor(private val loginRepository: LoginRepository) : ViewModel() {

    val user = MutableLiveData<UserModel>()

    init {
        updateUser()
    }

    private fun updateUser() {
        // setValue needs the main thread, and later repository changes are not reflected here.
        user.value = loginRepository.user
    }
}
