package com.bririvia.sidaquizapp.messenger

import com.google.gson.annotations.SerializedName

/**
 * Rappresenta un messaggio per autenticazione.
 *
 * Struttura nel formato JSON:
 * <br><code>
 * {<br/>
 *   "code": "open",<br/>
 *   "peertype": 1,<br/>
 *   "user": "user1",<br/>
 *   "pwd": "12345678"<br/>
 * }
 * </code><br/>
 * */
data class WebSocketOpenMessage constructor(
    /** E' il comando da inviare al server. */
    @SerializedName("code") val code: String,
    /** Tipo di peer. */
    @SerializedName("peertype") val peerType: Int,
    /** Nome utente. */
    @SerializedName("user") val username: String = "",
    /** Password utente. */
    @SerializedName("pwd") val password: String = ""
)
