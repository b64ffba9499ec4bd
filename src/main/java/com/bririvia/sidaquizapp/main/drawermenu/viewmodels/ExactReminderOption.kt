/*
 * A plain enum of three reminder options, None, Quiz and Agenda, that carry no values.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

enum class ExactReminderOption {
    None,
    Quiz,
    Agenda,
}
