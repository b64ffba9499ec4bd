package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

/**
 * Rappresenta un messaggio per autenticazione tramite indirizzo mail.
 *
 * Struttura nel formato JSON:
 * <br><code>
 * {<br/>
 *   "code": "open",<br/>
 *   "peertype": 1,<br/>
 *   "mail": "user1@example.com"<br/>
 * }
 * </code><br/>
 * */
data class WebSocketOpenMailMessage constructor(
    /** E' il comando da inviare al server. */
    @SerializedName("code") val code: String,
    /** Tipo di peer. */
    @SerializedName("peertype") val peerType: Int,
    /** Indirizzo mail. */
    @SerializedName("mail") val mail: String = ""
)
