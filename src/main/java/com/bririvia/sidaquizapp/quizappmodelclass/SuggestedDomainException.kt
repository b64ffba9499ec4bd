/*
 * Signals a likely mistyped email; the message quotes only the suggested address.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

class SuggestedDomainException(val oldEmail: String, val suggested: String) :
    Exception("Forse c'è un errore nella tua email, intendevi: $suggested")
