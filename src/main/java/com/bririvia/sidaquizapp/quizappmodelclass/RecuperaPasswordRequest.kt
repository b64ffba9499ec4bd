package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * Both fields are nullable, so either may be sent without the other.
 */
data class RecuperaPasswordRequest(
    val Username: String?,
    val Email: String?
)
