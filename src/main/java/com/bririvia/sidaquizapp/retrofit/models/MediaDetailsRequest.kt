/*
 * Gson-mapped request naming the media ids wanted, plus a language id and dbiType, each defaulting
 * to zero or empty.
 */
package com.bririvia.sidaquizapp.retrofit.models

import com.google.gson.annotations.SerializedName

data class MediaDetailsRequest(
    @SerializedName("languageId") var languageId:Int        = 0,
    @SerializedName("dbiType")    var dbiType:   Int        = 0,
    @SerializedName("mediaIds")   var mediaIds:  List<Int>  = listOf(),
)
