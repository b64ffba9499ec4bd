/*
 * Wraps a list of session nodes. It splits the list into past and future appointments against the
 * current Unix time in seconds. It also looks for another session that starts at the same instant
 * as a selected one and whose invite status is autoscuola-or-online.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import com.bririvia.sidaquizapp.codeutils.time.UnixTimeGeneratorSecondsImpl
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

class ListaNodiSessioni(var nodiSessione: List<NodoSessioneData> = listOf()) {
    fun getListaAppuntamenti(deltaSec: Long = 0L): ListaAppuntamentiMeeting {
        // deltaSec is handed straight to the partition together with a fresh seconds clock, so
        // each call reads the time anew; the default 0 adds no offset.
        return ListaAppuntamentiMeeting.partitionByPastAndFuture(nodiSessione, UnixTimeGeneratorSecondsImpl(), deltaSec)
    }

    /**
     * The selected session itself is skipped by idSessione. The loop never stops early, so the
     * last match in list order wins. With no match, the default NodoAndConflict with isConflict
     * false is returned.
     */
    fun isParticipationConflict(selectedNodo: NodoSessioneData): NodoAndConflict {
        val nodoConflict = NodoAndConflict()
        nodiSessione.forEach {
            if (it.idSessione != selectedNodo.idSessione) {
                val sameStart = it.meeting.inizio_lezione == selectedNodo.meeting.inizio_lezione
                val autoscuolaOrOnline = EMeetingResponse.fromInt(it.meeting.stato_invito).isAutoscuolaOrOnline()
                if (sameStart && autoscuolaOrOnline) {
                    with(nodoConflict) {
                        nodo = it
                        this.isConflict = true
                    }
                }
            }
        }
        return nodoConflict
    }

    fun isPartecipationConflictWithAnotherMeeting(selectedNodo: NodoSessioneData): NodoSessioneData? {

        var conflictedMeeting: NodoSessioneData? = null

        // The labelled run lets return@breaking leave forEach at the first match, so the earliest
        // conflicting session in list order is returned; null means none was found.
        run breaking@{
            nodiSessione.forEach {
                if (it.idSessione != selectedNodo.idSessione) {
                    val isConflict = it.meeting.inizio_lezione == selectedNodo.meeting.inizio_lezione
                            && it.meeting.inviteStatus.isAutoscuolaOrOnline()
                    if (isConflict) {
                        conflictedMeeting = it
                        return@breaking
                    }
                }
            }
        }
        return conflictedMeeting
    }

    fun isNotEmpty() = nodiSessione.isNotEmpty()
}
