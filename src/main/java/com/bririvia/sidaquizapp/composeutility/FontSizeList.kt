package com.bririvia.sidaquizapp.composeutility

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Classe per avere l' elenco dei font size suggeriti
 */
object FontSizeList {
    private val suggestedFontSizesList = mutableListOf<TextUnit>()
    private val suggestedFontSizesTitleList = mutableListOf<TextUnit>()

    init {
        // Font size dal piu grande al piu piccolo
        for (i in 60 downTo 15 step 3) {
            suggestedFontSizesList.add(i.sp)
        }

        // Font size dal piu grande al piu piccolo per i titoli
        for (i in 18 downTo 10 step 2) {
            suggestedFontSizesTitleList.add(i.sp)
        }
    }

    /**
     * Exposed as read-only List so callers cannot alter the backing mutable list.
     */
    val suggestedFontSizes: List<TextUnit> get() = suggestedFontSizesList

    val suggestedFontSizesTitle: List<TextUnit> get() = suggestedFontSizesTitleList
}
