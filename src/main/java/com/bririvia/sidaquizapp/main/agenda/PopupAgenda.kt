/*
 * Popup states paired with integer codes.
 */
package com.bririvia.sidaquizapp.main.agenda

enum class PopupAgenda(val value: Int) {
    Chiuso(0),
    ScegliPartecipazione(1),
    PostiEsauriti (2),
    InConflitto (3);

    /**
     * Each code is distinct, so comparing codes matches comparing constants.
     */
    fun isScegliPartecipazione():Boolean = value == ScegliPartecipazione.value
    fun isPostiEsauriti():Boolean = value == PostiEsauriti.value
    fun isInConflitto():Boolean = value == InConflitto.value
}
