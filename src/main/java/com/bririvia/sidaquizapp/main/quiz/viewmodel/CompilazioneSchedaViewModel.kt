package com.bririvia.sidaquizapp.main.quiz.viewmodel

/**
 * Confirmation text shown before handing in a started sheet; unanswered quizzes count as errors.
 */
private const val messaggioChiusura =
   //statico
    "La scheda è iniziata.\n" +
            "Se viene consegnata ora tutti i quiz non svolti verranno consegnati come errori!\n" +
            "Vuoi consegnare la scheda?"
