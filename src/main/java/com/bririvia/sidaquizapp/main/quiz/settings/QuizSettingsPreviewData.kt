/*
 * Gson parses the JSON into QuizSettingsPreviewJson. settingsLogicTest then maps those fields into
 * QuizDbConfigurations and a QuizSettingsSheetLogic whose callbacks do nothing, except the
 * language download, which writes to the in-memory repository. The same configurations object is
 * returned by the logic's getter and copied into its state fields, so the preview starts from
 * exactly the JSON values.
 */
package com.bririvia.sidaquizapp.main.quiz.settings

import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizDbConfigurations
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.google.gson.Gson

/**
 * Settings of the in-sheet settings previews, in the JSON form the previews write them:
 * autoAudio, immaginiOn, showVocabulary, linguaStudio (an ELingua name), doubleLanguage and
 * showLanguageSubtitle (the ELingua names offered).
 */
private class QuizSettingsPreviewJson(
    val autoAudio: Boolean = false,
    val immaginiOn: Boolean = false,
    val showVocabulary: Boolean = false,
    val linguaStudio: String? = null,
    val doubleLanguage: Boolean = false,
    val showLanguageSubtitle: List<String>? = null
)

/**
 * Languages "downloaded" for the previews: nothing goes to the network, the chosen language is
 * only kept in memory, so a language change in a preview completes at once.
 */
class RepositoryDownloadQuizFromMemoryTest {
    /**
     * Holds Italian's value until a download records another id.
     */
    var linguaScaricata: Int = ELingua.ITALIANO.value
        private set

    /**
     * Never actually suspends; repeated calls keep only the last id.
     */
    suspend fun downloadLanguage(idLanguage: Int) {
        linguaScaricata = idLanguage
    }
}

/**
 * Builds the settings logic of a preview from its JSON settings; names that are no ELingua entry
 * are skipped, and a missing study language falls back to Italian.
 */
fun settingsLogicTest(
    jsonSettings: String,
    repository: RepositoryDownloadQuizFromMemoryTest
): QuizSettingsSheetLogic {
    // JSON keys must match the property names of QuizSettingsPreviewJson exactly to be read.
    val settings = Gson().fromJson(jsonSettings, QuizSettingsPreviewJson::class.java)
    // The match is on the exact, case-sensitive enum name; a null or unknown name gives ITALIANO.
    val linguaAttiva = ELingua.entries.find { it.name == settings.linguaStudio } ?: ELingua.ITALIANO
    // Unknown names in showLanguageSubtitle are dropped, and a missing list gives no available
    // languages.
    val configurations = QuizDbConfigurations(
        autoAudioState = TriState.fromBool(settings.autoAudio),
        isHelperImageOn = settings.immaginiOn,
        dictionaryState = TriState.fromBool(settings.showVocabulary),
        activeLanguage = linguaAttiva,
        availableLanguages = settings.showLanguageSubtitle.orEmpty()
            .mapNotNull { nome -> ELingua.entries.find { it.name == nome } }
    )
    // The four empty lambdas make those callbacks no-ops; the first returns the configurations and
    // the last downloads into the repository.
    return QuizSettingsSheetLogic(
        { configurations },
        {},
        {},
        {},
        {},
        repository::downloadLanguage,
    ).apply {
        // The state is set after construction from the same configurations, so the sheet shows the
        // JSON values at once.
        autoAudioState = configurations.autoAudioState
        isHelperImageOn = configurations.isHelperImageOn
        dictionaryState = configurations.dictionaryState
        activeLanguage = configurations.activeLanguage
        availableLanguages = configurations.availableLanguages
        // On only when doubleLanguage is set and the study language is not Italian. For example,
        // doubleLanguage true with a null linguaStudio resolves to Italian, so the toggle stays
        // off.
        traduzioneItalianoIsOn = settings.doubleLanguage && linguaAttiva != ELingua.ITALIANO
    }
}
