/*
 * Builds the profile screen state from the repository's logged-in user, once at construction and
 * again on each updateUser call, and publishes it through the base class's UI state; logout only
 * delegates to the repository.
 */
package com.soltevik.android.mine.ui.viewmodel

import com.soltevik.android.core.feature.token.data.LoginRepository
import com.soltevik.android.core.ui.BaseViewModel
import com.soltevik.android.mine.data.MineGridModel

import javax.inject.Inject

class MineViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseViewModel<MineUiModel>() {

    init {
        updateUser()
    }

    fun logout() {
        loginRepository.logout()
    }

    fun updateUser() {
        // With no logged-in user the block is skipped and no state is emitted, so the previous
        // state stays.
        loginRepository.user?.run {
            val nickName = if (nickname.isNullOrEmpty()) "未设置" else nickname
            val avatar = if (headerImgUrl.isNullOrEmpty()) "" else headerImgUrl
            var vipLeveName ="立即成为VIP"
            // Non-VIP users get level -1 and the prompt label, which VIP users also keep when
            // their level name is null.
            var vipLevel = -1
            if (isVip) {
                vipLeveName = vipLevelName ?: vipLeveName
                vipLevel = this.vipLevel
            }
            emitUiModel(avatar,nickName,vipLeveName,vipLevel,
            MineGridModel.createGridData(this))
        }
    }

    private fun emitUiModel(avatar:String, nickName:String, vipLeveName: String, vipLevel: Int, gridData: List<MineGridModel>){
        _uiState.value = MineUiModel(avatar = avatar, nickName = nickName, vipLevelName = vipLeveName,vipLevel = vipLevel,gridData = gridData)
    }

}
