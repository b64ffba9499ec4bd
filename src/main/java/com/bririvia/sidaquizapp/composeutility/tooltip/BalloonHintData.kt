/*
 * Holds a balloon hint's styled text, its height and top padding in Dp, and the action it runs
 * when clicked.
 */
package com.bririvia.sidaquizapp.composeutility.tooltip

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp

data class BalloonHintData private constructor(
    val text: AnnotatedString,
    val heightBalloon: Dp,
    val paddingTop: Dp,
    val clickBalloon: () -> Unit
)
