/*
 * Immutable snapshot of the profile screen's user header and grid entries.
 */
package com.soltevik.android.mine.ui.viewmodel

import com.soltevik.android.mine.data.MineGridModel

data class MineUiModel(
    val avatar:String,
    val nickName:String,
    val vipLevelName:String,
    val vipLevel:Int,
    val gridData : List<MineGridModel>
)
