/*
 * Renders QuizSettingsSheet in the Compose preview. It wires the sheet to a QuizSettingsSheetLogic
 * whose first lambda supplies a fixed QuizDbConfigurations and whose other five lambdas do
 * nothing, so the sheet can be drawn on its own.
 */
package com.bririvia.sidaquizapp.main.quiz.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizDbConfigurations
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.ui.theme.bianco

/**
 * Anteprima del componente [QuizSettingsSheet].
 *
 * Per facilitare la visualizzazione dell'anteprima sono state implementate utilizzando una [Column].
 */
@Preview
@Composable
private fun quizSettingsSheetLambda1Preview() {
    // The bianco background gives the preview a fixed backdrop, with content stacked from the
    // top-start corner.
    Column(
        modifier = Modifier.background(color = bianco),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every lambda after the first is empty, so taps in the preview have no effect.
        QuizSettingsSheet(
            QuizSettingsSheetLogic(
                {
                    // A new configuration is built each time the lambda runs, with ITALIANO and a
                    // list of every ELingua entry in declaration order.
                    QuizDbConfigurations(
                        TriState.FALSE,
                        false,
                        TriState.FALSE,
                        ELingua.ITALIANO,
                        ELingua.entries.toTypedArray().toList()
                    )
                },
                {},
                {},
                {},
                {},
                { },
            )
        )
    }
}
