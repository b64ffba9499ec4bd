package com.bririvia.sidaquizapp.quizappmodelclass

/**eccezione generica per errori legati al login*/
class LoginException(message: String) : Exception(message)
