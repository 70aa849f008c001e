package com.soltevik.android.core.feature.appview.model

import com.google.gson.annotations.SerializedName

/**
 * Description：用户消息提示
 */
class TipInfoModel(
    //是否有未读消息
    @SerializedName("HaveUnRead")
    val haveUnRead:Boolean,

    //购物车数量
    @SerializedName("CartCount")
    val cartCount:Int,
)
