/*
 * Mutable pair of colours for the vero and falso options, both transparent by default.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.utils

import androidx.compose.ui.graphics.Color

data class ColorRisposte (
    var vero: Color = Color.Transparent,
    var falso: Color = Color.Transparent
)
