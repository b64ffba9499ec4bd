/*
 * Exposes closePopupChiusura on the held view model as a no-argument function value.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

class ClosePopupChiusuraRef(private val receiver: AulaInterattivaViewModel) : () -> Unit {
    override fun invoke() {
        receiver.closePopupChiusura()

    }
}
