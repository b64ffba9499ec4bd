/*
 * Loads a tab-separated glossary asset for one listato and uses it to tag the characters of a
 * sentence with matching entries. Each entry goes into a list, and the list position is also
 * recorded under the entry's first word in a lookup map. Every description is appended to one
 * shared string, and entries keep only an offset into it. load must run first and clears any
 * earlier data; after it, SegnaParole produces tags, and GetTagImage and GetTagText turn a tag
 * back into the entry's figure or text.
 */
package com.bririvia.sidaquizapp.main.quiz.dictionary

import android.content.Context
import com.bririvia.sidaquizapp.quizappmodelclass.EColonneDizionario
import com.bririvia.sidaquizapp.quizappmodelclass.ELivelloDizionario
import com.bririvia.sidaquizapp.shared.StringExtensions
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale

open class Dictionary(val idListato: Int){
    /**
     * Keys are the first word of each indexed phrase. Values are positions in dictionaryItemList,
     * in the order the entries were added.
     */
    private val dictionaryItemMap:MutableMap<String, MutableList<Int>> = LinkedHashMap<String, MutableList<Int>>()
    /**
     * Items are only appended, and the map stores their positions, so entries must never be
     * removed or reordered except through clear.
     */
    private var dictionaryItemList: MutableList<VoceDizionario> = mutableListOf<VoceDizionario>()
    /**
     * Holds every description in turn as "phrase: description" followed by a NUL. Offsets stored
     * in entries point into this string, so it may only grow between clears.
     */
    private var streamDescrizioni = ""
    private var nullChar = 0.toChar()
    /**
     * Filled as a side effect of loading, with the number found in each file name under the
     * dictionary asset folder.
     */
    var avaiableListati = listOf<Int>()
    var path: String = ""

    companion object{
        const val FOLDER_DICTIONARY = "dictionary"
    }
    open fun exist():Boolean{
        var file = File("")
        println("FILES" + file.listFiles())
        return file.exists()
    }

    /**
     * Clearing first resets the offsets to zero and makes the tags start again from 1. If the
     * asset is missing, the stream is null and the dictionary stays empty.
     */
    public fun load(context: Context){
        clear()
        println("LOADING DICTIONARY")
        loadFromInputStream(loadFileToStream(context))
    }


    /**
     * The first line is treated as a header. Each later row gives a phrase, a figure, a level, a
     * description and then alternate phrases. An exception on any row stops the load but keeps the
     * rows already added, and the stream is closed in every case.
     */
    protected fun loadFromInputStream(reader: InputStream?){
        try {
            if(reader != null) {
                var skipHeader = true
                reader.bufferedReader().forEachLine {
                    var items = StringExtensions.Split(it, '\t', true)
                    var frase = items[EColonneDizionario.FRASE.value].trim().lowercase(Locale.ITALY)
                    if (skipHeader)
                        skipHeader = false
                    else {
                        if (fraseValida(frase)) {
                            var offset_for_figura = 0
                            // A missing or non-numeric figure becomes 0, the same value
                            // GetTagImage returns for an unknown tag.
                            var figura = items[EColonneDizionario.FIGURA.value].toIntOrNull() ?: offset_for_figura
                            // A missing level becomes -1, so the entry passes the level filter in
                            // SegnaParole for any livello of -1 or more.
                            var livelloDizionario = items[EColonneDizionario.LIVELLO.value].toIntOrNull() ?: -1
                            var descrizione = items[EColonneDizionario.DESCRIZIONE.value]
                            // Example: with an empty stream, phrase "casa" and description "home",
                            // the stream becomes "casa: home" plus NUL. The main entry gets offset
                            // 6, while the alternates get offset 0, so their text starts with the
                            // main phrase.
                            var descrizione_vocc = GetOffsetDescrizione()
                            AppendDescrizione("${frase}: ")
                            var offset_descr = GetOffsetDescrizione()
                            AppendDescrizione(descrizione)
                            AppendZero()
                            AddDictionaryItem(
                                VoceDizionario(
                                    Frase(frase),
                                    figura,
                                    livelloDizionario,
                                    offset_descr
                                )
                            )
                            // Reading stops at the first blank cell, so any non-blank cells after
                            // a gap are ignored.
                            for (the_index in EColonneDizionario.PRIMA_COLONNA_DEFINIZIONI.value..items.size - 1) {
                                var frase_definizione = items[the_index].trim().lowercase(Locale.ITALY)
                                if (fraseValida(frase_definizione)) {
                                    AddDictionaryItem(
                                        VoceDizionario(
                                            Frase(frase_definizione),
                                            figura,
                                            livelloDizionario,
                                            descrizione_vocc
                                        )
                                    )
                                }else
                                    break
                            }
                        }
                    }
                }
            }
        }catch (exc: Exception){
            LogManager.d("DICTIONARY-EXCEPTION", exc.toString())
        }finally {
            reader?.close()
        }
    }

    /**
     * Callers trim first, so a whitespace-only cell counts as empty.
     */
    private fun fraseValida(frase:String):Boolean{
        return frase.length > 0
    }
    private fun clear(){
        streamDescrizioni = ""
        dictionaryItemList.clear()
        dictionaryItemMap.clear()
    }

    private fun GetOffsetDescrizione():Int{
        return streamDescrizioni.length
    }
    private fun AppendDescrizione(descrizione: String){
        streamDescrizioni += descrizione
    }
    private fun AppendZero(){
        streamDescrizioni += nullChar
    }

