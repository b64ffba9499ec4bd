/*
 * One FacErrData list entry; Gson maps JSON keys x, v and e onto three zero-default integers.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class FacErrVals(
    @SerializedName("x")
    var id:Int=0,
    @SerializedName("v")
    var value:Int=0,
    @SerializedName("e")
    var esito:Int=0
)
