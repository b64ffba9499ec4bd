/*
 * Popup states for the agenda.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.main.agenda.alert.AlertMeetingData
import com.bririvia.sidaquizapp.main.agenda.utils.MeetingConflictData

sealed class SPopupAgenda {
    /**
     * The participation chooser and the conflict dialog carry their data.
     */
    data class ChooseParticipation(val alertMeetingData: AlertMeetingData) : SPopupAgenda()
    data class ConflictingMeeting(val meetingConflictData: MeetingConflictData) : SPopupAgenda()
    /**
     * Close and NoSeatLeft carry no data, so each is a single object.
     */
    data object Close : SPopupAgenda()
    data object NoSeatLeft: SPopupAgenda()
}
