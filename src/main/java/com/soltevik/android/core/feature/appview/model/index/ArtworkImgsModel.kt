package com.soltevik.android.core.feature.appview.model.index

import com.google.gson.annotations.SerializedName

//作品图片数据模型
data class ArtworkImgsModel(
    @SerializedName("file_name")
    val fileName:String, //文件名

    @SerializedName("size_width")
    val sizeWidth:Float, //宽度

    @SerializedName("size_height")
    val sizeHeight:Float, //高度

    @SerializedName("pixel_width")
    val pixelWidth:Float, //像素宽度

    @SerializedName("pixel_height")
    val pixelHeight:Float, //像素高度

    @SerializedName("is_main")
    val isMain:Boolean, //是否主图

    @SerializedName("is_detail_img")
    val isDetailImg:Boolean, //是否详情图
)
