/*
 * Tracks the display state of up to four answer buttons of a quiz question and turns it into
 * colors. Slots 0 and 1 also serve as the true and false buttons of a true-false question. Callers
 * set states by index from 0 to 3, then call toButtonColor or getColorButton to get Compose
 * colors. Only the disabled state's color depends on dark mode. asColorString123 gives a text
 * summary of the first three slots.
 */
package com.bririvia.sidaquizapp.main.quiz.model

import androidx.compose.ui.graphics.Color

// -------------------------------------------------------
//          STATO RISPOSTE PER TRUE-FALSE
/**
 * Help class for setting the state of the button object
 */
data class ButtonStatoRisposte(
  var firstButtonState: StatoPulsante = StatoPulsante.NonSvolto,
  var secondButtonState: StatoPulsante = StatoPulsante.NonSvolto,
  var thirdButtonState: StatoPulsante = StatoPulsante.NonSvolto,
  var fourthButtonState: StatoPulsante = StatoPulsante.NonSvolto,
) {

  /**
   * Reads slot 0, the same value as getButtonColorByIndex(0), so true-false code and index-based
   * code share one field.
   */
  val trueButtonState: StatoPulsante
    get() {
      return firstButtonState;
    }

  /**
   * Reads slot 1, shared in the same way with index 1.
   */
  val falseButtonState: StatoPulsante
    get() {
      return secondButtonState;
    }

  fun setTrueButton(statoPulsante: StatoPulsante) {
    firstButtonState = statoPulsante
  }

  fun setFalseButton(statoPulsante: StatoPulsante) {
    secondButtonState = statoPulsante
  }

  fun setButtonCorretta(buttonIndex: Int) {
    setButtonStateByIndex(buttonIndex, StatoPulsante.Corretto)
  }

  fun setButtonSbagliata(buttonIndex: Int) {
    setButtonStateByIndex(buttonIndex, StatoPulsante.Sbagliato)
  }

  fun setButtonDisattivata(buttonIndex: Int) {
    setButtonStateByIndex(buttonIndex, StatoPulsante.Disattivo)
  }

  fun setButtonFacSimile(buttonIndex: Int) {
    setButtonStateByIndex(buttonIndex, StatoPulsante.FacSimile)
  }

  /**
   * Only the selected slot changes, and the correct slot is left as it was; for example, correct 2
   * and selected 0 marks slot 0 as Sbagliato while slot 2 keeps its state.
   */
  fun setButtonCorrettaSbagliata(idxCorretta: Int, idxSelezionata: Int) {
    if (idxCorretta == idxSelezionata) {
      setButtonCorretta(idxSelezionata)
    } else {
      setButtonSbagliata(idxSelezionata)
    }
  }

  /**
   * Indices outside 0..3 return NonSvolto instead of failing, so index 4 or -1 reads as not yet
   * answered.
   */
  fun getButtonColorByIndex(quizIndex: Int): StatoPulsante {
    return when (quizIndex) {
      0 -> firstButtonState;
      1 -> secondButtonState;
      2 -> thirdButtonState;
      3 -> fourthButtonState;
      else -> StatoPulsante.NonSvolto;
    }
  }

  /**
   * Indices outside 0..3 match no branch, so the call changes nothing.
   */
  private fun setButtonStateByIndex(buttonIndex: Int, statoPulsante: StatoPulsante) {
    when (buttonIndex) {
      0 -> firstButtonState = statoPulsante;
      1 -> secondButtonState = statoPulsante;
      2 -> thirdButtonState = statoPulsante;
      3 -> fourthButtonState = statoPulsante;
    }
  }

  /**
   * Return a textual representation of the state of the three button, for example "VERDE, ROSSO, BLU"
   */
  fun asColorString123(): String {
    // The fourth slot is left out; for example, Corretto, Sbagliato and NonSvolto give "VERDE,
    // ROSSO, BLU".
    return (getStateString123(firstButtonState)
        + ", " + getStateString123(secondButtonState)
        + ", " + getStateString123(thirdButtonState));
  }

  private fun getStateString123(statoPulsante: StatoPulsante): String {
    return when (statoPulsante) {
      StatoPulsante.Corretto -> "VERDE";
      StatoPulsante.Sbagliato -> "ROSSO";
      StatoPulsante.Disattivo -> "GRIGIO";
      StatoPulsante.NonSvolto -> "BLU";
      StatoPulsante.FacSimile -> "BLU-FS";
      else -> "";
    }
  }

  companion object {
    // ----------------------------------------------------------------------------------
    //                                  Funzioni generiche
    // ------------------------------------------------------------

    /**
     * Return the color associated with a button, given the applicative state(StatoPulsante) and
     * the dark mode indicator
     */
    fun getColorButton(
      statoPulsante: StatoPulsante,
      isDarkMode: Boolean
    ): Color {
      // Each state maps to one fixed color, except Disattivo, which picks the dark or light
      // variant from isDarkMode.
      return when (statoPulsante) {
        StatoPulsante.Corretto -> ButtonColorRisposte.ColoreCorretta
        StatoPulsante.Sbagliato -> ButtonColorRisposte.ColoreSbagliata
        StatoPulsante.Disattivo -> {
          if (isDarkMode)
            ButtonColorRisposte.ColoreDisattivataDark
          else
            ButtonColorRisposte.ColoreDisattivataLight
        }
        StatoPulsante.NonSvolto -> ButtonColorRisposte.ColoreNonSvolta
        StatoPulsante.FacSimile -> ButtonColorRisposte.ColoreSelezionataFacSimile
      }
    }
  }

  /**
   * Build a ButtonColor object given the State
   */
  fun toButtonColor(darkMode: Boolean): ButtonColorRisposte {
    // Builds a new object on each call, mapping all four slots through getColorButton with the
    // same darkMode flag.
    val btn = ButtonColorRisposte();
    btn.firstButtonColor = getColorButton(this.firstButtonState, darkMode)
    btn.secondButtonColor = getColorButton(this.secondButtonState, darkMode)
    btn.thirdButtonColor = getColorButton(this.thirdButtonState, darkMode)
    btn.fourthButtonColor = getColorButton(this.fourthButtonState, darkMode)
    return btn;
  }
}
