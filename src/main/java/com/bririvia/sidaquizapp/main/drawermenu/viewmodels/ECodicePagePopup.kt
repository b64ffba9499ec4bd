/*
 * Lists two popup kinds, ERRORE_OPERAZIONE and CAMBIO_CODICE, each paired with a fixed integer
 * value.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

enum class ECodicePagePopup(val value: Int) {
    ERRORE_OPERAZIONE(0),
    CAMBIO_CODICE(1);
}
