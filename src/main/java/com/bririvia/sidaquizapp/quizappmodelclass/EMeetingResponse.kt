/*
 * Maps integer meeting-response codes to entries, with -1 meaning NOT_SET.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EMeetingResponse(val value: Int) {
    NOT_SET(-1),
    INVITATO(0),
    ONLINE(1),
    AUTOSCUOLA(2),
    NON_PARTECIPO(3),
    SCADUTO(4);

    fun isAutoscuolaOrOnline(): Boolean {
        return value == AUTOSCUOLA.value || value == ONLINE.value
    }

    companion object {
        /**
         * Throws NoSuchElementException for any code outside -1..4, with no fallback to NOT_SET.
         */
        fun fromInt(value: Int) = entries.first { it.value == value }
    }
}
