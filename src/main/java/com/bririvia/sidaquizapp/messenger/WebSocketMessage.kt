package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

/**
 * Rappresenta un messaggio con un comando generico per il server.
 *
 * Struttura nel formato JSON:
 * <br><code>
 * {<br/>
 *   "code": "get",<br/>
 *   "authid": "a6b98d2590eb...",<br/>
 *   "sendid": "b5e418756328..."<br/>
 * }
 * </code><br/>
 * */
data class WebSocketMessage constructor(
    /** E' il comando da inviare al server. */
    @SerializedName("code") val code: String,
    /** Authentication ID. */
    @SerializedName("authid") val authId: String,
    /** Send ID. */
    @SerializedName("sendid") val sendId: String? = null,
    /** Messagge ID. */
    @SerializedName("msgid") val messageId: String? = null,
    /** Stato del messaggio. */
    @SerializedName("status") val messageStatus: Int? = null
)
