package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * No fromInt here; codes 0 to 7 follow declaration order, so inserting entries shifts nothing only
 * if values stay explicit.
 */
enum class ETipoSchedaPersonalizzata(val value: Int) {
    SCHEDA_DEFAULT (0), // defaultMode
    SCHEDA_ESAME (1), // esameMode
    SCHEDA_ARGOMENTO (2), // argomentoMode
    SCHEDA_ESTRATTI (3), // estrattiMode
    SCHEDA_SENZA_RIPETIZIONI (4), // noRipetizioneMode (is un estratti a mano)
    SCHEDA_RIPASSO (5), // ripassoMode
    SCHEDA_NUOVI (6), // nuoviMode
    SCHEDA_PREESAME (7); // preesameMode (contiene tutte le domande)
}
