package com.bririvia.sidaquizapp.firebase.authenticator

import com.google.gson.Gson
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.SessionCode
import java.util.Base64

class AuthenticationPathParser(private val sessione: SessionCode) {
    /**
     * Takes everything after the first '-' as Base64 and decodes it to a UTF-8 JSON string;
     * malformed Base64 throws.
     */
    private fun decodeSessionCode(): String {
        // Ottieni la parte della stringa dopo il primo trattino

        val encodedData = sessione.idSessione.substringAfter('-')
        // Decodifica la stringa Base64 in bytes, poi converte i bytes in stringa UTF-8
        val decodedBytes = Base64.getDecoder().decode(encodedData)
        return String(decodedBytes, Charsets.UTF_8)
    }
    fun getFirebasePath() :String
    {
        // An empty result tells callers there is no usable path.
        if(!sessione.isValid())
            return ""
        // From minor version 2 the session id carries encoded JSON, so the node path comes from it
        // instead of the raw id.
        if(sessione.versionFunctionality.minorNumber >= 2) {
           val sessioneInfo = decodeSessionCode()
           return Gson().fromJson(sessioneInfo,AuthFirebaseNodeInfo::class.java).path
        }
        // Older sessions use the session id itself as the node key.
        return sessione.idSessione
    }

}
