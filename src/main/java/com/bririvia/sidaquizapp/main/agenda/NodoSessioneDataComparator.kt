/*
 * Orders session data by meeting start time, earliest first, by comparing the
 * inizio_lezione_unixutc fields of their meetings.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData

internal class NodoSessioneDataComparator : Comparator<NodoSessioneData> {
    override fun compare(
        candidato1: NodoSessioneData,
        candidato2: NodoSessioneData,
    ): Int =
        compareValues(
            candidato1.meeting.inizio_lezione_unixutc,
            candidato2.meeting.inizio_lezione_unixutc,
        )
}
