/*
 * Carries one frame record decoded from JSON by Gson, holding its id, name, unit price, two image
 * strings, a sample resolution and the position and size values for eight layers. Each field is
 * read-only, and the class is Serializable so a whole record can be passed on as one object.
 */
package com.soltevik.android.api.entity.cart

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FrameBean(

        @SerializedName("Id")
        val id:Long,

        @SerializedName("Name")
        val name:String,

        @SerializedName("UnitPrice")
        val unitPrice:Double,

        @SerializedName("ThumImg")
        val thumImg:String,

        @SerializedName("SampleImg")
        val sampleImg:String,

        //样式图分辨率
        @SerializedName("sampleResolution")
        val sampleResolution:Double,

        //A图层参数
        @SerializedName("A1Top")
        val a1Top:Int,
        @SerializedName("A1Left")
        val a1Left:Int,
        @SerializedName("A1Width")
        val a1Width:Int,
        @SerializedName("A1Height")
        val a1Height:Int,
        @SerializedName("A1CoverX")
        val a1CoverX:Int,
        @SerializedName("A1CoverY")
        val a1CoverY:Int,

        @SerializedName("A2Top")
        val a2Top:Int,
        @SerializedName("A2Left")
        val a2Left:Int,
        @SerializedName("A2Width")
        val a2Width:Int,
        @SerializedName("A2Height")
        val a2Height:Int,
        @SerializedName("A2CoverX")
        val a2CoverX:Int,
        @SerializedName("A2CoverY")
        val a2CoverY:Int,

        @SerializedName("A3Top")
        val a3Top:Int,
        @SerializedName("A3Left")
        val a3Left:Int,
        @SerializedName("A3Width")
        val a3Width:Int,
        @SerializedName("A3Height")
        val a3Height:Int,
        @SerializedName("A3CoverX")
        val a3CoverX:Int,
        @SerializedName("A3CoverY")
        val a3CoverY:Int,

        @SerializedName("A4Top")
        val a4Top:Int,
        @SerializedName("A4Left")
        val a4Left:Int,
        @SerializedName("A4Width")
        val a4Width:Int,
        @SerializedName("A4Height")
        val a4Height:Int,
        @SerializedName("A4CoverX")
        val a4CoverX:Int,
        @SerializedName("A4CoverY")
        val a4CoverY:Int,

        //B1-4图层
        @SerializedName("B1Top")
        val b1Top:Int,
        @SerializedName("B1Left")
        val b1Left:Int,
        @SerializedName("B1Width")
        val b1Width:Int,
        @SerializedName("B1Height")
        val b1Height:Int,
        @SerializedName("B1RenderType")
        val b1RenderType:Int,

        @SerializedName("B2Top")
        val b2Top:Int,
        @SerializedName("B2Left")
        val b2Left:Int,
        @SerializedName("B2Width")
        val b2Width:Int,
        @SerializedName("B2Height")
        val b2Height:Int,
        @SerializedName("B2RenderType")
        val b2RenderType:Int,

        @SerializedName("B3Top")
        val b3Top:Int,
        @SerializedName("B3Left")
        val b3Left:Int,
        @SerializedName("B3Width")
        val b3Width:Int,
        @SerializedName("B3Height")
        val b3Height:Int,
        @SerializedName("B3RenderType")
        val b3RenderType:Int,

        @SerializedName("B4Top")
        val b4Top:Int,
        @SerializedName("B4Left")
        val b4Left:Int,
        @SerializedName("B4Width")
        val b4Width:Int,
        @SerializedName("B4Height")
        val b4Height:Int,
        @SerializedName("B4RenderType")
        val b4RenderType:Int

) :Serializable
