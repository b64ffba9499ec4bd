/*
 * Reads the classroom-session nodes from a snapshot and keeps those where the given candidate has
 * an invite status and the lesson started no more than 90 days ago. It then splits them into past
 * and future. Each child is deserialized to NodoSessioneData, tagged with its key, has its invite
 * status resolved for idCandidato and gets a formatted date before partitioning.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.meetings

import com.google.firebase.database.DataSnapshot
import com.bririvia.sidaquizapp.codeutils.time.UnixTimeGenerator
import com.bririvia.sidaquizapp.codeutils.time.UnixTimeGeneratorSecondsImpl
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiMeeting
import com.bririvia.sidaquizapp.quizappmodelclass.DataOraAppuntamentoFormattata
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.shared.DateUtils

class FilterCandidateMeetings(
    private val idCandidato: Int,
    private val snapshot: DataSnapshot,
    private val unixTimeGeneratorSecondsImpl: UnixTimeGenerator = UnixTimeGeneratorSecondsImpl()) {

    /**
     * The cutoff is 90 × 86,400 = 7,776,000 time units before now. It is fixed once, when the
     * object is built.
     */
    private val threeMonthAgo: Long = unixTimeGeneratorSecondsImpl.utcTimeNow - 90 * 24 * 3600L

    private fun olderThanThreeMonth(timestamp: Long): Boolean = timestamp < threeMonthAgo

    /**
     * Any exception while reading a node yields null, including one from a missing key. That node
     * is then dropped instead of aborting the whole list.
     */
    private fun nodeToMeeting(childNode: DataSnapshot): NodoSessioneData? =
        runCatching {
            childNode.getValue(NodoSessioneData::class.java)?.let { nodoSessioneData ->
                nodoSessioneData.idSessione = childNode.key!!
                nodoSessioneData.meeting.setInviteStatus(idCandidato)

                // For example, a lesson starting 100 days ago fails the cutoff and is dropped even
                // if the candidate responded.
                if (nodoSessioneData.meeting.stato_invito != EMeetingResponse.NOT_SET.value && !olderThanThreeMonth(nodoSessioneData.meeting.inizio_lezione_unixutc)) {
                    nodoSessioneData.meeting.dateTimeFormatted = unixToLookup(nodoSessioneData)
                    nodoSessioneData
                } else
                    null
            }
        }
            .getOrNull()

    private fun unixToLookup(node: NodoSessioneData): DataOraAppuntamentoFormattata = DateUtils()
        .setDateTimestamp(node.meeting.inizio_lezione_unixutc, 0)

    /**
     * Recomputed on every read; the surviving nodes are split into past and future against the
     * current time.
     */
    val filteredNodeMeetings: ListaAppuntamentiMeeting get() = snapshot.children
        .mapNotNull { dataSnapshot ->
            nodeToMeeting(dataSnapshot)
        }
        .let { ListaAppuntamentiMeeting.partitionByPastAndFuture(it, unixTimeGeneratorSecondsImpl, 0L) }
}
