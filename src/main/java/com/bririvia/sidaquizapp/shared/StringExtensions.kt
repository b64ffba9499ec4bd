/*
 * Text helpers for quiz content: a character-by-character split, a step that groups characters
 * into runs sharing one type code, and a Compose builder that turns those runs into an
 * AnnotatedString. Runs of the Normal type are appended as plain text; each other run is drawn in
 * the link colour inside a string annotation whose tag is the run text and whose value is JSON
 * built from the dictionary's tag text and image for that type. buildFormattedText produces the
 * FormattedString that buildAnnotatetString consumes.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.google.gson.Gson
import com.bririvia.sidaquizapp.quizappmodelclass.DictionaryPopUpData
import com.bririvia.sidaquizapp.ui.theme.linkColor

class StringExtensions {
    companion object {

        /**
         * Example: "a,,b" split on ',' gives ["a","","b"] when empty strings are kept and
         * ["a","b"] otherwise; empty input gives an empty list either way.
         */
        fun Split(testo: String, separator: Char, aggiungiStringaVuota: Boolean): List<String> {
            val lstResult = mutableListOf<String>()
            if (testo.length > 0) {
                var currentWord = ""
                for (currentChar in testo) {
                    if (currentChar == separator) {
                        if (aggiungiStringaVuota || currentWord.length > 0) {
                            lstResult.add(currentWord)
                            currentWord = ""
                        }
                    } else {
                        currentWord += currentChar
                    }
                }
                if (aggiungiStringaVuota || currentWord.length > 0)
                    lstResult.add(currentWord)
            }
            return lstResult
        }

        private fun buildAnnotationContent(formattedItem: FormattedItem): String{
            val tagText = BookCache.dictionary.GetTagText(formattedItem.tipo)
            val tagImage = BookCache.dictionary.GetTagImage(formattedItem.tipo).toString()
            val listStringDictionary = DictionaryPopUpData(formattedItem.testo,tagText,tagImage)
            // The JSON carries the run text with the tag text and image for its type, ready to be
            // read back when the annotation is retrieved.
            val jsonContent =  Gson().toJson(listStringDictionary)

            return jsonContent
        }

        fun buildAnnotatetString(formattedString: FormattedString): AnnotatedString {
            val lsItems = formattedString.DictionaryText.values
            return buildAnnotatedString {
                for (item in lsItems) {
                    when (item.tipo) {
                        ETipoFormattedString.Normal.ordinal -> append(item.testo)
                        else -> {
                            val annotationContent = buildAnnotationContent(item)
                            // The tag is the run's own text, so annotations are found by that text
                            // rather than by a fixed key.
                            pushStringAnnotation(item.testo, annotationContent)
                            withStyle(style = SpanStyle(color = linkColor)) {
                                append(item.testo)
                            }
                            pop()
                        }
                    }
                }
            }
        }

        fun buildFormattedText(dictResult: List<Int>, testoQuiz: String): FormattedString {
            val formattedString = FormattedString()
            var estrattaParola: String = ""
            // The loop stops one before dictResult.size, so the last type entry is never read and
            // testoQuiz needs at least size-1 characters. Example: types [0,0,1,1,9] over "abcd"
            // give "ab" with type 0, then "cd" with type 1.
            for (i in 0 until (dictResult.size - 1)) {
                if (i == 0) {
                    estrattaParola += testoQuiz[i]
                    continue
                }
                if (dictResult[i] == (dictResult[i - 1])) {
                    estrattaParola += testoQuiz[i]
                } else {
                    formattedString.AddStringToDictionary(estrattaParola,dictResult[i - 1])
                    estrattaParola = testoQuiz[i].toString()
                }
            }
            if (estrattaParola.length > 0)
                // The final run takes its type from the second-to-last entry, the last one the
                // loop read; with one entry or none nothing is added.
                formattedString.AddStringToDictionary(estrattaParola,dictResult[dictResult.size - 2])
            return formattedString
        }
    }
}
