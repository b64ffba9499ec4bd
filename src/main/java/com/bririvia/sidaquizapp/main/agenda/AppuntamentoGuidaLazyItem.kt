/*
 * Adapts a list of PrenotazioneItem into a LazyItemScope item composable that draws the entry at
 * the given index with AppuntamentoGuidaItem.
 */
package com.bririvia.sidaquizapp.main.agenda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bririvia.sidaquizapp.quizappmodelclass.PrenotazioneItem

private class AppuntamentoGuidaLazyItem(private val items: List<PrenotazioneItem>, private val isDarkMode: Boolean) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // The index must fall within items, or this throws.
        val item = items[index]
        AppuntamentoGuidaItem(item, isDarkMode, true)
    }
}
