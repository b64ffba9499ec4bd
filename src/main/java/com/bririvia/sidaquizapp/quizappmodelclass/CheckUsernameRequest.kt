package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * Property names are capitalized, so the serialized keys are "Username" and "Password".
 */
data class CheckUsernameRequest(
    val Username : String,
    val Password : String
)
