/*
 * Contact view modes with integer codes 0 and 1.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

enum class EModalitaVistaRecapiti(val value:Int) {
    ComeHomepage(value = 0),
    DiversoDaHomepage(value = 1);

    companion object{
        /**
         * Any code other than 0 or 1 throws NoSuchElementException.
         */
        fun fromInt(value: Int) = values().first{it.value == value}
    }
}
