package com.bririvia.sidaquizapp.quizappmodelclass

/**parametri della richiesta di login*/
data class Login2Request(
    val Username: String,
    val Password: String,
    val RichiediListati: Boolean = true
)
