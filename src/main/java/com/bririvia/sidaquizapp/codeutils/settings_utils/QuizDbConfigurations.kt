/*
 * Mutable holder for the quiz settings built by QuizConfigurationsUtils. By default audio and
 * dictionary are UNSET, the help image is off, the language is ITALIANO and no languages are
 * listed.
 */
package com.bririvia.sidaquizapp.codeutils.settings_utils

import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class QuizDbConfigurations(
    var autoAudioState: TriState = TriState.UNSET,
    var isHelperImageOn: Boolean = false,
    var dictionaryState: TriState = TriState.UNSET,
    var activeLanguage: ELingua = ELingua.ITALIANO,
    var availableLanguages:List<ELingua> = listOf()
) {
}
