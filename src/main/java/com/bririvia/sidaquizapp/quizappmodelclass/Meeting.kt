/*
 * Models a meeting that Firebase Realtime Database reads and writes, mapping each stored field by
 * property name and ignoring unknown keys; fields marked Exclude hold per-user values that are
 * never stored. setInviteStatus fills stato_invito from the candidate map. Until it runs,
 * stato_invito stays -1, and inviteStatus and hasUserConfirmInvitation read that value. The state
 * helpers compare stato_meeting.running_state with EMeetingIsRunning values. toAlarmDetails turns
 * the meeting into an alarm for the AULA notification category.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName
import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import java.time.LocalDateTime

@IgnoreExtraProperties
data class Meeting(
    @field:PropertyName("descrizione_meeting")
    var descrizione_meeting: String = "",

    @field:PropertyName("formatore")
    var formatore: String = "",

    @field:PropertyName("id_meeting")
    var id_meeting: String = "",

    @field:PropertyName("inizio_lezione")
    var inizio_lezione: String = "",

    @field:PropertyName("inizio_lezione_unixutc")
    var inizio_lezione_unixutc: Long = 0L,

    @field:PropertyName("lezione_in_presenza")
    var lezione_in_presenza: Boolean = false,

    @field:PropertyName("lista_candidati")
    var lista_candidati: Map<String, Int> = mapOf(),

    @field:PropertyName("no_mic")
    var no_mic: Boolean = false,

    @field:PropertyName("posti_aula")
    var posti_aula: Int = 0,

    @field:PropertyName("sede")
    var sede: String = "",

    @field:PropertyName("stato_meeting")
    var stato_meeting: StatoMeeting = StatoMeeting(),

    // Le properties con l'annotazione @Exclude non saranno incluse nel database.
    // Hanno la funzione di salvare dei valori che sono legati al singolo Utente.
    @field:Exclude
    var stato_invito: Int = -1,

    // Ora di inizio del meeting.
    @field:Exclude
    var startTime: LocalDateTime = LocalDateTime.now(),

    @field:Exclude
    var dateTimeFormatted: DataOraAppuntamentoFormattata = DataOraAppuntamentoFormattata()
) {
    /**
     * Reads the invite value for this candidate, using the id as a string key, then empties the
     * map. With {"42": 1}, setInviteStatus(42) sets stato_invito to 1. A missing id, or any second
     * call, gives -1.
     */
    fun setInviteStatus(idCandidato: Int) {
        stato_invito = lista_candidati[idCandidato.toString()] ?: -1
        lista_candidati = mapOf()
    }

    // Funzione helper che può essere usata per capire se un meeting sia partito o meno.
    val isStarted: Boolean get() {
        return stato_meeting.running_state == EMeetingIsRunning.INIZIATO.value
    }

    fun isTerminated(): Boolean {
        return stato_meeting.running_state == EMeetingIsRunning.TERMINATO.value
    }

    fun isNotStarted(): Boolean {
        return stato_meeting.running_state == EMeetingIsRunning.NON_INIZIATO.value
    }

    /**
     * Converts the stored integer through EMeetingResponse.fromInt on every access.
     */
    val inviteStatus: EMeetingResponse get() {
        return EMeetingResponse.fromInt(stato_invito)
    }

    /**
     * Only the AUTOSCUOLA and ONLINE responses count as confirmed.
     */
    fun hasUserConfirmInvitation(): Boolean {
        return this.inviteStatus == EMeetingResponse.AUTOSCUOLA
                || this.inviteStatus == EMeetingResponse.ONLINE
    }

    // Crea un oggetto `AlarmDetails` per il meeting
    fun toAlarmDetails(): AlarmDetails {
        // Uses the hash of id_meeting as the alarm id and multiplies the start time by 1000, so
        // 1700000000 seconds becomes 1700000000000 milliseconds.
        return AlarmDetails(
            id_meeting.hashCode(),
            inizio_lezione_unixutc * 1000,
            ECategoriaNotifica.AULA
        )
    }
}
