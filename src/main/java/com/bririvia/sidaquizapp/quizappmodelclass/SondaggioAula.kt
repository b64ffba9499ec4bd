/*
 * Holds one classroom poll question as read from Firebase Realtime Database, with the correct
 * answer's index, the possible answers, the question text and a map of responses. The question
 * text packs several languages into one string. getTestoDoppiaLingua splits that string and uses
 * the companion helper to strip each entry's prefix. It returns the active language's text paired
 * with the Italian text, or only the Italian text.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.firebase.database.PropertyName
import com.bririvia.sidaquizapp.main.aulainterattiva.model.TestoDoppiaLingua

data class SondaggioAula(
    @PropertyName("idx_risposta_corretta")var idx_risposta_corretta: Int = 0,
    @PropertyName("possibili_risposte")var possibili_risposte: PossibiliRisposteAula = PossibiliRisposteAula(),
    @PropertyName("testo_domanda")var testo_domanda : String = "",
    @PropertyName("risposte") var risposte: Map<String,Any?> = emptyMap()
) {

    /**
     * An entry without ": " yields an empty string, and an index beyond the list's end throws
     * IndexOutOfBoundsException.
     */
    companion object{
        // Each language entry is expected as "<prefix>: <text>"
        fun getLinguaDomanda(testoInLingue: List<String>, linguaAttiva: Int): String = testoInLingue[linguaAttiva].substringAfter(": ", "")
    }


    fun getTestoDoppiaLingua(linguaAttiva: ELingua): TestoDoppiaLingua {
        var testoDoppiaLingua: TestoDoppiaLingua = TestoDoppiaLingua("")
        // The question text holds one entry per language, separated by "||"
        val testoInLingue: List<String> = testo_domanda.split("||")
        // The Italian entry is read first because every branch below needs it, either alone or as
        // the second text.
        if (testoInLingue.isNotEmpty()) {
            val linguaPrincipale = Companion.getLinguaDomanda(testoInLingue, ELingua.ITALIANO.value)

            if (linguaAttiva == ELingua.ITALIANO) {
                testoDoppiaLingua = TestoDoppiaLingua(linguaPrincipale)
            } else if (linguaAttiva.value >= testoInLingue.size) {
                // The text has fewer entries than this language's index: use the Italian text.
                testoDoppiaLingua = TestoDoppiaLingua(linguaPrincipale)
            } else {
                val linguaSecondaria = Companion.getLinguaDomanda(testoInLingue, linguaAttiva.value)
                // The active-language text goes first and the Italian text second; with entries
                // "IT: Ciao||EN: Hello", index 1 gives "Hello" paired with "Ciao".
                testoDoppiaLingua = TestoDoppiaLingua(linguaSecondaria, linguaPrincipale)
            }
        }
        return testoDoppiaLingua
    }


}
