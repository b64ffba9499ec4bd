package com.bririvia.sidaquizapp.main.quiz.model

/**
 * testoCompleto always includes the newline, so an empty title gives "\n" followed by the text.
 */
data class CommentoCorrente(
  // Commento
  var testoCommento: String = "",
  var immagineCommento: String = "",
  var titoloCommento: String = "",
) {

  // ritorna il testo del commento correttamente formattato
  val testoCompleto: String
    get() = titoloCommento + "\n" + testoCommento;

  // true se il commento deve essere visualizzato
  fun isCommentoDaVisualizzare(): Boolean
    { return testoCommento.isNotEmpty() }

}
