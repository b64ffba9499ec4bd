package com.bririvia.sidaquizapp.codeutils

class SitoWeb(private val urlCompleto: String = "") {

    private var protocollo = "https://"
    private var urlSito   = ""

    init {
        protocollo = if (urlCompleto.startsWith("http://", true)) "http://" else protocollo
        protocollo = if (urlCompleto.startsWith("https://", true)) "https://" else protocollo

        urlSito = urlCompleto
            .replace(protocollo, "", true)
            .removeSuffix("/")
    }


    fun isEmpty(): Boolean {
        return urlCompleto.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return urlCompleto.isNotEmpty()
    }

    fun getTestoSitoVisuale(): String {
        return urlSito
    }

    /**
     * Returns an empty string when nothing remains after removing the protocol and trailing slash.
     */
    fun getHttpSito(): String {
        if (urlSito.isNotEmpty()) {
            return "$protocollo$urlSito"
        }
        return ""
    }
}
