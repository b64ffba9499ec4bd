/*
 * Holds driving-lesson bookings split into past and future lists and turns them into alarm
 * details; both iteration and alarm conversion walk the past list before the future one.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.PrenotazioneItem

class ListaAppuntamentiGuide(
  var passati: List<PrenotazioneItem> = mutableListOf(),
  var futuri: List<PrenotazioneItem> = mutableListOf()
) {

  fun isAppuntamentiGuideNotEmpty(): Boolean = passati.isNotEmpty() || futuri.isNotEmpty()
  fun isAppuntamentiGuideEmpty(): Boolean = !isAppuntamentiGuideNotEmpty()

  fun forEach(block: (PrenotazioneItem) -> Unit) {
    passati.forEach { block(it) }
    futuri.forEach { block(it) }
  }

  private fun getAlarmDetailsPastList() : List<AlarmDetails> {
    return passati.map { it.toAlarmDetails() }
  }

  val alarmDetailsFutureList: List<AlarmDetails> get() {
    return futuri.map { it.toAlarmDetails() }
  }

  fun getAlarmDetailsList() : List<AlarmDetails> {

    val passati = getAlarmDetailsPastList()
    val futuri = alarmDetailsFutureList

    // Every booking is converted with no filtering, so the result has passati.size plus
    // futuri.size entries, past ones first.
    return passati + futuri
  }



}
