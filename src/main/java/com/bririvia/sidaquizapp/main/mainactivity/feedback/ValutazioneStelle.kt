/*
 * Stores a star rating as five flags, where creaValutazione sets the first N to true.
 */
package com.bririvia.sidaquizapp.main.mainactivity.feedback

import com.bririvia.sidaquizapp.quizappmodelclass.EStellevalutazione

class ValutazioneStelle {

    val listaStelle = mutableListOf(false, false, false, false, false)

    companion object{
        fun creaValutazione(valutazione:Int) : ValutazioneStelle {
                val stelle = ValutazioneStelle()
                // For valutazione 3 the loop sets indexes 0 to 2; 0 or less sets none, while above
                // 5 throws IndexOutOfBoundsException.
                for (i in 0..valutazione-1)
                     stelle.listaStelle[i] = true
                return stelle
        }
    }

    fun hasNumeroStelle(stella:EStellevalutazione): Boolean {
        // The star value is treated as 1-based, so value 1 reads index 0.
        return listaStelle[stella.value - 1]

    }

}
