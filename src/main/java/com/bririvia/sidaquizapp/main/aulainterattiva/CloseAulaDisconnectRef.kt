/*
 * Wraps the view model's aula disconnect as a no-argument function object.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

class CloseAulaDisconnectRef(private val receiver: AulaInterattivaViewModel) : () -> Unit {
    override fun invoke() {
        receiver.disconnectFromAula()

    }
}
