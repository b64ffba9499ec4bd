/*
 * Exposes AgendaViewModel.getAlarmForSchedule as a function value from a notification category to
 * its alarm list. Each invoke passes its argument straight through and returns the view model's
 * list without changes.
 */
package com.bririvia.sidaquizapp.main.agenda

import com.bririvia.sidaquizapp.notification.models.AlarmDetails
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica

internal class AgendaRemindersAlarmFunction(
    private val receiver: AgendaViewModel,
) : Function1<ECategoriaNotifica, List<AlarmDetails>> {
    override operator fun invoke(p1: ECategoriaNotifica): List<AlarmDetails> = (receiver::getAlarmForSchedule)(p1)
}
