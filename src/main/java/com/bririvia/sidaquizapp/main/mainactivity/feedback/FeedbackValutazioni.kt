/*
 * Supplies five fixed negative feedback options, each starting unchecked with its own state.
 */
package com.bririvia.sidaquizapp.main.mainactivity.feedback

class FeedbackValutazioni {

    /**
     * Each instance builds fresh entries, so checked flags are never shared between instances.
     */
    var elencoFeedback = mutableListOf(
        FeedbackValutazione(testoFeedback = "Non è facile da usare"),
        FeedbackValutazione(testoFeedback = "Non è completa"),
        FeedbackValutazione(testoFeedback = "Non è utile"),
        FeedbackValutazione(testoFeedback = "Non prepara all'esame"),
        FeedbackValutazione(testoFeedback = "Non trovo il materiale di cui ho bisogno")
    )
}
