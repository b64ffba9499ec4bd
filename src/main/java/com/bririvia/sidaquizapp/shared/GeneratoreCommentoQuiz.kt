/*
 * Builds the comment for an answer only when generation is enabled and the outcome is SBAGLIATO;
 * otherwise the default CommentoCorrente is returned untouched. The title comes from the injected
 * GeneratoreTitoloCommentoItf strategy, the image URL from ImageUtils, and the text from
 * risposta.commento with its first character uppercased.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.database.entity.Risposta
import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

class GeneratoreCommentoQuiz(
    private val esitoQuiz: EEsitoX,
    val risposta: Risposta,
    private val generatoreTitoloCommento: GeneratoreTitoloCommentoItf,
    private val shouldGenerate: Boolean,
    private val kid: EKid,
    private val idLingua: ELingua)  : GeneratoreCommentoQuizItf {

    override fun generaCommento(): CommentoCorrente {
        val commentoCorrente = CommentoCorrente()

        if (shouldGenerate && esitoQuiz == EEsitoX.SBAGLIATO) {
            commentoCorrente.titoloCommento = generatoreTitoloCommento.generaTitolo(risposta, idLingua)

            // Without an image id, the image field keeps its default value.
            risposta.idImmagineCommento?.let {
                commentoCorrente.immagineCommento = ImageUtils.getUrlImage(it, false, kid)
            }

            commentoCorrente.testoCommento = risposta.commento ?: ""

            if(commentoCorrente.testoCommento.count() > 0) {
                val testoCommento = commentoCorrente.testoCommento

                var shouldUpper = false

                if (testoCommento.count() > 0) {
                    shouldUpper = true
                }

                var newTestoCommento = testoCommento
                if (shouldUpper) {
                    // For example, "la risposta" becomes "La risposta"; a null commento stays an
                    // empty string and skips this step.
                    newTestoCommento = testoCommento[0].toString().uppercase() + testoCommento.substring(1)
                }
                commentoCorrente.testoCommento = newTestoCommento
            }
        }

        return commentoCorrente
    }
}
