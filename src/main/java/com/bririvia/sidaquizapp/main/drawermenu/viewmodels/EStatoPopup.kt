/*
 * Popup states in which only CHIUSA (0) counts as closed, so IN_ERRORE and CORRETTA both make
 * isAperta true.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

enum class EStatoPopup(val value:Int){
    CHIUSA(0),IN_ERRORE(1),CORRETTA(2);

    val isAperta: Boolean
        get() {
            return this.value != CHIUSA.value
        }
}
