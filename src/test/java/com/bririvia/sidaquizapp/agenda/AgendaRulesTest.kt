package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.codeutils.time.UnixTimeGenerator
import com.bririvia.sidaquizapp.main.agenda.agendav2.meetings.FilterCandidateMeetings
import com.bririvia.sidaquizapp.main.aulainterattiva.LocalDateTimeNowFactory
import com.bririvia.sidaquizapp.main.aulainterattiva.MeetingSelectionManager
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.FirebaseSessionBuilder
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingIsRunning
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.MeetingData
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime

/** The rules the agenda and classroom rest on: which meetings a candidate sees, which one is joined, and the QR session code. */
class AgendaRulesTest : AppTest() {

    @Test
    fun filterDropsMeetingsWithoutInvitationAndOlderThanNinetyDays() {
        // The app is launched and settled first, so its named Firebase apps exist before tree
        // looks them up.
        val app = launch()
        app.settle(3000)
        val now = System.currentTimeMillis() / 1000
        val sessions = tree("aula-interattiva").child("sessioni_aula")
        // Four cases, one per rule. FUT is an hour ahead and invited. PAST is 10 days old and
        // answered. OLD is 91 days old. NOTME lists only candidate 999.
        sessions.child("FUT").setValue(meetingNode(now + 3600, invite = 0, descrizione = "futuro"))
        sessions.child("PAST").setValue(meetingNode(now - 10 * 86400, invite = 2, descrizione = "passato"))
        sessions.child("OLD").setValue(meetingNode(now - 91 * 86400, invite = 2, descrizione = "vecchio"))
        sessions.child("NOTME").setValue(meetingNode(now + 3600, invite = null, descrizione = "altri"))
        var snapshot: DataSnapshot? = null
        sessions.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(s: DataSnapshot) { snapshot = s }
            override fun onCancelled(error: DatabaseError) {}
        })
        // Settling lets the main looper deliver the single-value read; without it, snapshot stays
        // null and the !! below throws.
        app.settle(300)
        // The fixed clock equals the seeding time, so the 90-day cut is measured from the same
        // instant the nodes were built from.
        val clock = object : UnixTimeGenerator { override val utcTimeNow = now }
        val lists = FilterCandidateMeetings(101, snapshot!!, clock).filteredNodeMeetings
        val all = (lists.futuri + lists.passati).map { it.idSessione }.sorted()
        // OLD falls past the 90-day limit and NOTME lacks 101 in lista_candidati, so only FUT and
        // PAST remain.
        assertEquals(listOf("FUT", "PAST"), all)
        assertEquals(listOf("FUT"), lists.futuri.map { it.idSessione })
    }

    @Test
    fun selectionPrefersStartedOnlineMeetingWithinItsWindow() {
        val now = LocalDateTime.of(2026, 12, 14, 10, 0)
        val clock = object : LocalDateTimeNowFactory { override fun getTimeNowUtc() = now }
        // The cases bracket the join window. A meeting 100 minutes past its start is joinable and
        // one 121 minutes past is not. One starting in 30 minutes is joinable and one in 31 is
        // not.
        val started = MeetingData("A", "a", EMeetingResponse.ONLINE, EMeetingIsRunning.INIZIATO, now.minusMinutes(100))
        val soon = MeetingData("B", "b", EMeetingResponse.INVITATO, EMeetingIsRunning.NON_INIZIATO, now.plusMinutes(30))
        val tooLate = MeetingData("C", "c", EMeetingResponse.ONLINE, EMeetingIsRunning.INIZIATO, now.minusMinutes(121))
        val tooEarly = MeetingData("D", "d", EMeetingResponse.ONLINE, EMeetingIsRunning.NON_INIZIATO, now.plusMinutes(31))
        // B is also inside its window, but the started online meeting A is chosen over it.
        assertEquals("A", MeetingSelectionManager(listOf(soon, started, tooLate), 0L, clock).getMeetingToConnect()?.idSessione)
        assertEquals("B", MeetingSelectionManager(listOf(soon, tooLate, tooEarly), 0L, clock).getMeetingToConnect()?.idSessione)
        assertNull(MeetingSelectionManager(listOf(tooLate, tooEarly), 0L, clock).getMeetingToConnect())
        // a server delta of -60 s moves the clock a minute on: 31 minutes early falls inside the window
        assertEquals("D", MeetingSelectionManager(listOf(tooEarly), -60L, clock).getMeetingToConnect()?.idSessione)
    }

    @Test
    fun sessionCodeParsesClassroomQr() {
        // For "aula1.2-NxYz123", the prefix gives classroom and version 1.2, and the session id is
        // the rest, hyphen included.
        val code = FirebaseSessionBuilder().fromAula("aula1.2-NxYz123")
        assertTrue(code.isAula())
        assertTrue(code.isV1_2())
        assertEquals("-NxYz123", code.idSessione)
        assertTrue(code.isValid())
        // Text with no id part after the version gives an invalid code.
        assertFalse(FirebaseSessionBuilder().fromAula("aula1.2").isValid())
        assertFalse(FirebaseSessionBuilder().fromAula("login1.1-abc").isAula())
    }
}
