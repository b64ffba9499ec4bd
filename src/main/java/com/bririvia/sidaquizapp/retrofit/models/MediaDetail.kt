/*
 * Gson-mapped model of one media item with its kind, web paths, caption and existence flag.
 */
package com.bririvia.sidaquizapp.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, keys absent from the JSON keep these defaults.
 */
data class MediaDetail(
    @SerializedName("idMediaSida")   val idMediaSida:Int    = 0,
    @SerializedName("mediaKind")     val mediaKind:  Int    = -1,
    @SerializedName("movieWebPath")  val movieWebPath:String= "",
    @SerializedName("imgWebPath")    val imgWebPath:  String= "",
    @SerializedName("caption")       var   caption:   String= "",
    @SerializedName("exists")        val   exists:     Boolean = false,
)
