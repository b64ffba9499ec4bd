/*
 * Contract for any object able to produce a CommentoCorrente on demand.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente

interface GeneratoreCommentoQuizItf {
    fun generaCommento(): CommentoCorrente
}
