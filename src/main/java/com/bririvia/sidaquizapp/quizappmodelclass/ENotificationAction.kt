/*
 * Maps integer notification action codes to entries, with -1 as NONE.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class ENotificationAction(val value: Int) {
    NONE(-1),
    CREAZIONE_MEET(0),
    START_MEET(1),
    CANCELLAZIONE_MEET(2),
    RIMOZIONE_INVITO_MEET(3),
    CAMBIO_ORA_MEET(4),
    AGENDA_GUIDE(5),
    VERSIONE_VECCHIA_CREAZIONE(6),
    MESSENGER(7);

    companion object {
        /**
         * Unknown codes, such as 8, return NONE instead of throwing.
         */
        fun fromInt(value: Int): ENotificationAction {
            return entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
