/*
 * Holds a chat's messages, mapped by Gson from a "messages" array, and returns updated snapshots
 * of them. Each change method first copies the list into a new wrapper through duplicate, edits
 * that copy and returns it, so the receiver's list keeps its length and order. The copy holds the
 * same Message objects, so writes to isMine, status or time are seen through every wrapper that
 * shares them. New messages go to the front, and older pages go to the back.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.shared.logger.LogManager

data class MessagesListMessage(
    @SerializedName("messages")
    var messageList: MutableList<Message> = ArrayList<Message>()
) {
    /**
     * Marks each message as mine when the friend's userId equals the message's recvid; map is used
     * only for this side effect.
     */
    fun setUser(autoscuola: Friend): MessagesListMessage {
        val messagesListMessage = this.duplicate()
        messagesListMessage.messageList.map { message -> message.isMine = (autoscuola.userId == message.recvid) }
        return messagesListMessage
    }

    /**
     * The old messages are marked in the caller's own list, not in a copy, and are then appended
     * after the current ones, so a page of five added to ten gives fifteen.
     */
    fun addOldUser(oldMessageList: MessagesListMessage, autoscuola: Friend): MessagesListMessage {
        val messagesListMessage = this.duplicate()
        oldMessageList.messageList.map { item ->
            item.isMine = (autoscuola.userId == item.recvid)
        }
        messagesListMessage.messageList.addAll(oldMessageList.messageList)
        return messagesListMessage
    }

    /**
     * A message with a matching messageId is updated first; if none exists, the update falls back to
     * the first message with an empty id.
     */
    fun updateMessage(updateStatusMessage: UpdateStatusMessage): MessagesListMessage {
        LogManager.d("socket M", "updateMessage")
        val messagesListMessage = this.duplicate()
        // A message still without an id is a pending one waiting for its server id
        val message = messagesListMessage.messageList.firstOrNull { item ->
            item.messageId == updateStatusMessage.messageId
        } ?: messagesListMessage.messageList.firstOrNull { item ->
            item.messageId == ""
        } ?: return messagesListMessage
        // The id is written even on a match, which fills it in on a pending message picked by the
        // empty-id fallback.
        message.messageId = updateStatusMessage.messageId
        message.status = updateStatusMessage.status
        // A time of 0 or less keeps the message's existing time.
        if(updateStatusMessage.time > 0L) {
            message.time = updateStatusMessage.time
        }
        return messagesListMessage
    }


    fun add(message: Message): MessagesListMessage {
        val messagesListMessage = this.duplicate()

        // Index 0 puts the newest message at the front.
        messagesListMessage.messageList.add(0, message)
        return messagesListMessage
    }

    /**
     * Builds a new list holding the same element references, so adding to or removing from the
     * result does not change this instance's list.
     */
    private fun duplicate(): MessagesListMessage {
        val messagesListMessage = MessagesListMessage()

        this.messageList.map { messagesListMessage.messageList.add(it) }
        return messagesListMessage
    }

    fun indexOf(predicate : (Message) -> Boolean) : Int{
        return this.messageList.indexOfFirst(predicate)
    }

    fun isNotEmpty(): Boolean
    {
        return messageList.isNotEmpty()
    }

    fun print(): String {
        return messageList.joinToString(separator = "\n") { "${it.date} ${it.timestamp} ${it.text}" }
    }

    fun size(): Int {
        return this.messageList.size
    }

    /**
     * Time of the tail element, where addOldUser places older messages; -1L when the list is
     * empty.
     */
    val lastMessageTimestamp: Long
        get() {
            val message: Message? = messageList.lastOrNull()
            if(message != null){
                return message.time
            }else{
                return -1L
            }
        }
}
