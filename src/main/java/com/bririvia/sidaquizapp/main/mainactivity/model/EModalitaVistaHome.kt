/*
 * Home view modes, each tied to an integer code that fromInt maps back to the mode.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

enum class EModalitaVistaHome(val value:Int){
    NessunCollegamento(value = 0),
    LogoTestuale(value = 1),
    LogoPersonalizzato(value = 2),
    FotoPersonalizzata(value = 3);

    companion object{
        /**
         * A code that no mode has, such as 4, throws NoSuchElementException.
         */
        fun fromInt(value: Int) = values().first{it.value == value}
    }

}
