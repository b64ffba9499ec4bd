/*
 * Builds a candidate's driving-lesson agenda by turning each booking in prenotazioni into a
 * display PrenotazioneItem and splitting them by the current UTC time into past and upcoming
 * lessons. getAppuntamentiGuide is the public entry: it runs the time filter once for each side
 * and packs both lists into a ListaAppuntamentiGuide. The capabilities flags decide whether
 * instructor name, vehicle name and notes are copied into each item.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import android.graphics.Bitmap
import com.bririvia.sidaquizapp.quizappmodelclass.Capabilities
import com.bririvia.sidaquizapp.quizappmodelclass.Istruttori
import com.bririvia.sidaquizapp.quizappmodelclass.PrenotazioneConId
import com.bririvia.sidaquizapp.quizappmodelclass.PrenotazioneItem
import com.bririvia.sidaquizapp.quizappmodelclass.Veicoli
import com.bririvia.sidaquizapp.shared.DateUtils

class AgendaGuideCandidato(var prenotazioni: List<PrenotazioneConId> = mutableListOf(),
                           var istruttori: Istruttori = Istruttori() ,
                           var veicoli: Veicoli = Veicoli(),
                           var capabilities: Capabilities = Capabilities(),
                           var getIstructorImg : (idIstruttore : Int) -> Bitmap?
) {

    private val dateUtils = DateUtils()
    /**
     * Fills fixed labels, the formatted date, position and instructor id for every booking.
     * Instructor and vehicle names stay at the PrenotazioneItem defaults unless the matching
     * capability is on. getIstructorImg runs for each item whatever the capabilities say.
     */
    private fun createPrenotazioneItem (prenotazione : PrenotazioneConId) : PrenotazioneItem {
        val dataOraAppuntamentoFormattata = dateUtils.setDateTimestamp(prenotazione.prenotazione.orario, prenotazione.prenotazione.durata)
        val prenotazioneItem = PrenotazioneItem()

        prenotazioneItem.targhettaFormatore = "Istruttore"
        prenotazioneItem.titolo = "Guida"
        prenotazioneItem.dataEOra = dataOraAppuntamentoFormattata.dataOraAgenda
        prenotazioneItem.idGuida = prenotazione.idPrenotazione
        prenotazioneItem.orafirebase = prenotazione.prenotazione.orario

        // Set note
        prenotazioneItem.note = if(isPublicNote(prenotazione)) prenotazione.prenotazione.note else ""

        if(capabilities.condividiIstruttore) {
            prenotazioneItem.istruttore = istruttori.getNameById(prenotazione.prenotazione.id_istr)
        }
        if(capabilities.condividiVeicoli) {
            prenotazioneItem.veicolo = veicoli.getNameById(prenotazione.prenotazione.id_vei)
        }
        prenotazioneItem.geoPoint = prenotazione.prenotazione.geoPoint
        prenotazioneItem.posizione = prenotazione.prenotazione.luogoAppuntamento
        prenotazioneItem.idIstruttore = prenotazione.prenotazione.id_istr
        prenotazioneItem.bitmap =  getIstructorImg(prenotazione.prenotazione.id_istr)


        return prenotazioneItem
    }

    /**
     * A note is shown only when the capabilities share notes and the booking itself marks its note
     * as public; otherwise the item gets an empty note.
     */
    private fun isPublicNote(prenotazione: PrenotazioneConId) : Boolean {
        return capabilities.condividiNote && prenotazione.prenotazione.nota_pubblica
    }

    enum class EFiltroGuide {
        TUTTE,
        PASSATE,
        FUTURE,
    }


    private fun filtroPrenotazioniItem (filtro : EFiltroGuide) : List<PrenotazioneItem> {
        val prenotazioni = mutableListOf<PrenotazioneItem>()

        // A booking whose orario equals this instant counts as past, not future.
        val currentTimestamp = DateUtils().unixTimeNowUTC
        val prenotazioniFiltrati = this.prenotazioni.filter {
            when (filtro) {
                EFiltroGuide.TUTTE -> true
                EFiltroGuide.PASSATE -> it.prenotazione.orario <= currentTimestamp
                EFiltroGuide.FUTURE -> it.prenotazione.orario > currentTimestamp
            }
        }


        prenotazioniFiltrati.forEach {  prenotazioneConId ->
            prenotazioni.add(createPrenotazioneItem(prenotazioneConId))
        }

        return prenotazioni
    }

    /**
     * Past lessons keep the order they have in prenotazioni; only the future list is sorted.
     */
    private fun getPrenotazioniItemPassate () : List<PrenotazioneItem> {
        return filtroPrenotazioniItem(EFiltroGuide.PASSATE)
    }

    private fun getPrenotazioniItemFuture () : List<PrenotazioneItem> {
        // Sorts ascending by orafirebase so the nearest lesson comes first, e.g. orari 300, 100,
        // 200 become 100, 200, 300.
        return filtroPrenotazioniItem(EFiltroGuide.FUTURE).sortedBy {
            it.orafirebase
        }.toMutableList()
    }

    fun getAppuntamentiGuide () : ListaAppuntamentiGuide {
        return ListaAppuntamentiGuide(getPrenotazioniItemPassate(), getPrenotazioniItemFuture())
    }
}
