/*
 * Star ratings from one to five; each value equals its star count.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EStellevalutazione(val value: Int) {
    UNA_STELLA (1),
    DUE_STELLE (2),
    TRE_STELLE (3),
    QUATTRO_STELLE (4),
    CINQUE_STELLE (5)
}
