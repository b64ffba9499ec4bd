/*
 * Keeps the loaded book tree in memory and answers every lookup, count and progress question about
 * it. A book holds courses (corso), each course holds groups (gruppo), and each group holds its
 * sheets (schedeList). BookInfo fills bookList and sets the repetition flag, and invalidate
 * empties the list so the next load rebuilds it. The wrappers for topic, facsimile, difficult and
 * driving-school sheets pass the fixed book ids 0, 1, 2 and -1. Progress and next-sheet selection
 * change when repetition mode is on, which never applies to book -1.
 */
package com.bririvia.sidaquizapp.shared

import android.content.Context

import com.bririvia.sidaquizapp.database.entity.Book
import com.bririvia.sidaquizapp.database.entity.Corso
import com.bririvia.sidaquizapp.database.entity.Gruppo
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.main.quiz.dictionary.Dictionary
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

object BookCache {
    var bookList: List<Book> = emptyList()
    /**
     * Replaced as a whole by setListatoDictionary, which builds a new Dictionary for the given
     * list and loads it with the context.
     */
    var dictionary: Dictionary = Dictionary(3)
    private var schedeConRipetizioni: Boolean = false
    /**
     * The review sheet is kept apart from bookList, so invalidate leaves it untouched.
     */
    private var schedaRipassoErrori = Scheda()

    fun isSchedaConRipetizioni(idb:Int) : Boolean {
        // Book -1, the custom book that BookInfo builds, always uses plain done/not-done counting,
        // even when repetition is on.
        return schedeConRipetizioni && idb != -1
    }

    val schedaRipasso: Scheda get() {
        return schedaRipassoErrori
    }

    fun setSchedaRipasso(schedaRipasso: Scheda) {
        this.schedaRipassoErrori = schedaRipasso
    }

    val avaiableListatiForDictionary: List<Int> get() {
        return dictionary.avaiableListati
    }

    fun setValueBookCache(book: List<Book>) {
        this.bookList = book
    }

    fun setListatoDictionary(context: Context, idListato:Int) {
        dictionary = Dictionary(idListato)
        dictionary.load(context)
    }

    fun setRipetizioneSchede(ripetizioni : Boolean) {
        this.schedeConRipetizioni = ripetizioni
    }


    fun invalidate() {
        // BookInfo.loadBooks reloads only when this list is empty, so clearing it is what forces a
        // fresh read from the database.
        bookList = emptyList()
    }

    private fun getNumeroSchedeByBook(idb: Int): Int {
        // Adds up the sheet counts of every group in every course of the first book with this id.
        // Two courses with groups of 3+2 and 4 sheets give 9. A missing book gives 0.
        return (bookList.find { it.idb == idb }?.corso?.fold(0) { sommaCorsi, corso ->
            sommaCorsi + corso.gruppo.fold(0) { sommaGruppi, gruppo ->
                sommaGruppi + gruppo.schedeList.size
            }
        } ?: 0)
    }

    private fun getSchedeByBook(idb: Int): List<Scheda> {
        // Flattens the sheets into a new list in course order, then group order, or returns an
        // empty list when the book is absent.
        return bookList.find { it.idb == idb }?.corso?.fold(mutableListOf()) { acc, corso ->
            acc.apply {
                corso.gruppo.forEach { gruppo -> acc.addAll(gruppo.schedeList) }
            }
        } ?: emptyList()
    }

    val schedeInterrotte: List<Scheda> get() {
        // Looks for interrupted sheets in a fixed priority order: facsimile, topic, driving school
        // (book -1), then difficult. It returns the first non-empty match, or an empty list.
        var listaSchedeInterrotte = getSchedeByIdBook(EBookItem.FACSIMILE.value).filter { it.isInterrotta}
        if (listaSchedeInterrotte.isEmpty())
            listaSchedeInterrotte = getSchedeByIdBook(EBookItem.ARGOMENTO.value).filter { it.isInterrotta}
        if (listaSchedeInterrotte.isEmpty())
            listaSchedeInterrotte = schedeAutoscuola.filter { it.isInterrotta}
        if (listaSchedeInterrotte.isEmpty())
            listaSchedeInterrotte = getSchedeByIdBook(EBookItem.DIFFICILI.value).filter { it.isInterrotta}
        return listaSchedeInterrotte
    }

    private  fun getProgressFromSchedeAndBook(idb: Int, progressType: ProgressType = ProgressType.ZERO_ONE): Float {
        return getProgressFromSchedeList(idb,getSchedeByBook(idb), progressType)
    }

