package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * Exception with a fixed Italian message saying the server is currently unreachable.
 */
class ServerLessModeException : Exception("Il server non è al momento raggiungibile")
