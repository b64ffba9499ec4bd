/*
 * Gson-mapped error statistics: two integer averages plus a FacErrVals list, all defaulting to
 * zero or empty.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class FacErrData(
    @SerializedName("media50")
    var Last50AverageErrors:Int=0,
    @SerializedName("mediaGen")
    var TotalAverageErrors:Int=0,
    @SerializedName("FacErrVals")
    var FacSimileErrors: ArrayList<FacErrVals> = ArrayList()
)
