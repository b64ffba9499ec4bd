/*
 * Exception carrying a fixed Italian message about incomplete Firebase authentication.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class FirebaseAuthNotCompleted : Exception("Autenticazione firebase non completata")
