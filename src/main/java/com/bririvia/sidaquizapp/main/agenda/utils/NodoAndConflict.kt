/*
 * Mutable scan result: a default node and false until a conflict is written in.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

data class NodoAndConflict(
        var nodo: NodoSessioneData = NodoSessioneData(),
        var isConflict: Boolean = false)
