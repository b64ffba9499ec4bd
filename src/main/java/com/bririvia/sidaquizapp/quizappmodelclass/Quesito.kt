/*
 * Pairs one Quiz with one Risposta, both defaulting to freshly constructed entities.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.database.entity.Quiz
import com.bririvia.sidaquizapp.database.entity.Risposta

data class Quesito(var quiz: Quiz  = Quiz(),
                   var risposta: Risposta = Risposta()
)
