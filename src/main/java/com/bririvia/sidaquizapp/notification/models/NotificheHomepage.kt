/*
 * Mutable homepage notification state: one flag per section plus an integer message value, all off
 * or zero by default.
 */
package com.bririvia.sidaquizapp.notification.models

data class NotificheHomepage(
    var quiz: Boolean = false,
    var aula: Boolean = false,
    var agenda: Boolean = false,
    var message: Int = 0,
    var schedaInterrotta: Boolean = false,
    var videolezioni: Boolean = false
)
