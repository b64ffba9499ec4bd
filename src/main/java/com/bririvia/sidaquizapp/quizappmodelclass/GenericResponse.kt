/*
 * Gson-mapped reply holding a nullable ErrorCode and a list of Report entries.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class GenericResponse(
    @SerializedName("ErrorCode")
    var errorCode:Int?=null,
    @SerializedName("Report")
    var report: ArrayList<Report> = ArrayList()
)
