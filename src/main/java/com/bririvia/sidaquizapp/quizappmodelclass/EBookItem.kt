/*
 * Gives each book or menu item an integer code and an Italian display name, empty for most
 * entries; codes are not contiguous.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EBookItem(val value: Int, val nomeBook: String) {
    SCHOOL_QUIZ(-1,"Quiz dell'autoscuola"),
    ARGOMENTO(0,"Quiz per Argomento"),
    FACSIMILE(1, "Schede d'esame"),
    DIFFICILI(2,"Quiz Difficili"),
    RIPASSO(44,"Ripasso Errori"),
    BOOKEXTRA(50,""),
    STATISTICS(51,"Statistiche"),
    SCHOOL(52,""),
    MEDIA(53, ""),
    QUIZ(54,""),
    AULA(55,""),
    AGENDA(56,""),
    DEMO_CONTACT(57,""),
    UNLOCK(58,""),
    AUTENTICAZIONE(59,""),
    SIDA_QR(60,""),
    EXIT_DEMO(99,""),
    SELEZIONE_BOOK(100, "");

    companion object {
        /**
         * Unknown codes fall back to ARGOMENTO rather than throwing, so fromInt(7) returns
         * ARGOMENTO, whose code is 0.
         */
        fun fromInt(value: Int) = values().find { it.value == value } ?: ARGOMENTO
    }
}
