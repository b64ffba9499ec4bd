/*
 * Seeds a school's capabilities, instructors, vehicles and two bookings into the 'agenda-guide'
 * tree, then checks that the agenda lists exactly one lesson with the seeded details. The writes
 * come only after the agenda's empty-state text has been seen, so the screen is already listening
 * when the data arrives.
 */
package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Driving lessons in the agenda: a booking of candidate 101 under the school's 'agenda-guide' tree is shown in the agenda with its instructor, vehicle, note and place; another candidate's is not. */
class DrivingLessonTest : AppTest() {
    @Test
    fun bookedLessonIsShown() {
        val app = launchToHome()
        app.click("Agenda") // configures the 'agenda-guide' Firebase app; its listeners deliver what is seeded below
        assertTrue(app.texts().toString(), app.waitFor("Non sono presenti appuntamenti"))
        val school = tree("agenda-guide").child("autoscuole").child("MS0001")
        school.child("capabilities").setValue(mapOf("condividi_istruttore" to true, "condividi_veicoli" to true, "condividi_note" to true))
        school.child("istruttori").setValue(mapOf("3" to mapOf("cognome" to "Verdi", "nome" to "Luca")))
        school.child("veicoli").setValue(mapOf("2" to mapOf("desc" to "Fiat Panda", "targa" to "AB123CD")))
        // The start time is in seconds, one day (86400 s) after now, so the lesson lies in the
        // future; id_istr 3 and id_vei 2 point at the instructor and vehicle seeded just above.
        val lesson = mapOf("id_web_candidato" to 101, "orario" to System.currentTimeMillis() / 1000 + 86400, "durata" to 60, "id_istr" to 3,
            "id_vei" to 2, "note" to "Porta la patente", "nota_pubblica" to true, "LuogoAppuntamento" to "Piazza Garibaldi")
        // Booking 8 copies booking 7, and the map `+` replaces id_web_candidato with 999, so the
        // two differ only in the candidate.
        school.child("prenotazioni/prenotate").setValue(mapOf("7" to lesson, "8" to lesson + ("id_web_candidato" to 999)))
        assertTrue(app.texts().toString(), app.waitFor("Fiat Panda", 20000))
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Verdi Luca", "Note: Porta la patente", "Piazza Garibaldi")))
        // Counting the vehicle text proves booking 8 was left out, since two rows would show it
        // twice.
        assertEquals(texts.toString(), 1, texts.count { it == "Fiat Panda" })
    }
}
