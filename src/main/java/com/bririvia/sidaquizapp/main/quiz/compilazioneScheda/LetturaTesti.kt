/*
 * Holds three switches for audio reading, all on by default, and disponibile maps each audio type
 * to its switch.
 */
package com.bririvia.sidaquizapp.main.quiz.compilazioneScheda

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

data class LetturaTesti(
        var letturaQuiz: Boolean = true,
        var letturaCommento: Boolean = true,
        var letturaManuale: Boolean = true,
    ) {

    fun disponibile(eAudioType: EAudioType): Boolean {
        return when (eAudioType) {
            EAudioType.DOMANDA -> letturaQuiz
            // Answers share the quiz switch with questions.
            EAudioType.RISPOSTA -> letturaQuiz
            EAudioType.COMMENTO -> letturaCommento
            EAudioType.MANUAL -> letturaManuale
        }
    }


}
