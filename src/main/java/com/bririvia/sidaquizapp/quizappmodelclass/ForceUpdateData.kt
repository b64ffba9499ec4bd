/*
 * Holder for a button-enabled flag and a link, defaulting to false and empty.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class ForceUpdateData(
    var buttonEnabled:Boolean=false,
    var link:String=""
)
