/*
 * Builds the book tree from the database and stores it in BookCache, together with the repetition
 * flag from the active code. Loading walks books, then courses, then groups. It sets each group's
 * icon and enabled state and attaches its sheets for the given candidate and code. A custom book
 * with id -1 is then appended, built from the user's custom sheet groups. Loading only happens
 * when the cache is empty, so the invalidate methods clear it first to force a rebuild.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.entity.Book
import com.bririvia.sidaquizapp.database.entity.Corso
import com.bririvia.sidaquizapp.database.entity.Gruppo
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.StringsResource

class BookInfo {

    private fun buildCustomBook(idListato: Int): Book {
        val customBook = Book()
        val corsiPersonalizzati : MutableList<Corso> = mutableListOf<Corso>()
        val standardCorso = Corso(name = StringsResource().schoolQuizTitle)
        val gruppiPersonalizzati : MutableList<Gruppo> = mutableListOf<Gruppo>()
        // Each custom group definition gets its own query, and a group with no custom sheets is
        // left out of the book entirely.
        for (gruppo in Gruppo.customSheetGroupList() ) {
            val listaSchedePersonalizzate = RepositoryQuizApp.schedeDbManager.getCustomSheetList(idListato, gruppo.topicSheetType.value, gruppo.quizSheetType.value)
            if (listaSchedePersonalizzate.isNotEmpty()) {
                val gruppoPersonalizzato = Gruppo(-1, 0, gruppo.id, gruppo.title, iconPath = gruppo.iconEnabledId, iconPathDark = gruppo.iconDisabledId, enabled = true)
                // Sheets are renumbered from 1 within their group, so three sheets get numgruppo
                // 1, 2 and 3 whatever their stored values were.
                listaSchedePersonalizzate.forEachIndexed { index, scheda -> scheda.numgruppo = index+1 }
                gruppoPersonalizzato.schedeList = listaSchedePersonalizzate
                gruppiPersonalizzati.add(gruppoPersonalizzato)
            }
        }
        standardCorso.gruppo = gruppiPersonalizzati
        corsiPersonalizzati.add(standardCorso)
        customBook.corso = corsiPersonalizzati
        // The id -1 is what BookCache's driving-school getters look up, and it is the one book
        // BookCache never treats with repetition.
        customBook.idb = -1
        customBook.listato = idListato

        return customBook
    }


    fun loadBooks() {
        // Reads the candidate, active code and current list from the logged-in session. A ripete
        // value greater than 0 turns repetition on.
        loadBooks(CandidatoLoggatoInfo.candidatoLoggato.IDCandidato, CandidatoLoggatoInfo.codiceAttivo.IDCodice, CandidatoLoggatoInfo.listatoCorrente.listId, CandidatoLoggatoInfo.codiceAttivo.ripete)
    }

    fun loadBooks(idCandidato: Int, idCodice: Int, idListato: Int, ripete: Int) {
        // When the cache already holds books, nothing is reloaded, even if the arguments differ
        // from the last load.
        if (BookCache.bookList.isEmpty()) {
            //Reload book from db
            val books = RepositoryQuizApp.bookDbManager.getBooksFromListato(idListato).toMutableList()
            for (book in books) {
                val corsi = RepositoryQuizApp.corsoDbManager.getCorsoListFromListatoAndBook(idListato, book.idb)
                for (corso in corsi) {
                    val gruppi = RepositoryQuizApp.gruppoDbManager.getGruppoListFromListatoBookAndCorso(idListato, book.idb, corso.idc)
                    for (gruppo in gruppi) {
                        gruppo.iconPath = getIconPath(gruppo.lezione, gruppo.idb, idListato)
                        gruppo.enabled = true
                        // Retrieve the schede for each gruppo
                        val schede = RepositoryQuizApp.schedeDbManager.getSchedeListFromListatoCandidatoAndCodice(idListato, gruppo.idb, gruppo.idc, gruppo.idg, idCandidato, idCodice)
                        gruppo.schedeList = schede
                    }
                    corso.gruppo = gruppi
                }
                book.corso = corsi
            }
            val customBook = buildCustomBook(idListato)

            // The custom book is always appended after the database books.
            books.add(customBook)

            // The flag is set before the list so that both are stored in the same call.
            BookCache.setRipetizioneSchede(ripete > 0)
             BookCache.setValueBookCache(books)
        }
    }

    fun invalideAndReloadBooks(){
        BookCache.invalidate()
        loadBooks()
    }

    fun invalideAndReloadBooksIfEmpty(){
        if (BookCache.bookList.isEmpty())
            invalideAndReloadBooks()
    }

    private fun getIconPath(idLezione: Int, idBook: Int, idListato: Int): String {
        return when (idBook) {
            // The facsimile book gets the fixed marker "FACSIMILE" instead of a path. Other books
            // get the base video URI plus the lesson's icon, or an empty string when the lesson is
            // not found.
            EBookItem.FACSIMILE.value -> "FACSIMILE"
            else -> {
                RepositoryQuizApp.lezioneDbManager.getLezioneFromListatoAndIdSida(idListato, idLezione)?.let {
                    AmbienteDiLavoro.baseUriForVideo + it.icon
                } ?: ""
            }
        }
    }

}
