/*
 * Defines the contract of the answer-button colour builders: given the dark-mode flag, an
 * implementation returns the ButtonColorRisposte for the current page.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte

/**
 * Builds the colours of the answer buttons of the current page while a scheda is being answered.
 */
interface ButtonColorCompilazioneSchedaItf {
    fun getButtonColor(isDarkMode: Boolean): ButtonColorRisposte
}
