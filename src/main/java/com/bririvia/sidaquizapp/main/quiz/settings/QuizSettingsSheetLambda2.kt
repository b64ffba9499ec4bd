/*
 * Renders LanguagePageQuizSettings in the Compose preview. The logic object is built from a
 * default QuizDbConfigurations and no-op lambdas, and its language properties are then set
 * directly before it is passed in along with false and an empty lambda.
 */
package com.bririvia.sidaquizapp.main.quiz.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizDbConfigurations
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.ui.theme.bianco

/**
 * Anteprima del componente [LanguagePageQuizSettings].
 *
 * Per facilitare la visualizzazione dell'anteprima sono state implementate utilizzando una [Column].
 */
@Preview
@Composable
private fun quizSettingsSheetLambda2Preview() {
    Column(
        modifier = Modifier.background(color = bianco),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because also returns its receiver, this same instance reaches the composable with its
        // properties already set.
        LanguagePageQuizSettings(
            QuizSettingsSheetLogic(
                { QuizDbConfigurations() },
                {},
                {},
                {},
                {},
                { },
            ).also {
                // Assigned after the constructor has run, so this value is in place before the
                // composable first reads it.
                it.activeLanguage = ELingua.FRANCESE
                // toTypedArray().toList() yields a list holding every ELingua entry in declaration
                // order.
                it.availableLanguages = ELingua.entries.toTypedArray().toList()
            },
            false,
            {}
        )
    }
}
