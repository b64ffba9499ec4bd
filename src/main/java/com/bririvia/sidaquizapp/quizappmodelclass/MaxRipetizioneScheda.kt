/*
 * Holds one shared integer constant and no logic.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

object MaxRipetizioneScheda {
    /**
     * Compile-time constant, inlined into every use site.
     */
    const val MAX_APC_ADR_RIP = 4
}
