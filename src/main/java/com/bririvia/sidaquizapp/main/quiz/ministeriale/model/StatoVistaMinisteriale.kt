package com.bririvia.sidaquizapp.main.quiz.ministeriale.model

/**
 * Each factory builds a fresh state from defaults, so every flag it does not set is false;
 * switching screens never carries an old flag over.
 */
data class StatoVistaMinisteriale(
    val showDomande: Boolean = false,
    val showRiepilogo: Boolean = false,
    val caricamentoInCorso: Boolean = false,
    val showEsameTerminato: Boolean = false,
    val showCorrezione: Boolean = false,
    val showPopupCommento: Boolean = false,
    val showPopupTerminaEsame: Boolean = false,
) {
    /**
     * Flags are not exclusive by type: the popup states keep their base screen flag true so the
     * screen stays visible under the popup.
     */
    companion object {
        // Durante l'avvio/inizio esame, premo su vedi domande
        fun mostraSchedaDomande() = StatoVistaMinisteriale(showDomande = true)

        // Durante l'esame, premo su riepilogo
        fun premoSuRiepilogo() = StatoVistaMinisteriale(showRiepilogo = true)
        /**
         * Keeps the summary shown while the end-exam popup opens over it.
         */
        fun premoSuTerminaEsame() = StatoVistaMinisteriale(showRiepilogo = true, showPopupTerminaEsame = true)

        // Da quando premo su "Termina", torno al riepilogo senza apparire il popup
        fun premoSuAnnullaDelTerminaEsame() = StatoVistaMinisteriale(showRiepilogo = true, showPopupTerminaEsame = false)

        // L'esame è in corso di consegna
        fun consegnaSchedaInCorso() = StatoVistaMinisteriale(caricamentoInCorso = true)

        // Quando termino di consegnare
        fun mostraEsameTerminato() = StatoVistaMinisteriale(
            showEsameTerminato = true
        )

        // dalla schermata che mi mostra che ho consegnato l'esame da vedere la correzione
        fun premoSuVisualizzaCorrezione() = StatoVistaMinisteriale(
            showCorrezione = true
        )

        // la correzione sta visualizzando il commento
        fun premoSulCommento() = StatoVistaMinisteriale(
            showPopupCommento = true, showCorrezione = true
        )

        // chiudo il commento e torno in correzione
        fun chiudoIlCommento() = StatoVistaMinisteriale(
            showPopupCommento = false, showCorrezione = true
        )
    }
}
