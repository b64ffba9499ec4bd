/*
 * Request carrying IDQuizCasa and DemoMode, which default to 0 and false.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

data class UpdMediaRequest(
    var IDQuizCasa:Int=0,
    var DemoMode:Boolean=false

)
