/*
 * Holds the display state of one quiz sheet row. The secondary constructor maps a Scheda, turning
 * null idoneo or abilitata into 0 and keeping errori at -1 unless fatta > 0. isFatta compares
 * fatta with StatoScheda.Fatta.value.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import kotlin.ranges.IntRange

data class SchedaItemData(
    val fatta: Int,
    val idoneo: Int,
    val abilitata: Int,
    val nome: String = "",
    val errori: Int = -1,
    val tentativi: IntRange? = null,
    val startAction:()->Unit={}
) {
    constructor(
        scheda: Scheda,
        nome: String = "",
        tentativi: IntRange? = null,
        startAction: () -> Unit
    ):this(
        scheda.fatta,
        scheda.idoneo ?: 0,
        scheda.abilitata ?: 0,
        nome,
        errori = if (scheda.fatta > 0) scheda.numeroErroriSaltate else -1,
        tentativi = tentativi,
        startAction=startAction
    )
    val isFatta:Boolean get() = fatta== StatoScheda.Fatta.value

    fun isNotFatta()=!isFatta
}
