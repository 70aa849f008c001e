/*
 * Signs the user out of the shared login context singleton and then the login repository, in that
 * order.
 */
package com.soltevik.android.ui.vm

import androidx.lifecycle.ViewModel
import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.libs.user.LoginContext
import javax.inject.Inject

class SettingViewModel @Inject constructor(private val loginRepository: LoginRepository) : ViewModel() {

    fun logout() {
        LoginContext.getInstance().logout()
        loginRepository.logout()
    }

}
