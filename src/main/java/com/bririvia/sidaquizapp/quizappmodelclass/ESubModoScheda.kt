package com.bririvia.sidaquizapp.quizappmodelclass

// submodo della scheda permette di definire per numerical se si vuole vedere
// numeri o lettere nei risultati delle risposte come se fossero il modo letterale, permette di definire
// per il literal se si vuole vedere parole o numeri nei risultati delle risposte come se
// fossero il modo numerico o se si voleva fare una scheda con i vecchi SI e NO come nelle prime schede
// che sono nate ma ancora in uso da qualche parte
enum class ESubModoScheda(val value: Int) {
    // valori usati in numerical
    NUMBERMODE(0),
    /**
     * LETTERMODE shares the value 1 with MODEVFAB; the mode of the scheda decides which meaning
     * applies.
     */
    LETTERMODE(1),

    // valori usati in literal
    MODEVF(0),      // solo VERO FALSO
    MODEVFAB(1),    // VEROA FALSOB
    MODEVFCQC(2);   // VEROCertoQuestoQualsiasi FALSOSbagliatoQuestoNessuno

    companion object {
        /**
         * Returns the first declared match, so 0 always gives NUMBERMODE and 1 gives LETTERMODE; 2
         * gives MODEVFCQC.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
