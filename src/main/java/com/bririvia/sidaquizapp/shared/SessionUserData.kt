/*
 * Holds the logged-in session as process-wide singleton state. The candidate, active code, current
 * list, driving school and last sheet-download time each sit in an atomic holder behind a plain
 * property, so each single read or write is atomic across threads. SessionUserRetriever fills
 * these lazily from the database and clears them on logout. The loading result is a plain var with
 * no atomic holder.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Autoscuola
import com.bririvia.sidaquizapp.database.entity.Candidato
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.login.loading.utils.ParallelLoadingResult

import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Stores thread-safe session data with atomic operations.
 */
object SessionUserData {
    /**
     * Logout replaces this with a fresh loading-page result, and changeLanguage saves and restores
     * it around the reload.
     */
    var loadingResult = ParallelLoadingResult.createForLoadingPage()

    private val _candidatoLoggato = AtomicReference<Candidato?>(null)
    var candidatoLoggato: Candidato?
        get() = _candidatoLoggato.get()
        set(value) = _candidatoLoggato.set(value)

    private val _codiceAttivo = AtomicReference<Codice?>(null)
    var codiceAttivo: Codice?
        get() = _codiceAttivo.get()
        set(value) = _codiceAttivo.set(value)

    private val _listatoCorrente = AtomicReference<Listato?>(null)
    var listatoCorrente: Listato?
        get() = _listatoCorrente.get()
        set(value) = _listatoCorrente.set(value)

    private val _autoscuolaCorrente = AtomicReference<Autoscuola?>(null)
    var autoscuolaCorrente: Autoscuola?
        get() = _autoscuolaCorrente.get()
        set(value) = _autoscuolaCorrente.set(value)

    /**
     * Reads zero until a download time is stored; each get and set is atomic alone, but a read
     * followed by a write is two separate steps.
     */
    private val _lastTimeDownloadSheets = AtomicLong(0)
    var lastTimeDownloadSheets: Long
        get() = _lastTimeDownloadSheets.get()
        set(value) = _lastTimeDownloadSheets.set(value)
}
