/*
 * Handles the end of a lesson by replacing the session code with a default one and popping the
 * back stack.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode

fun AulaInterattivaViewModel.handleFineLezioneSession() {
    sessionCode = SessionCode()
    popBackStack()
}
