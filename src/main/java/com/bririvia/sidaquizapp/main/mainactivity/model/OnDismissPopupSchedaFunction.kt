/*
 * Adapts the view model's onDismissPopupScheda to a plain no-argument callback value.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

internal class OnDismissPopupSchedaFunction( private val viewModel: MainScreenViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onDismissPopupScheda()
    }

}
