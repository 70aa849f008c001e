package com.soltevik.android.live.ui.fragment

import java.io.Serializable

/**
 * 直播主介绍界面数据模型
 */
data class IntroductionUiModel(
    val avatarUrl: String,
    val anchorName: String,
    val liveTitle: String,
    val liveDesc: String
) : Serializable
