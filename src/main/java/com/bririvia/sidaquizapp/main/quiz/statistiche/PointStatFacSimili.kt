/*
 * One facsimile value, coloured corretto or sbagliato against the error limit.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.ui.theme.corretto

data class PointStatFacSimili(var yPoint: Float = 0.0f, var esito: Color = corretto)
