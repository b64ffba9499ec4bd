/*
 * Enumerates two navigation directions, Precedente and Successiva, in that ordinal order.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

enum class ENavigazioneMinisteriale {
    Precedente,
    Successiva
}
