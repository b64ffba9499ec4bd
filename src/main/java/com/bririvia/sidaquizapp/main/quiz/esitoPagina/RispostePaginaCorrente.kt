/*
 * Holds the user's and the correct answer index; the one-argument constructor sets both equal.
 */
package com.bririvia.sidaquizapp.main.quiz.esitoPagina

data class RispostePaginaCorrente(
    var indiceRispostaUtente: Int,
    var indiceRispostaEsatta: Int
){
    constructor(indiceRisposta: Int) : this(indiceRisposta,indiceRisposta)
}
