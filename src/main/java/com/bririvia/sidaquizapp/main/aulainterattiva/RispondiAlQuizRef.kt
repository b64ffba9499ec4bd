/*
 * Function object that forwards its Boolean argument to the view model's rispondiAlQuiz.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

class RispondiAlQuizRef(private val receiver: AulaInterattivaViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.rispondiAlQuiz(p1)

    }
}
