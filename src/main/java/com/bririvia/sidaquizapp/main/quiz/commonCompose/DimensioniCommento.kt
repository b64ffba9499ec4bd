package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalCommentSize

/**
 *
 * @param sizeEspanso dimensioni del pannello con tutta la griglia della domanda completa
 * @param heightChiuso altezza del pannello collassato che serve per slvaare spazio in tagli orizzontali removendo tutta la griglia
 */
data class DimensioniCommento(
     val sizeEspanso: ComponentInfo,
     val heightChiuso: Dp = ProportionalCommentSize.adaptFontSizeFromHeight(sizeEspanso.height.value),
     val fontSize: TextUnit,
     val padding: Dp = 5.dp){
     // Dimensioni tutte a zero
     constructor() : this(ComponentInfo(), 0.dp, 0.sp, 0.dp)

     /**
      * Total vertical space of the collapsed panel; for example 20.dp height plus the default 5.dp
      * padding gives 25.dp.
      */
     val heightAndPaddingChiuso : Dp get()= heightChiuso + padding
     /**
      * Taken from the expanded panel info, so both states share one theme.
      */
     val isDarkMode :Boolean get() = sizeEspanso.isDarkMode
}
