/*
 * Exception with a fixed empty message, so only its type carries meaning.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class EmailRegisteredWithUserPassException : Exception("")
