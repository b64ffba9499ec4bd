/*
 * Keeps the topic choices for a review; each change returns a new list with copied items, so the
 * state it was called on is left as it was.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

data class RipassoArgomentiList(val ripassoArgomenti:List<RipassoArgomentoData> = listOf()){

    fun isSelected(idLezione : Int): Boolean{
        // True only when an item with this id exists and is selected.
        return ripassoArgomenti.firstOrNull{ it.idArgomento == idLezione && it.isSelezionata} != null
    }

    val argomentiSelezionati: List<Int> get() {
        return ripassoArgomenti
            .filter{ it.isSelezionata }
            .map{ it.idArgomento }
    }

    /**
     * Items are copied one by one because isSelezionata is a var, and a plain copy would share
     * them and change the old state too.
     */
    private fun copyThis(): RipassoArgomentiList{
        return this.copy(
            ripassoArgomenti = this.ripassoArgomenti.map { it.copy() }
        )
    }

    fun selezionaTutti():RipassoArgomentiList{
        // Toggle: [true,false] becomes [true,true], while [true,true] becomes [false,false]; an
        // empty list counts as all selected.
        val areAllItemsSelected= ripassoArgomenti.firstOrNull { !it.isSelezionata } == null

        val newList = copyThis()

        newList
            .ripassoArgomenti
            .forEach { item ->
                item.isSelezionata = !areAllItemsSelected
            }
        return newList
    }

    fun selezioneArgomento(idArgomento : Int): RipassoArgomentiList{
        val newList = copyThis()

        newList
            .ripassoArgomenti
            .forEach { item ->
                if(item.idArgomento == idArgomento){
                    item.isSelezionata = !item.isSelezionata
                }
            }
        return newList
    }
}
