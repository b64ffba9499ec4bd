/*
 * Bundles what one poll question needs: text in up to two languages, button labels and colours, an
 * answer callback taking a Boolean, and a refreshable image. Horizontal alignment defaults to
 * Start.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.model

import androidx.compose.ui.Alignment
import com.bririvia.sidaquizapp.main.quiz.RefreshableImageData
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.quizappmodelclass.AulaQuizButtonText

data class DatiSondaggio(
	val testoDoppiaLingua: TestoDoppiaLingua,
	val aulaQuizButtonText: AulaQuizButtonText,
	val buttonColorRisposte: ButtonColorRisposte,
	val rispondiAlQuiz: (risposta: Boolean) -> Unit,
	val refreshableImageData: RefreshableImageData,
	val alignment: Alignment.Horizontal = Alignment.Start
)
