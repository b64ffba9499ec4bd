package com.bririvia.sidaquizapp.quizappmodelclass

// tipo della scheda scuola, facsimile, segnalate
enum class ETipoScheda (val value: Int){
    /**
     * SEGNALATE is 3, the stored codes run from 0 to 3.
     */
    AUTOSCUOLA(0),
    FACSIMILE(1),
    ARGOMENTO(2),
    SEGNALATE (3);

    companion object {
        /**
         * Throws NoSuchElementException for codes outside 0 to 3.
         */
        fun fromInt(value: Int) = ETipoScheda.values().first { it.value == value }
    }
}
