/*
 * Groups three Compose Color values: background, testo and tintaIcona.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.ui.graphics.Color

data class ColoriCommento(
  val background: Color,
  val testo: Color,
  val tintaIcona: Color
)
