/*
 * No-argument function object that calls refreshCommentImage on the held view model.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

class RefreshCommentImageRef(private val receiver: AulaInterattivaViewModel) : () -> Unit {
    override fun invoke() {
        receiver.refreshCommentImage()

    }
}
