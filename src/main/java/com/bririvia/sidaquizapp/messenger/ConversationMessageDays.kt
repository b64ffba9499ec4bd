/*
 * Builds a flat list for a chat view by putting a date-only Message after each run of messages
 * that share a date. The size field holds the final count.
 */
package com.bririvia.sidaquizapp.messenger

data class ConversationMessageDays(
    var messageListWithDate: MutableList<Message> = mutableListOf(), var size: Int = 0
) {

    constructor(messagesListMessage: MessagesListMessage) : this() {
        messagesListMessage.messageList.forEachIndexed { index, message ->

            val prevMessageInList: Message? = messagesListMessage.messageList.getOrNull(index - 1)
            // A run's header is added only when the next message has a different date, so it
            // follows the run it labels. For example, dates A, A, B give A, A, [A], B, [B].
            if (prevMessageInList != null) {
                if (prevMessageInList.date != message.date) {
                    //add a date-only message for the sticky header
                    this.messageListWithDate.add(Message(date=prevMessageInList.date))
                }
            }
            //add message
            this.messageListWithDate.add(message)
        }
        //add date-only message for the first sticky header
        val lastMessageInList = messagesListMessage.messageList.lastOrNull()
        // The last run has no following message, so its header is added here. An empty input adds
        // nothing, and size stays 0.
        if(lastMessageInList!=null){
            this.messageListWithDate.add(Message(date=lastMessageInList.date))
        }
        this.size = messageListWithDate.size
    }
}
