/*
 * Wraps AgendaViewModel.reAuthenticate as a function that takes the success callback to run.
 */
package com.bririvia.sidaquizapp.main.agenda

internal class SetupReAuthenticateFunction(
    private val receiver: AgendaViewModel,
) : Function1<() -> Unit, Unit> {
    override operator fun invoke(p1: () -> Unit) = (receiver::reAuthenticate)(p1)
}
