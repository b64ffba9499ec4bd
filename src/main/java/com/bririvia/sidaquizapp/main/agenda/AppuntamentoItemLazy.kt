/*
 * Adapts a list of NodoSessioneData into a LazyItemScope item composable that draws the entry at
 * the given index with AppuntamentoItem, passing on its callback.
 */
package com.bririvia.sidaquizapp.main.agenda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

private class AppuntamentoItemLazy(private val items: List<NodoSessioneData>, private val setNodoCorrenteAndOpenPopUp: (String) -> Unit) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // Throws IndexOutOfBoundsException if the index is outside items.
        val data = items[index]
        AppuntamentoItem(data, setNodoCorrenteAndOpenPopUp, true)
    }
}
