/*
 * Creates and caches Firebase handles for the sessioni_aula node: a reference, a query for
 * sessions whose id_school equals the given id, and one value listener on that query. Each getter
 * goes through the one below it, so every handle is created on first use and then reused.
 * closeObserver detaches the stored listener and drops the cached query.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.meetings

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.bririvia.sidaquizapp.firebase.model.FirebaseBaseConfig

class DatabaseReferenceMeeting(val firebaseBaseConfig: FirebaseBaseConfig) {

    private var databaseReferenceMeetings: DatabaseReference? = null

    private var queryMeeting: Query? = null

    private var observerMeetingsListener: ValueEventListener? = null

    private fun getDatabaseReferenceMeetings(): DatabaseReference {
        if (databaseReferenceMeetings == null)
            databaseReferenceMeetings = firebaseBaseConfig.databaseReference.child("sessioni_aula")

        return databaseReferenceMeetings!!
    }

    /**
     * idMulti is only used when no query is cached yet. Later calls return that first query,
     * whatever id they pass.
     */
    fun getQueryMeeting(idMulti: String): Query {
        if (queryMeeting == null)
            queryMeeting = getDatabaseReferenceMeetings().orderByChild("id_school").equalTo(idMulti)

        return queryMeeting!!
    }

    /**
     * addValueEventListener returns the listener it was given, so the stored value is the caller's
     * own listener. It is registered only once.
     */
    fun getObserverMeetingsListener(idMulti: String, valueEventListener: ValueEventListener): ValueEventListener {
        if (observerMeetingsListener == null)
            observerMeetingsListener = getQueryMeeting(idMulti).addValueEventListener(valueEventListener)

        return observerMeetingsListener!!
    }

    fun getCandidateInvitationReference(sessionId: String, candidateId: Int): DatabaseReference =
        getDatabaseReferenceMeetings().child(sessionId).child("meeting").child("lista_candidati").child("$candidateId")

    /**
     * Does nothing if no listener was ever registered.
     */
    fun closeObserver() {
        observerMeetingsListener?.let { meetingListener ->
            databaseReferenceMeetings?.removeEventListener(meetingListener)
            queryMeeting?.removeEventListener(meetingListener)
            queryMeeting = null
        }
    }
}
