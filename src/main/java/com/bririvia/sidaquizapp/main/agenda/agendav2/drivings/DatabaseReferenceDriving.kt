/*
 * Builds and caches Firebase references under one driving school's node, chosen by the candidate's
 * iDMultisede, and attaches value listeners to its bookings, vehicles, instructors and
 * capabilities. Each reference, query and listener is created on first request and then reused.
 * Repeated getObserver calls therefore attach a listener only once. Bookings are observed through
 * a query filtered to the candidate's id. closeObserver detaches the attached listeners and clears
 * their cached query or references, so a later getObserver call rebuilds them and attaches the
 * listener it is given.
 */
package com.bririvia.sidaquizapp.main.agenda.agendav2.drivings

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.firebase.model.FirebaseBaseConfig

class DatabaseReferenceDriving(val firebaseBaseConfig: FirebaseBaseConfig,
                               val candidato: Candidato) {

    /**
     * Cached references, each null until its getter first runs; closeObserver resets the vehicle,
     * instructor and capability ones but never the root or the bookings one.
     */
    private var databaseReferenceGuides: DatabaseReference? = null
    private var databaseReferenceDrivingSchool: DatabaseReference? = null
    private var databaseReferenceIstruttori: DatabaseReference? = null
    private var databaseReferenceVeicoli: DatabaseReference? = null
    private var databaseReferenceCapabilities: DatabaseReference? = null

    /**
     * Cached bookings query, cleared by closeObserver so it is rebuilt with the candidate id read
     * at that time.
     */
    private var queryGuide: Query? = null

    /**
     * A non-null listener means that node is being observed, and it blocks a second attach until
     * closeObserver clears it.
     */
    private var observerGuideListener: ValueEventListener? = null
    private var observerVeicoliListener: ValueEventListener? = null
    private var observerIstruttoriListener: ValueEventListener? = null
    private var observerCapabilitiesListener: ValueEventListener? = null


    /**
     * Root databaseReference
     * */
    private fun getDatabaseReferenceDrivingSchool(): DatabaseReference {
        if(databaseReferenceDrivingSchool == null)
            // The root depends on candidato.iDMultisede, read once; later changes to it are not
            // picked up until the cached reference is cleared.
            databaseReferenceDrivingSchool = firebaseBaseConfig.databaseReference.child("autoscuole").child(candidato.iDMultisede)
        return databaseReferenceDrivingSchool!!
    }

    /**
     * Referrence to driving appointment children
     * */
    fun getDatabaseReferenceGuides(): DatabaseReference {
        if(databaseReferenceGuides == null)
            databaseReferenceGuides = getDatabaseReferenceDrivingSchool().child("prenotazioni").child("prenotate")
        return databaseReferenceGuides!!
    }

    /**
     * Referrence to driving database veichles
     * */
    fun getDatabaseReferenceVeicoli(): DatabaseReference {
        if(databaseReferenceVeicoli == null)
            databaseReferenceVeicoli = getDatabaseReferenceDrivingSchool().child("veicoli")
        return databaseReferenceVeicoli!!
    }

    /**
     * Referrence to driving database worker children
     * */
    fun getDatabaseReferenceIstruttori(): DatabaseReference {
        if(databaseReferenceIstruttori == null)
            databaseReferenceIstruttori = getDatabaseReferenceDrivingSchool().child("istruttori")
        return databaseReferenceIstruttori!!
    }

    /**
     * Referrence to driving database capabilities children
     * */
    fun getDatabaseReferenceCapabilities(): DatabaseReference {
        if(databaseReferenceCapabilities == null)
            databaseReferenceCapabilities = getDatabaseReferenceDrivingSchool().child("capabilities")
        return databaseReferenceCapabilities!!
    }
    /**
     * Comparation of query is done bay id web
     * */
    private fun getQueryGuide(): Query {
        // Orders bookings by id_web_candidato and keeps only those equal to IDCandidato, so the
        // listener receives this candidate's bookings rather than the whole prenotate node.
        if(queryGuide == null) {
            queryGuide = getDatabaseReferenceGuides()
                .orderByChild("id_web_candidato")
                .equalTo(candidato.IDCandidato)
        }
        return queryGuide!!
    }

    /**
     * Attaches the given listener to the bookings query only on the first call; later calls return
     * that first listener, and their argument is neither attached nor kept.
     */
    fun getObserverGuideListener(valueEventListener: ValueEventListener) : ValueEventListener{
        if(observerGuideListener == null) {
            observerGuideListener = getQueryGuide().addValueEventListener(valueEventListener)
        }
        return observerGuideListener!!
    }

    /**
     * Same attach-once rule as the bookings observer, applied to the veicoli node.
     */
    fun getObserverVeicoliListener(valueEventListener: ValueEventListener) : ValueEventListener{
        if(observerVeicoliListener == null) {
            observerVeicoliListener = getDatabaseReferenceVeicoli().addValueEventListener(valueEventListener)
        }
        return observerVeicoliListener!!
    }

    fun getObserverIstruttoriListener(valueEventListener: ValueEventListener) : ValueEventListener{
        if(observerIstruttoriListener == null) {
            observerIstruttoriListener = getDatabaseReferenceIstruttori().addValueEventListener(valueEventListener)
        }
        return observerIstruttoriListener!!
    }

    fun getObserverCapabilitiesListener(valueEventListener: ValueEventListener) : ValueEventListener{
        if(observerCapabilitiesListener == null) {
            observerCapabilitiesListener = getDatabaseReferenceCapabilities().addValueEventListener(valueEventListener)
        }
        return observerCapabilitiesListener!!
    }

    /**
     * Rebuilt on every access under the cached root, at messaggi/last_open/<IDCandidato>; no
     * listener is attached here.
     */
    val agendaOpenReference: DatabaseReference get() {
        return getDatabaseReferenceDrivingSchool()
            .child("messaggi")
            .child("last_open")
            .child(candidato.IDCandidato.toString())
    }

    /**
     * Each block runs only if its listener is attached, so a second call in a row does nothing.
     */
    fun closeObserver(){
        observerGuideListener?.let {
            // The bookings listener was added to the query. Only the query is cleared;
            // databaseReferenceGuides stays cached.
            databaseReferenceGuides?.removeEventListener(it)
            queryGuide?.removeEventListener(it)
            queryGuide = null
            observerGuideListener = null
        }

        observerVeicoliListener?.let {
            databaseReferenceVeicoli?.removeEventListener(it)
            // Clearing the reference makes the next getter rebuild it under the cached root.
            databaseReferenceVeicoli = null
            observerVeicoliListener = null
        }

        observerIstruttoriListener?.let {
            databaseReferenceIstruttori?.removeEventListener(it)
            databaseReferenceIstruttori = null
            observerIstruttoriListener = null
        }

        observerCapabilitiesListener?.let {
            databaseReferenceCapabilities?.removeEventListener(it)
            databaseReferenceCapabilities = null
            observerCapabilitiesListener = null
        }
    }

}
