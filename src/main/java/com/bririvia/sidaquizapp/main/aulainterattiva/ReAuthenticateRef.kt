/*
 * Function object that passes a success callback through to the view model's reAuthenticate.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

class ReAuthenticateRef(private val receiver: AulaInterattivaViewModel) : (() -> Unit) -> Unit {
    override fun invoke(p1: () -> Unit) {
        receiver.reAuthenticate(p1)

    }
}
