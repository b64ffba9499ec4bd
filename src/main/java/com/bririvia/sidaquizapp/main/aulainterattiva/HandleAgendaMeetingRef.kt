/*
 * Function object that forwards a list of session nodes to the view model's handleAgendaMeeting,
 * for use wherever a list callback is expected.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

class HandleAgendaMeetingRef(private val receiver: AulaInterattivaViewModel) : (List<NodoSessioneData>) -> Unit {
    override fun invoke(p1: List<NodoSessioneData>) {
        receiver.handleAgendaMeeting(p1)

    }
}
