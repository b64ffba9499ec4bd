/*
 * Holds a decoded response: the "Result" object, plus the "man" array read into manualPages.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class GetManualPage(
    @SerializedName("Result")
    var result: RSResult = RSResult(),
    @SerializedName("man")
    var manualPages: ArrayList<Content> = ArrayList()
)
