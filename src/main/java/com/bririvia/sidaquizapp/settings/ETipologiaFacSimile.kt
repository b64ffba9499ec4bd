/*
 * Maps stored integer codes to fac-simile types; any unknown code falls back to
 * FacSimileMinisteriale.
 */
package com.bririvia.sidaquizapp.settings

enum class ETipologiaFacSimile(val value: Int) {
    FacSimileMinisteriale(0),
    FacSimileSida(1),
    ;

    companion object {
        fun fromInt(value: Int) = values().find { it.value == value } ?: FacSimileMinisteriale
    }
}
