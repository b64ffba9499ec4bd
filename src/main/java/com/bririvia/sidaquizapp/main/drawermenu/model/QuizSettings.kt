/*
 * Defines five fixed OptionInfo values, each an Italian title and description with a drawable id.
 * As a Kotlin object it is built once on first access, so every reader shares these instances and
 * an edit here changes the option wherever it is shown.
 */
package com.bririvia.sidaquizapp.main.drawermenu.model

import com.bririvia.sidaquizapp.R

/**
 * The quiz settings shown both on the settings page and in the sheet opened during a quiz, so the
 * two places describe each option with the same words and icon.
 */
object QuizSettings {
    /**
     * The description ties two behaviours to this one switch: reading the comment after a wrong
     * answer, and reading the manual when it is opened.
     */
    val audioOption = OptionInfo(
        name = "Audio automatico",
        description = "Legge ad alta voce il commento dopo una risposta sbagliata e il manuale quando lo apri",
        resourceId = R.drawable.setting_audio_on,
    )

    val immaginiOption = OptionInfo(
        name = "Immagine di aiuto",
        description = "Mostra l'immagine di supporto accanto alla domanda",
        resourceId = R.drawable.setting_image,
    )

    val vocabolarioOption = OptionInfo(
        name = "Dizionario",
        description = "Tocca una parola della domanda per leggerne il significato",
        resourceId = R.drawable.setting_dictionary,
    )

    val linguaOption = OptionInfo(
        name = "Lingua",
        description = "Scegli la lingua in cui svolgere i quiz",
        resourceId = R.drawable.ic_lingua_quiz_light,
    )

    val promemoriaQuiz = OptionInfo(
        name = "Promemoria quiz",
        description = "Ricevi ogni giorno all'orario scelto un promemoria per esercitarti",
        resourceId = R.drawable.setting_quiz_reminder,
    )
}