    /**
     * The size read before adding equals the new item's position. Items failing IsParoleValid are
     * still added to the list, which keeps later tag numbers aligned, but get no map key, so
     * SegnaParole never finds them.
     */
    private fun AddDictionaryItem(sDictionaryItem: VoceDizionario){
        var item_count = dictionaryItemList.size
        dictionaryItemList.add(sDictionaryItem)
        try {
            if(sDictionaryItem.IsParoleValid()) {
                var first_word = sDictionaryItem.frase.parole[0].parola
                if (dictionaryItemMap.containsKey(first_word)) {
                    dictionaryItemMap[first_word]!!.add(item_count)
                } else {
                    dictionaryItemMap[first_word] = mutableListOf<Int>(item_count)
                }
            }
        }catch (e: Exception){
            println(e.toString())

        }
    }

    /**
     * The first string becomes the main entry, and the rest are alternates that point at the
     * "first: " prefix. Words are not lowercased here, while SegnaParole looks up lowercase words,
     * so an entry is found only if its first word is already lowercase.
     */
    public fun Add(parole:List<String>, figura: Int, level: Int, descrizione: String){
        if (parole.isNotEmpty()) {
            var first_word = parole[0]
            var descrizione_vocc = GetOffsetDescrizione()
            AppendDescrizione("${first_word}: ")
            var offset_descr = GetOffsetDescrizione()
            AppendDescrizione(descrizione)
            AppendZero()
            AddDictionaryItem(
                    VoceDizionario(
                            Frase(first_word),
                            figura,
                            level,
                            offset_descr
                    )
            )
            for (i in 1..parole.size - 1) {
                AddDictionaryItem(
                        VoceDizionario(
                                Frase(parole[i]),
                                figura,
                                level,
                                descrizione_vocc
                        )
                )
            }
        }
    }
    /**
     * Returns one tag per character plus one extra slot, where 0 means untagged and n means list
     * item n-1. The scan goes left to right over the words. At each word it takes the longest
     * entry indexed under that word that is within the level and matches the words that follow,
     * keeping the earliest entry on ties. Level SPENTO returns all zeros.
     */
    public fun SegnaParole(frase: String, livello: Int): MutableList<Int>{
        var dictionary_tags_length = frase.length + 1
        var dictionaryTags = MutableList<Int>(dictionary_tags_length){0}
        var fraseDefinizione = Frase(frase)
        var fraseSize = fraseDefinizione.parole.count()
        if (livello != ELivelloDizionario.SPENTO.value){
            var indice_parola = 0
            while (indice_parola < fraseSize){
                // Lowercased with the same locale used at load, so it matches the map keys.
                var frase = fraseDefinizione.parole[indice_parola].parola.lowercase(Locale.ITALY)
                var best_word_count = 0
                var dictionaryTag = 0

                val arrayIndexesToCompute = dictionaryItemMap[frase]
                if (arrayIndexesToCompute != null){
                    for (dictionaryItemIndex in arrayIndexesToCompute){
                        val dictionaryItem: VoceDizionario = dictionaryItemList[dictionaryItemIndex]
                        // can it match
                        if ((dictionaryItem.level <= livello) && dictionaryItem.MatchAllRemainingWords(fraseDefinizione, indice_parola)){
                            val word_count_match = dictionaryItem.GetWordCount()
                            if (word_count_match > best_word_count){
                                // Offset by one so that 0 can mean "no entry".
                                dictionaryTag = dictionaryItemIndex + 1; // 0 as the default fallback
                                best_word_count = word_count_match
                            }
                        }
                    }
                    if (IsWordFound(best_word_count, dictionaryTag)) {
                        // The longest matching entry tags every character it covers
                        var sLongWord = fraseDefinizione.GetInterval(SRange.FromLength(indice_parola, best_word_count));
                        for (index_word in sLongWord.Begin..sLongWord.End - 1){
                            dictionaryTags[index_word] = dictionaryTag
                        }
                        // Skipping the covered words stops a later, shorter match from overwriting
                        // part of this span.
                        indice_parola += best_word_count
                        continue
                    }
                }
                indice_parola++
            }
        }
        return dictionaryTags
    }

    /**
     * Tags outside 1..size, including 0 for untagged characters, give 0.
     */
    public fun GetTagImage(tag: Int): Int{
        if ((tag >= 1) && (tag <= dictionaryItemList.size)){
            return dictionaryItemList[tag - 1].figura
        }
        return 0
    }
    public fun GetTagText(tag: Int): String{
        if ((tag >= 1) && (tag <= dictionaryItemList.size)){
            return dictionaryItemList[tag - 1].testo(streamDescrizioni)
        }
        return ""
    }

    /**
     * Opens "dictionary/gl<idListato>_ita.txt" after refreshing avaiableListati. Any failure,
     * including one while listing the folder, returns null.
     */
    private fun loadFileToStream(context: Context): InputStream?{
        try {
            LogManager.e("loadFileToStream", "listato " + this.idListato)
            getListatiFromFiles(context)
            val inputStream = context.applicationContext.assets.open("dictionary/gl${idListato}_ita.txt")
            return inputStream
        }catch (exc:Exception){
            LogManager.e("loadFileToStream", "listato " + this.idListato + " non supportato")
            return null
        }
    }

    @Throws(IOException::class)
    private fun getListatiFromFiles(context: Context) {
        // Takes the first run of digits in each file name, so "gl12_ita.txt" gives 12; names
        // without digits are dropped.
        val pattern = "\\d+".toRegex()
        avaiableListati = context.applicationContext.assets.list("dictionary")?.mapNotNull{
            pattern.find(it)?.value?.toInt()
        } ?: emptyList()
    }

    fun printData(){
        LogManager.d("DATA", "${dictionaryItemList}")
    }
    private fun IsWordFound(best_word_count: Int, dictionaryTag: Int): Boolean{
        return ((best_word_count > 0) && (dictionaryTag > 0));
    }
}
