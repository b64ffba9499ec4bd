/*
 * Adapts the view model's onContinueScheda to a (Scheda) -> Unit callback, passing the chosen
 * sheet straight through.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import com.bririvia.sidaquizapp.database.entity.Scheda

internal class OnContinueSchedaFunction( private val viewModel: MainScreenViewModel) :
    (Scheda) -> Unit {

    override fun invoke(scheda: Scheda) {
        viewModel.onContinueScheda(scheda)
    }

}
