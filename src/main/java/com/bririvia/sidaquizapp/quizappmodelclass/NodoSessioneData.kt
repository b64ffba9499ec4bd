/*
 * Maps a Firebase Realtime Database session node onto an object. Stored fields use annotated
 * property names, while terminaliConnessi and idSessione are not mapped from the database;
 * setTerminaleConnesso fills terminaliConnessi from a separate snapshot. Most predicates compare
 * stato_sessione against eStatoSessione values, and the methods that take another NodoSessioneData
 * compare this node's state with that node's. isInRange and toMeetingData both turn
 * meeting.inizio_lezione_unixutc into a UTC LocalDateTime, and isInRange also writes
 * meeting.startTime.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.time.LocalDateTime
import java.time.ZoneOffset

@IgnoreExtraProperties
data class NodoSessioneData(

    @PropertyName("data_creazione") var data_creazione: String = "",
    @PropertyName("id_risorsa") var id_risorsa: Int = 0,
    @PropertyName("kid") var kid: Int = 0,
    @PropertyName("sondaggio") var sondaggio: SondaggioAula? = null,
    @Exclude var terminaliConnessi: TerminaliConnessi = TerminaliConnessi(),
    @PropertyName("stato_sessione") var stato_sessione: Int = -1,
    @PropertyName("video") var video: InfoVideoSessione = InfoVideoSessione(),
    @Exclude var idSessione: String = "",
    @PropertyName("meeting") var meeting: Meeting = Meeting(),
    ) {


    // EKid get as EnumKid
    fun getEKid(): EKid {
        return EKid.fromInt(this.kid)
    }

    fun isEmptyOrNotConnected(): Boolean {
        // True when keyTerminale is empty or connesso is 0.
        return this.terminaliConnessi.keyTerminale.isEmpty() || this.terminaliConnessi.connesso == 0
    }

    fun isSessioneClosedOrLessonFinished(): Boolean {
        return this.isFineLezione() || this.isSessioneClosed()
    }


    fun isSessioneClosedOrLessonFinishedOrMeetingTerminated(): Boolean {
        return isSessioneClosedOrLessonFinished() || meeting.isTerminated()
    }



    fun isSessioneClosed(): Boolean {
        return this.stato_sessione == eStatoSessione.eSessioneClosed.value
    }

    fun isFineLezione(): Boolean {
        return this.stato_sessione == eStatoSessione.eFineLezione.value
    }

    fun isStatoDefault(): Boolean {
        return this.stato_sessione == eStatoSessione.eDefault.value
    }

    fun isStatoFigura(): Boolean {
        return this.stato_sessione == eStatoSessione.eFigura.value
    }

    fun isStatoQuiz(): Boolean {
        return this.stato_sessione == eStatoSessione.eSondaggio.value
    }

    fun isStatoFineQuiz(): Boolean {
        return this.stato_sessione == eStatoSessione.eFineSondaggio.value
    }


    /**
     * Gives true only when both nodes have a survey and their question texts differ; if either
     * survey is null, it gives false.
     */
    fun puliscoRisposta(nodo: NodoSessioneData): Boolean {

        if (nodo.sondaggio != null && sondaggio != null) {
            if (sondaggio?.testo_domanda != nodo.sondaggio!!.testo_domanda) {
                return true
            }
        }
        return false
    }


    fun isStatoSondaggio(): Boolean {
        return isStatoQuiz() || isStatoFineQuiz()
    }

    /**
     * True when this node is at quiz end and nodo is in quiz state.
     */
    fun tornoInStatoQuizDaFine(nodo: NodoSessioneData): Boolean {
        return isStatoFineQuiz() && nodo.isStatoQuiz()
    }


    /**
     * && binds tighter than ||, so this is true when both nodes are at quiz end or both are in
     * quiz state.
     */
    fun sonoRimastoInSondaggio(nodo: NodoSessioneData): Boolean {
        return isStatoFineQuiz() && nodo.isStatoFineQuiz()
                || isStatoQuiz() && nodo.isStatoQuiz()
    }

    fun setInviteStatus(modalita: EMeetingResponse) {
        meeting.stato_invito = modalita.value
    }


    /**
     * Parses every child as TerminaliConnessi. The last child whose id_candidato matches wins.
     * Children that fail to parse are logged and skipped, and with no match terminaliConnessi
     * keeps its previous value.
     */
    fun setTerminaleConnesso(terminali: DataSnapshot, id_candidato: Int) {

        for (child in terminali.children) {
            var value: TerminaliConnessi? = null
            try {
                value = child.getValue(TerminaliConnessi::class.java)

                if (value != null) {

                    if (value.id_candidato == id_candidato) {
                        this.terminaliConnessi = value
                        // Set after the assignment, which still takes effect because
                        // terminaliConnessi holds this same object.
                        value.keyTerminale = child.key.toString()
                    }
                } else {
                    LogManager.d("setTerminaleConnesso", "failed to parse in terminali connesi")
                }
            } catch (e: Exception) {
                LogManager.d("setTerminaleConnesso", "$e")
            }

        }
    }




    /**
     * The window runs from 30 minutes before to 120 minutes after lesson start, bounds included.
     * Example: start 10:00 and delta 60 turn a device clock of 09:31 into 09:30, which is in
     * range.
     */
    fun isInRange(deltaTime: Long): Boolean {
        val deviceLocalTime = LocalDateTime.now(ZoneOffset.UTC)
        val correctedLocalTime =  returnCorrectTimeFromDelta(deviceLocalTime, deltaTime)
        val inizioLezione = convertDate(meeting.inizio_lezione_unixutc)
        // Side effect: every call overwrites meeting.startTime.
        meeting.startTime = inizioLezione
        val start: LocalDateTime = inizioLezione.plusMinutes(-30)
        val end: LocalDateTime = inizioLezione.plusMinutes(120)

        return (correctedLocalTime >= start) && (correctedLocalTime <= end)
    }


    /**
     * Treats the value as whole seconds since the epoch in UTC, with zero nanoseconds.
     */
    fun convertDate(unixUtcDate:Long ) : LocalDateTime {
        val dataSessioneDateTime = LocalDateTime.ofEpochSecond(
            unixUtcDate,
            0, ZoneOffset.UTC
        )

        return dataSessioneDateTime
    }




    fun returnCorrectTimeFromDelta(deviceLocalTime: LocalDateTime, deltaTime: Long): LocalDateTime {
        if (deltaTime == 0L) {
            return deviceLocalTime
        }
        // A positive delta moves the device clock back; a negative one moves it forward.
        return deviceLocalTime.plusSeconds(-deltaTime)
    }



     /**
      * Uses convertDate for the start time and EMeetingIsRunning.fromInt for the running state.
      */
     fun toMeetingData():MeetingData {
        return  MeetingData(
            this.idSessione,
            meeting.id_meeting,
            meeting.inviteStatus,
            EMeetingIsRunning.fromInt(meeting.stato_meeting.running_state),
            convertDate(meeting.inizio_lezione_unixutc)
        )
    }




}
