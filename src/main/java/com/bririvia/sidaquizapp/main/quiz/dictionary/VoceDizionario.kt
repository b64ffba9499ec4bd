/*
 * Describes a dictionary entry: a phrase of words plus three Int values, one of them an offset
 * into a shared text buffer. MatchAllRemainingWords compares the phrase against a source phrase
 * from a start index, and testo reads the entry's text from the buffer.
 */
package com.bririvia.sidaquizapp.main.quiz.dictionary

data class VoceDizionario(
    val frase : Frase,
    val figura : Int,
    val level : Int,
    val offsetDesrizione : Int
){
    fun IsParoleValid() : Boolean{
        return frase.parole.isNotEmpty()
    }

    fun GetWordCount() : Int  {
        return frase.parole.count()
    }

    /**
     * Only indices 1 to word_count-1 are compared, so word 0 is never checked here. A one-word
     * entry returns true without a bounds check; otherwise the entry must fit, e.g. 3 words at
     * index 4 need at least 7 source words.
     */
    fun MatchAllRemainingWords(source_text : Frase, source_word_idx : Int) : Boolean {
        var match_result : Boolean
        val word_count = GetWordCount()
        if(ISingleWord(word_count)){
            return true
        }
        match_result = (source_word_idx + word_count) <= source_text.parole.count()
        var comparation_idx = 1
        while (match_result && comparation_idx < word_count){
            match_result = match_result && AreEquals(source_text, source_word_idx, comparation_idx)
            comparation_idx++
        }
        return match_result
    }

    private fun AreEquals(source_text: Frase,source_word_idx: Int,dictionary_word_idx: Int) : Boolean{
        // Words match by their text (the entry's words are lower case); their offsets differ, as
        // the entry's phrase starts at 0 and the source's words lie anywhere in the sentence.
        return source_text.parole[source_word_idx + dictionary_word_idx].parola.equals(frase.parole[dictionary_word_idx].parola, ignoreCase = true)
    }

    /**
     * Copies characters from offsetDesrizione up to the first NUL or the buffer's end; an offset
     * at or past the end gives an empty string.
     */
    fun testo(buffer : String) : String{
        var test = ""
        var text_idx = offsetDesrizione
        while (text_idx < buffer.count() && buffer[text_idx] != 0.toChar()){
            test += buffer[text_idx]
            text_idx++
        }
        return test
    }

    fun ISingleWord(dictionary_word_count : Int) : Boolean{
        return dictionary_word_count == 1
    }
}
