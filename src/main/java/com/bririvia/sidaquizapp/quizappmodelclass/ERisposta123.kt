package com.bririvia.sidaquizapp.quizappmodelclass

// risposta123 serve per registrare la risposta data al singlemode numerico
enum class ERisposta123 (val value: Int){
    UNO(0),
    DUE(1),
    TRE(2);

    companion object {
        /**
         * Stored value is zero-based, so UNO is 0; 3 throws.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
