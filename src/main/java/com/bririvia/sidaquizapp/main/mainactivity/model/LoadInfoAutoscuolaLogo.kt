package com.bririvia.sidaquizapp.main.mainactivity.model

internal class LoadInfoAutoscuolaLogo(
    private val viewModel: MainScreenViewModel,
) {

    /**
     * Imposta il logo dell'autoscuola corrente, salvo quando l'id autoscuola del candidato è 0.
     */
    suspend fun invoke() {

        // A null id also loads the logo; only an id of exactly 0 skips it and keeps the current
        // logoSfondoLogic.
        if (viewModel.sessionUserRetriever.candidatoLoggato.IDAuto == null || viewModel.sessionUserRetriever.candidatoLoggato.IDAuto!=0) {
            viewModel.logoSfondoLogic = LogoSfondoLogic(viewModel.sessionUserRetriever.autoscuolaCorrente)
        }
    }
}
