/*
 * Supplier for the quiz settings sheet; each call recomputes quizConfigurations on a
 * CompilazioneSchedaViewModel receiver.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizDbConfigurations


internal class QuizConfigurationsReference(private val receiver: Any?) : Function0<QuizDbConfigurations> {
    override fun invoke(): QuizDbConfigurations =(receiver as CompilazioneSchedaViewModel).quizConfigurations
}
