/*
 * Chooses which meeting to join from a list sorted by start time. A meeting qualifies only when
 * the current UTC time, shifted back by an offset in seconds, falls within a window around its
 * start. An already started ONLINE meeting wins; otherwise a not-started one is taken, ONLINE
 * before INVITATO.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingIsRunning
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.MeetingData
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.time.LocalDateTime

class MeetingSelectionManager(
    meetingDataList: List<MeetingData> = emptyList(),
    private val deltaSeconds: Long = 0L,
    private val localDateTimeNowFactory: LocalDateTimeNowFactory = LocalDateTimeNowFactoryImpl()
) {

    constructor(nodeList: List<NodoSessioneData>, deltaSeconds: Long = 0L) : this(
        meetingDataList = nodeList.map { it.toMeetingData() },
        deltaSeconds = deltaSeconds
    )

    /**
     * Sorted once at construction, so every firstOrNull below returns the earliest-starting match.
     */
    private var meetingDataList = meetingDataList.sortedBy { it.startTime }

    fun getOrderedMeetingDataList(): List<MeetingData> {
        return meetingDataList
    }

    fun getMeetingToConnect(): MeetingData? {
        // Null when no meeting matches; started meetings are always preferred over not-started
        // ones.
        val meetingData = meetingDataList.getAlreadyStartedMeeting() ?: meetingDataList.getNotStartedMeeting()
        LogManager.d("handleAgendaMeeting", "getMeetingToConnect:$meetingData")
        return meetingData
    }

    //Primo meeting già iniziato, nel range orario, con stato ONLINE
    private fun List<MeetingData>.getAlreadyStartedMeeting(): MeetingData? {
        return this.filterMeetingInRange(EMeetingIsRunning.INIZIATO).firstOrNull { meetingData ->
            meetingData.inviteStatus == EMeetingResponse.ONLINE
        }
    }

    private fun List<MeetingData>.filterMeetingInRange(runningState: EMeetingIsRunning): List<MeetingData> {
        return this.filter { meetingData ->
            meetingData.runningState == runningState && meetingData.isInRange()
        }
    }

    private fun MeetingData.isInRange(): Boolean {
        // The clock is read again for each meeting tested.
        val localTime = returnCorrectTimeFromDelta(
            deviceLocalTime = localDateTimeNowFactory.getTimeNowUtc(),
            deltaTime = deltaSeconds
        )
        // The window is inclusive, from 30 minutes before the start to 120 minutes after it: a
        // 10:00 start matches times from 09:30 through 12:00.
        val initialTime = this.startTime.plusMinutes(-30)
        val endTime = this.startTime.plusMinutes(120)
        return (localTime >= initialTime) && (localTime <= endTime)
    }

    private fun returnCorrectTimeFromDelta(deviceLocalTime: LocalDateTime, deltaTime: Long): LocalDateTime {
        // The delta is subtracted: with deltaSeconds 60, a device time of 10:00:00 becomes
        // 09:59:00.
        if (deltaTime == 0L) {
            return deviceLocalTime
        }
        return deviceLocalTime.plusSeconds(-deltaTime)
    }

    private fun List<MeetingData>.getNotStartedMeeting(): MeetingData? {
        val filteredList = this.filterMeetingInRange(EMeetingIsRunning.NON_INIZIATO)
        // Among not-started meetings in range, an ONLINE one is taken before any INVITATO one;
        // other statuses never qualify.
        return filteredList.firstOrNull {
            it.inviteStatus == EMeetingResponse.ONLINE
        } ?: filteredList.firstOrNull {
            it.inviteStatus == EMeetingResponse.INVITATO
        }
    }
}
