/*
 * Holds one chat message as serialized for Gson and Firebase, plus display-only date and time
 * labels. These labels are derived locally from the epoch-second time. createMessage builds a
 * message and fills the labels. An entry with time 0 and a date set serves as a date header.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@IgnoreExtraProperties
data class Message(
    // epoch seconds
    @SerializedName("time") var time:Long=0,
    @SerializedName("msg") var text: String="",
    @SerializedName("recvid") var recvid:String="",
    @SerializedName("sendid") var sendid: String="",
    @SerializedName("status") var status:Int=0,
    @SerializedName("msgid")  var messageId:String="",
    @Exclude var isMine:Boolean=false,
    @Exclude var date:String="",//"Oggi", "Ieri" or d MMMM [yyyy]
    @Exclude var timestamp:String=""//HH:mm
) {
    /**
     * When time is 0 or negative, date and timestamp are left untouched. This lets date-only
     * header entries keep their date and still be recognised by isStickyDate.
     */
    fun setDateTimestamp(){
        if(time>0){
            val messageLocalDate = Instant.ofEpochSecond(time)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            val currentLocalDate=LocalDate.now();
            // The year is added only for messages outside the current year, so same-year messages
            // show just day and month.
            val dateFormat = if (messageLocalDate.year == currentLocalDate.year) {
                "d MMMM"
            } else {
                "d MMMM yyyy"
            }
            // Compares calendar days in the device time zone, so Oggi and Ieri follow local
            // midnight rather than elapsed hours. Month names come from the default locale.
            date = when(messageLocalDate.toLocalDate()){
                currentLocalDate-> "Oggi"
                currentLocalDate.minusDays(1) -> "Ieri"
                else -> {
                    messageLocalDate.format(DateTimeFormatter.ofPattern(dateFormat))
                }
            }
            timestamp = messageLocalDate.format(DateTimeFormatter.ofPattern("HH:mm"))
        }
    }
    /**
     * True only for entries given a date but no time, such as the headers that
     * ConversationMessageDays inserts.
     */
    fun isStickyDate(): Boolean {
        return time==0L && date.isNotEmpty()
    }

    companion object {
        fun createMessage(
            isMine:Boolean=false,
            messageId:String="",
            recvid:String="",
            senderId:String="",
            status:Int=0,
            text:String="",
            time: Long =0): Message {
            val m=Message(
                time=time,
                text=text,
                recvid=recvid,
                sendid=senderId,
                status = status,
                messageId=messageId,
                isMine=isMine
            )
            LogManager.d("Message","createMessage $time")
            // The labels are filled once here. Changing time later does not update date or
            // timestamp unless setDateTimestamp is called again.
            m.setDateTimestamp()
            return m
        }
    }
}
