package com.bririvia.sidaquizapp.agenda

import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 31, driving lessons: a booking of candidate 101 under the school's 'agenda-guide' tree is shown in the agenda with its instructor, vehicle, note and place. */
class DrivingLessonTest : AppTest() {
    @Test
    fun bookedLessonIsShown() {
        val app = launch().loginMario()
        app.goTo("agenda") // configures the 'agenda-guide' Firebase app; its listeners deliver what is seeded below
        val school = tree("agenda-guide").child("autoscuole").child("MS0001")
        school.child("capabilities").setValue(mapOf("condividi_istruttore" to true, "condividi_veicoli" to true, "condividi_note" to true))
        school.child("istruttori").setValue(mapOf("3" to mapOf("cognome" to "Verdi", "nome" to "Luca")))
        school.child("veicoli").setValue(mapOf("2" to mapOf("desc" to "Fiat Panda", "targa" to "AB123CD")))
        val lesson = mapOf("id_web_candidato" to 101, "orario" to System.currentTimeMillis() / 1000 + 86400, "durata" to 60, "id_istr" to 3,
            "id_vei" to 2, "note" to "Porta la patente", "nota_pubblica" to true, "LuogoAppuntamento" to "Piazza Garibaldi")
        school.child("prenotazioni/prenotate").setValue(mapOf("7" to lesson, "8" to lesson + ("id_web_candidato" to 999)))
        val vm = app.screenViewModel(AgendaViewModelExNovo::class.java)
        assertTrue(app.until { vm.appuntamentiGuide.futuri.any { it.veicolo.isNotEmpty() } })
        val item = vm.appuntamentiGuide.futuri.single()
        assertEquals(listOf(7, "Verdi Luca", "Fiat Panda", "Porta la patente", "Piazza Garibaldi"), listOf(item.idGuida, item.istruttore, item.veicolo, item.note, item.posizione))
        assertTrue(app.texts().toString(), app.texts().any { it.contains("Verdi Luca") })
    }
}
