/*
 * Contract for objects that produce the title text of a reminder notification.
 */
package com.bririvia.sidaquizapp.notification.builder_reminder

interface ReminderTitleBuilder
{
    fun buildTitle(): String
}
