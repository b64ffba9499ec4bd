/*
 * Turns the gathered debug details into one "::"-separated line ending in a newline; the fields
 * are private, so narrowFormat is the only output.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

import com.bririvia.sidaquizapp.quizappmodelclass.EKid

/**
 * Ticket che mostra soltanto il minimo necessario
 * di informazioni per fare debug dell'app
 */
class TicketNumber(
    private val idCandidato: Int,
    private val idAuto: Int,
    private val kid: EKid,
    private val appVersion: String,
    private val manufacturer: String,
    private val model: String,
    private val release: String
) {

    val narrowFormat: String
        get() = buildString {
            append("TicketNumber: ")
            // Zero marks a user who is not logged in, so idAuto and kid are left out too;
            // candidate 15 with auto 3 starts "TicketNumber: 15::3::", while a user who is not
            // logged in starts "TicketNumber: NOT_LOGGED::".
            if (idCandidato == 0) {
                append("NOT_LOGGED")
            } else {
                append(idCandidato)
                append("::")
                append(idAuto)
                append("::")
                append(kid.name)
            }
            append("::")
            append(appVersion)
            append("::")
            append(manufacturer)
            append("::")
            append(model)
            append("::")
            append(release)
            append("\n")
        }

}
