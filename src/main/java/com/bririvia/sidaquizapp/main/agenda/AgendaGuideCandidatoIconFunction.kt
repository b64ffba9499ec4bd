/*
 * Adapts AgendaViewModel.getIstructorImg into an (Int) -> Bitmap? function, forwarding each id
 * unchanged and returning the view model's result as is.
 */
package com.bririvia.sidaquizapp.main.agenda

import android.graphics.Bitmap

internal class AgendaGuideCandidatoIconFunction(
    private val receiver: AgendaViewModel,
) : Function1<Int, Bitmap?> {
    override operator fun invoke(p1: Int): Bitmap? = (receiver::getIstructorImg)(p1)
}
