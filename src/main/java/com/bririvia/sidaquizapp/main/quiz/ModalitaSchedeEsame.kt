/*
 * Holds what the exam-sheet mode chooser needs: language, tooltip flag, current mode (default
 * ministerial), and callbacks to pick a mode or dismiss.
 */
package com.bririvia.sidaquizapp.main.quiz

import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.settings.ETipologiaFacSimile

data class ModalitaSchedeEsame(
      val isToolTip: Boolean,
      val idLingua : ELingua,
      val modalitaCorrente: ETipologiaFacSimile = ETipologiaFacSimile.FacSimileMinisteriale,
      val selezioneModalita: (modalita :ETipologiaFacSimile, salvaModalitaComeStandard : Boolean) -> Unit,
      val onDismiss : ()->Unit,
)
