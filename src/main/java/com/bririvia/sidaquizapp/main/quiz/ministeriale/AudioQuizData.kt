package com.bririvia.sidaquizapp.main.quiz.ministeriale

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

/* Dati per abilitare la lettura del quiz e
   l'attivazione degli audio tramite getAudio */
data class AudioQuizData (val leggoQuiz: Boolean, val getAudio: (EAudioType) -> Unit)
