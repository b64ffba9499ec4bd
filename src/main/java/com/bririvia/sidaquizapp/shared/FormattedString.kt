/*
 * Splits a text into runs of consecutive characters that share a type id, storing each run as a
 * FormattedItem keyed by insertion index. BuildFormattedString walks the id list and the text in
 * parallel and extends the current run until the id changes.
 */
package com.bririvia.sidaquizapp.shared

data class FormattedString(val DictionaryText : MutableMap<Int, FormattedItem> = mutableMapOf()) {

    fun AddStringToDictionary(textSubString: String, tipo: Int) {
        // Keys 0, 1, 2... follow insertion order only while this method is the sole writer of the
        // map.
        DictionaryText[DictionaryText.size] = FormattedItem(textSubString, tipo)
    }

    override fun toString(): String {
        return DictionaryText.toString()
    }

    companion object {
        fun BuildFormattedString(listaIdTipoTesto: List<Int>, textToBeFormatted: String): FormattedString {
            val output = FormattedString()

            var textSubstring = ""

            var i = 0
            // With fewer than two ids the loop never runs and the final check finds no text, so
            // the result is empty.
            var size = listaIdTipoTesto.count()

            while(i < size - 1) {
                if (i == 0)
                {
                    textSubstring += textToBeFormatted[i]
                }
                else
                {
                    if(listaIdTipoTesto[i] == listaIdTipoTesto[i - 1])
                    {
                        textSubstring += textToBeFormatted[i]
                    }
                    else
                    {
                        output.AddStringToDictionary(textSubstring, listaIdTipoTesto[i - 1])

                        textSubstring = "" + textToBeFormatted[i]
                    }
                }

                i++
            }

            if(textSubstring.count() > 0)
            {
                output.AddStringToDictionary(textSubstring, listaIdTipoTesto[size - 2])
            }

            return output
        }
    }
}
