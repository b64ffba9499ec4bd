/*
 * Parses scanned strings of the form prefix, version, dash, session id into a SessionCode. For
 * "aula1.2-abc", the prefix "aula" has length 4 and the first dash is at 7, so the version is
 * substring(4,7) = "1.2". The id is taken from the dash position onward. A prefix that does not
 * match gives a default SessionCode with type NONE.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.utils

class FirebaseSessionBuilder {

    /**
     * With no dash (position -1), the code is returned empty, with version 0.0 and id "".
     */
    private fun extractSessionAndVersion(qrCodeString : String, firstCharSessioneCodePosition:Int, lenghtFunctionality : Int) : SessionCode {
        var sessionCode = SessionCode()
        if(firstCharSessioneCodePosition!=-1){
            val functionalityVersion = qrCodeString.substring(lenghtFunctionality,firstCharSessioneCodePosition)
            sessionCode.versionFunctionality = VersionFunctionality(functionalityVersion)
            val idSessione= qrCodeString.substring(firstCharSessioneCodePosition)
            sessionCode.idSessione = idSessione
        }

        return sessionCode
    }

    private fun extractInfoFromQr(qrCodeString : String, sessionCodeType: SessionCodeType) : SessionCode{
        var sessionCode = SessionCode()
        // startsWith is case-sensitive, so "Aula..." does not match.
        if(qrCodeString.startsWith(sessionCodeType.sessionName)){

            sessionCode = extractSessionAndVersion(qrCodeString, qrCodeString.indexOf("-"), sessionCodeType.sessionName.length)
            // The type is set even when no dash was found, but the empty id still makes isValid
            // false.
            sessionCode.sessionCodeType = sessionCodeType
        }
        return sessionCode
    }

    /**
     * restituisce un SessionCode con le informazioni estrapolate dalla stringa.
     */
    fun fromAula(codice : String) :  SessionCode{
        return extractInfoFromQr(codice, SessionCodeType.AULA)
    }

    fun fromAuthenticationQR(codice :  String) : SessionCode{
        return extractInfoFromQr(codice, SessionCodeType.AUTHENTICATOR)
    }

    fun fromConnectionQR(codice :  String) : SessionCode {
        return extractInfoFromQr(codice, SessionCodeType.CONNECTION)
    }

    /**
     * Built without parsing, so the version stays 0.0.
     */
    fun createSessionCodeAulaFromSessionID(idSessione: String) :  SessionCode{
        var sessionCode = SessionCode()
        sessionCode.idSessione = idSessione
        sessionCode.sessionCodeType = SessionCodeType.AULA
        return sessionCode
    }

}
