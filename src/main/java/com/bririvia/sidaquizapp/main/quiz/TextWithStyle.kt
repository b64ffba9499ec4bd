/*
 * Pairs a string with the Compose TextStyle for drawing it.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.ui.text.TextStyle

data class TextWithStyle(val customText: String, val style : TextStyle)
