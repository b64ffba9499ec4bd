package com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel

/**
 * Confirmation text shown before closing the exam in progress.
 */
private val messaggioChiusura = "Confermi di voler concludere l'esame in corso?"

private const val sottomessaggioChiusura = "(Attenzione, durante l'esame ufficiale premendo \"SI\" terminerai ufficialmente la prova)"
