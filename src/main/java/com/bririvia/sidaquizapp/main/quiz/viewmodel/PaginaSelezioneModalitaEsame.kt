/*
 * Immutable pair of flags; isTooltip defaults to false.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

data class PaginaSelezioneModalitaEsame(
    val mostraPagina: Boolean,
    val isTooltip: Boolean = false)
