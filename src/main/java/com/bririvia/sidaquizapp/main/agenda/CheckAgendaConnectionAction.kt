/*
 * Forces the agenda guide manager online only when its guide has not loaded yet. Otherwise it does
 * nothing.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.firebase.FirebaseManagerAgendaGuide

internal class CheckAgendaConnectionAction(
    private val agendaGuide: FirebaseManagerAgendaGuide,
) {
    fun run() {
        if (!agendaGuide.isGuideLoaded) {
            agendaGuide.forceToOnline()
        }
    }
}
