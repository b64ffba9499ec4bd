/*
 * Function object that disconnects the held view model from the aula when invoked.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

class ConnectionErrorDisconnectRef(private val receiver: AulaInterattivaViewModel) : () -> Unit {
    override fun invoke() {
        receiver.disconnectFromAula()

    }
}