    fun getProgressFromSchedeList(idb: Int, schedeList : List<Scheda>, progressType: ProgressType = ProgressType.ZERO_ONE): Float {
        val schedeConRipetizioniAttive = isSchedaConRipetizioni(idb)
        // With repetition on, each done sheet adds its repetition count (1 when the count is
        // null). Otherwise each done sheet adds 1.
        val sommaRipetizioni = schedeList.filter { it.fatta == 1 }.fold(0){
                acc, scheda -> acc + (if (schedeConRipetizioniAttive) scheda.count ?: 1 else 1)
        }

        // The empty check guards the division. With repetition, 5 sheets where two are done with
        // counts 4 and 2 give 6/(5*4) = 0.3 times progressType.value. Without repetition, the same
        // sheets give 2/5.
        return when {
            // Con le ripetizioni ogni scheda vale fino a 4 passaggi
            schedeList.isNotEmpty() && schedeConRipetizioniAttive -> sommaRipetizioni*progressType.value / (schedeList.size*4)
                schedeList.isEmpty() -> 0f
            else -> sommaRipetizioni*progressType.value / schedeList.size
        }
    }

    fun getProgressSchedeArgomento(progressType: ProgressType = ProgressType.ZERO_ONE): Float {
        return getProgressFromSchedeAndBook(0, progressType)
    }

    fun getProgressSchedeFacsimili(progressType: ProgressType = ProgressType.ZERO_ONE): Float {
        return getProgressFromSchedeAndBook(1, progressType)
    }

    fun getProgressSchedeDifficili(progressType: ProgressType = ProgressType.ZERO_ONE): Float {
        return getProgressFromSchedeAndBook(2, progressType)
    }

    fun getProgressSchedeAutoscuola(progressType: ProgressType = ProgressType.ZERO_ONE): Float {
        return getProgressFromSchedeAndBook(-1, progressType)
    }

    val numeroSchedeArgomento: Int get() {
        return getNumeroSchedeByBook(0)
    }

    val numeroSchedeFacSimili: Int get() {
        return getNumeroSchedeByBook(1)
    }

    val numeroSchedeDifficili: Int get() {
        return getNumeroSchedeByBook(2)
    }

    val numeroSchedeAutoscuola: Int get() {
        return getNumeroSchedeByBook(-1)
    }

    // Raccoglie i gruppi di tutti i corsi del libro
    fun getGruppiPrimoCorso(idb: Int): List<Gruppo>{
        return bookList.find { it.idb == idb }?.corso?.fold(mutableListOf()) { acc, corso ->
            acc.apply {
                corso.gruppo.forEach { gruppo -> acc.addAll(listOf(gruppo)) }
            }
        } ?: emptyList()
    }

    // Restituisce l'ultimo corso con l'id indicato, o un corso vuoto
    fun getGruppiByCorso(idb: Int, idc: Int): Corso {
        return (bookList.find { it.idb == idb }?.corso?.findLast { it.idc == idc }) ?: Corso()
    }

    fun getGruppiByBookCorsoGruppo(idb: Int, idc: Int, idGruppo: Int): Gruppo? {
        // Takes the first course with this idc, while getGruppiByCorso takes the last one. It
        // returns null if the book, course or group is missing.
        return (bookList.find { it.idb == idb }?.corso?.find { it.idc == idc }?.gruppo?.find { it.idg == idGruppo})
    }


    fun getListaCorsiPerBook(idb: Int) : List<Corso>
    {
        return bookList.find { it.idb == idb }?.corso ?: emptyList()
    }

    fun getGruppoByIdBookAndGruppo(idb: Int, idGruppo: Int) : Gruppo?
    {
        // Searches the groups of all courses and returns the first one with this idg, whatever
        // course it belongs to.
        return getGruppiPrimoCorso(idb).find {it.idg == idGruppo}
    }

    val schedeAutoscuola: List<Scheda> get() {
        return getSchedeByBook(-1)
    }

    fun getSchedeByIdBook(idb: Int) : List<Scheda>
    {
        // Review requests are served from the topic book's sheets, so the two share the same
        // Scheda objects.
        return getSchedeByBook(if(idb == EBookItem.RIPASSO.value) EBookItem.ARGOMENTO.value else idb)
    }

    fun getGruppiSchedeArgomento(): List<Gruppo> {
        return  getGruppiPrimoCorso(0)
    }

    fun getGruppiSchedeFacSimili(): List<Gruppo> {
        return  getGruppiPrimoCorso(1)
    }

    fun getGruppiSchedeDifficili(): List<Gruppo> {
        return  getGruppiPrimoCorso(2)
    }

    fun getGruppiSchedeAutoscuola(): List<Gruppo> {
        return  getGruppiPrimoCorso(-1)
    }

    fun getSchedaNonFattaById (idBook: Int, idCorso: Int, idGruppo: Int ) : Scheda?
    {
        var scheda:Scheda? = null
        val gruppo = getGruppiByBookCorsoGruppo(idBook, idCorso, idGruppo)
        if (gruppo != null){
            // In repetition mode, the loop tries counts 0 through 3 in order and returns the first
            // enabled sheet with the lowest count, so the least-repeated sheet comes first. Sheets
            // with a null count or a count of 4 or more are never picked.
            if(isSchedaConRipetizioni(idBook)) {
                for (counter in 0..3)
                {
                    scheda =  gruppo.schedeList.find{it.isAbilitata && it.count != null && it.count == counter } ?: null
                    if (scheda != null)
                        break
                }
            }
            else
                scheda = gruppo.schedeList.find {it.fatta == 0 && it.isAbilitata}
        }
        return scheda
    }

}
