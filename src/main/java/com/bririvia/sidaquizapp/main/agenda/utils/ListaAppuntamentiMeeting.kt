/*
 * Splits meeting session nodes into past and future around the current UTC time and keeps each
 * list sorted by start time. Alarms are built only for confirmed meetings that start later than
 * one week ago. Participation data and conflict checks search only the future list, matching
 * sessions by id.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import com.bririvia.sidaquizapp.codeutils.time.UnixTimeGenerator
import com.bririvia.sidaquizapp.main.agenda.alert.AlertMeetingData
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingIsRunning
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.Meeting
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.shared.DateUtils

class ListaAppuntamentiMeeting(
  private val oldMeetingList: ListaNodiSessioni = ListaNodiSessioni(),
  private val futureMeetingList: ListaNodiSessioni = ListaNodiSessioni(),
) {

  companion object {
    fun partitionByPastAndFuture(
      nodiSessione : List<NodoSessioneData>,
      unixTimeGenerator: UnixTimeGenerator,
      deltaSec : Long = 0L
    ) : ListaAppuntamentiMeeting {

      val timestampNow = unixTimeGenerator.utcTimeNow

      // A node is past only when it has started by timestampNow and is not both in range for
      // deltaSec and not yet started; with now 1000, a node starting at 900 that is in range and
      // not started stays future, and a node starting at 1100 is always future.
      val (pasts, future) = nodiSessione.partition {
        // Quelle nell'intervallo e non ancora iniziate restano future
        val condition1 = it.meeting.inizio_lezione_unixutc <= timestampNow;
        val condition2 = it.isInRange(deltaSec) && (it.meeting.isNotStarted());
        condition1 && !condition2;
      }

      // Past nodes are ordered newest first and future nodes soonest first; getAlarmDetailsList
      // keeps that order.
      return ListaAppuntamentiMeeting(
        oldMeetingList = ListaNodiSessioni(
          nodiSessione = pasts.sortedByDescending { it.meeting.inizio_lezione_unixutc }
        ),
        futureMeetingList = ListaNodiSessioni(
          nodiSessione = future.sortedBy { it.meeting.inizio_lezione_unixutc }
        ),
      )
    }
  }
  
  val passati: List<NodoSessioneData> get() {
    return oldMeetingList.nodiSessione
  }

  val futuri: List<NodoSessioneData> get() {
    return futureMeetingList.nodiSessione
  }

  fun isNotEmpty(): Boolean {
    return passati.isNotEmpty() || futuri.isNotEmpty()
  }

  fun isEmpty(): Boolean = !isNotEmpty()


  fun forEach(block: (NodoSessioneData) -> Unit) {
    passati.forEach { block(it) }
    futuri.forEach { block(it) }
  }

  private fun convertMeetingToAlarm(
    meeting: Meeting,
  ) : AlarmDetails? {

    // verifică dacă meetingul
    // 1. nu a fost mai vechi de o săptămână
    // 2. dacă utilizatorul a confirmat invitația întâlnirii sau nu
    // dacă a confirmat participarea și nu a fost mai vechi de o săptămână, atunci se setează alarmă
    val timestampNow = DateUtils().getUnixTimeOneWeekAgoUTC()

    // timestampNow holds the time one week ago, so a confirmed meeting that started eight days ago
    // gets no alarm, while one that started six days ago does.
    val alertCondition = meeting.inizio_lezione_unixutc > timestampNow && meeting.hasUserConfirmInvitation()

    return if (alertCondition) {
      meeting.toAlarmDetails()
    } else {
      null
    }
  }

  private fun getAlarmDetailsPastList(): List<AlarmDetails> {
    return passati.mapNotNull { convertMeetingToAlarm(it.meeting) }
  }

  val alarmDetailsFutureList: List<AlarmDetails> get() {
    return futuri.mapNotNull { convertMeetingToAlarm(it.meeting) }
  }

  fun getAlarmDetailsList(): List<AlarmDetails> {
    return getAlarmDetailsPastList() + alarmDetailsFutureList
  }

  fun getPartecipationData(
    sessioneId: String
  ) : AlertMeetingData? {

    // Returns null when the id is not among the future sessions, because past nodes are not
    // searched.
    val meetingSelected = futuri.find { it.idSessione == sessioneId }

    return meetingSelected?.meeting?.let {

      val meetingHasFreeSeat = it.stato_meeting.posti_liberi > 0
      // Participation is marked disabled for any running state other than the started value, and a
      // meeting with zero free seats reports anySeatLeft as false.
      val meetingIsNotRunning = it.stato_meeting.running_state != EMeetingIsRunning.INIZIATO.value

      AlertMeetingData(
        sessionId = sessioneId,
        disablePartecipationMethod = meetingIsNotRunning,
        anySeatLeft = meetingHasFreeSeat,
        lezioneInPresenza = it.lezione_in_presenza
      )
    }

  }

  fun findConflictMeetingWithSelected(
    selectedSessionId: String,
    responseInvitation: EMeetingResponse
  ) : MeetingConflictData? {
    // Yields null when the selected id is not a future session or when no other future node
    // conflicts with it.
    return futuri.find { it.idSessione == selectedSessionId }?.let { selected ->
      val otherNode = ListaNodiSessioni(futuri).isPartecipationConflictWithAnotherMeeting(selected)
      otherNode?.let {
        MeetingConflictData(
          selectedMeeting = selected,
          conflictedMeeting = otherNode,
          responseInvitation = responseInvitation
        )
      }
    }
  }

}
