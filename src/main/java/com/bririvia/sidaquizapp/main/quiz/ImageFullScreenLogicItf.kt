package com.bririvia.sidaquizapp.main.quiz

/**
 * Contratto logico per il componente di visualizzazione fullscreen
 * dell'immagine associata al quiz.
 *
 * Responsabilità:
 * - Fornire l'URL dell'immagine da mostrare in fullscreen
 * - Nascondere l'immagine fullscreen
 * - Aggiornare l'immagine del quiz e del commento
 */
interface ImageFullScreenLogicItf {

    //Valore corrente dell'URL
    val urlFullscreenImage: String

    //Funzione per nascondere l'immagine fullscreen
    fun hideImage()

    // Refresh dell'immagine del quiz
    fun refreshQuizImage()

    // Refresh dell'immagine del commento
    fun refreshCommentImage()

}
