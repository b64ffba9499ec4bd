package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

/**
 * Rappresenta un messaggio che notifica lo stato del messaggio identificato dall'ID.
 *
 * Struttura nel formato JSON:
 * <br><code>
 * {<br/>
 *   "time": 1567504522213,<br/>
 *   "msgid": "23236a09363e0418446a0638c54e44346",<br/>
 *   "status": 1<br/>
 * }
 * </code><br/>
 * */
data class UpdateStatusMessage constructor(
    /** Epoch local time. */
    @SerializedName("time") val time: Long,
    /** Messagge ID. */
    @SerializedName("msgid") val messageId: String,
    /** Status messagge. */
    @SerializedName("status") val status: Int
)
