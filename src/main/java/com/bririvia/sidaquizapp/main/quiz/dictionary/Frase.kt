/*
 * Splits a string into words, each a run of characters SUnicode.isalnum accepts that are not CJK,
 * and keeps the character offset where each word starts. GetInterval then turns a range of word
 * indices back into a range of characters in the original string.
 */
package com.bririvia.sidaquizapp.main.quiz.dictionary

data class Frase(var parole: MutableList<ParolaDellaFrase>){
    constructor(frase: String) : this(mutableListOf<ParolaDellaFrase>()){
        var lenFrase = frase.length
        if (lenFrase > 0){
            var offset = -1
            // The loop runs one past the last character so that a word reaching the end is still
            // closed. Example: "a b" gives ("a", 0) and ("b", 2).
            for(index in 0..lenFrase){
                var is_not_space = index != lenFrase
                var is_not_alphanumeric = true
                // The end of the string, non-alphanumeric and CJK characters close a word
                if (is_not_space)
                    // CJK characters both end a word and never start one, so they never appear in
                    // any word.
                    is_not_alphanumeric = !SUnicode.isalnum(frase[index]) || IsCJK(frase[index])

                if (is_not_alphanumeric){
                    if( offset >= 0){
                        parole.add(ParolaDellaFrase(frase, offset, index - offset))
                        offset = -1
                    }
                }
                else if (offset < 0)
                    offset = index
            }
        }
    }
    /**
     * The range is of word indices with End exclusive. The result runs from the first word's first
     * character to one past the last word's last character, and an empty input gives SRange(0, 0).
     */
    public fun GetInterval(range: SRange):SRange {
        if(range.IsRangeEmpty())
            return SRange()
        var firstWord = parole[range.Begin]
        var lastWord = parole[range.End - 1]
        return SRange.FromLast(
                firstWord.wordOffset,
                lastWord.wordOffset + lastWord.parola.length - 1
        )
    }


    private fun IsCJK(ch: Char): Boolean{
        if ((ch >= 0x3400.toChar()) && (ch <= 0x4DB5.toChar())) {
            return true
        }else if ((ch >= 0x4000.toChar()) && (ch <= 0x9FBB.toChar())){
            return true
        }else if ((ch >= 0xFF00.toChar())){
            return true
        }
        return false
    }
}
