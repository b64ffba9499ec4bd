/*
 * Message status levels, each paired with an int value.
 */
package com.bririvia.sidaquizapp.messenger

enum class EStatusMessage(val value: Int) {
    NOT_SET(0),

    INVIATO(1),

    RICEVUTO(2),

    LETTO(3)
}
