package com.bririvia.sidaquizapp.quizappmodelclass

// risposta ABCD serve per registrare la risposta data al singlemode letterale
enum class ERispostaABCD (val value: Int){
    A(0),
    B(1),
    C(2),
    D(3);

    companion object {
        /**
         * Stored value is zero-based, A is 0 and D is 3; 4 throws.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
    }
}
