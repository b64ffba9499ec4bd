package com.bririvia.sidaquizapp.quizappmodelclass

enum class ETipoSchedaPersonalizzataEsame (val value: Int){
    /**
     * Values repeat per group, so the number alone means nothing without the
     * ETipoSchedaPersonalizzata it belongs to.
     */
    NON_PREVISTO (0), // utilizzato per tutti i tipi di non esame, ripasso, estratti, argomento ...

    ESAME_FACILITATA(0),
    ESAME_NORMALE(1),
    ESAME_A_TEMPO(2),
    ESAME_SENZACORREZIONE(3),

    RIPASSO(0),
    VISIONE(1),

    ESTRATTI_SELEZIONATI_AUTOSOFT(0),
    ESTRATTI_DIFFICILI_SCUOLA(1),
    ESTRATTI_A_MANO(2);
}
