package com.bririvia.sidaquizapp.main.quiz.viewmodel

/**
 * Holds one review topic row: id, light and dark icon, name, mutable selection flags and click
 * action; getUrlIcona falls back to urlIcona when urlIconaDark is empty.
 */
data class RipassoArgomentoData(
    val idArgomento: Int = -1,
    val urlIcona: String = "",
    val urlIconaDark: String = "",
    val nomeArgomento: String = "",
    var isSelezionata: Boolean = false,
    var isTuttiArgomenti: Boolean = false,
    val onClickArgomento: () -> Unit = {}
){
    /// get dark icon if exists and selected darkMode
    fun getUrlIcona(isDarkMode:Boolean) :String{
        if(isDarkMode && urlIconaDark.length > 0) {
            return urlIconaDark
        }
        return urlIcona
    }
}
