/*
 * Groups a selected session, the session it conflicts with, and an invitation response as one
 * immutable value.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

data class MeetingConflictData(val selectedMeeting: NodoSessioneData,
                               val conflictedMeeting: NodoSessioneData,
                               val responseInvitation: EMeetingResponse)
