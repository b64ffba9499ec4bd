/*
 * Pairs interrupted-sheet data with homepage notification flags, which stay null until assigned.
 */
package com.bririvia.sidaquizapp.notification.models

import com.bririvia.sidaquizapp.main.schedainterrotta.SchedaInterrottaData

data class HomepageGraphicsDetails(
    var schedaInterrottaData: SchedaInterrottaData = SchedaInterrottaData(),
    var notificheHomepage: NotificheHomepage? = null
)
