/*
 * Groups callbacks for messenger connection events into one value; every handler defaults to a
 * no-op, so callers supply only the events they handle.
 */
package com.bririvia.sidaquizapp.messenger

data class OnConnectionFunction(
    val onConnectionGranted: (Boolean, Friend?) -> Unit = { _, _ -> },
    val onMessageList: (MessagesListMessage, Boolean) -> Unit = { _, _ -> },
    val newMessageAction: (Message) -> Unit = {},
    val onContactUpdate: (UpdateContactMessage) -> Unit = {},
    val onUpdateMessage: (UpdateStatusMessage) -> Unit = {},
    val onConnectionClosed: () -> Unit = {},
)
