/*
 * Holds one parsed scan result: type, version and session id, which default to NONE, 0.0 and "".
 * isValid needs a known type and a non-empty id. isV1_1 and isV1_2 match the major and minor
 * numbers exactly, so the default version 0.0 passes neither check.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.utils

class SessionCode {
    var sessionCodeType : SessionCodeType = SessionCodeType.NONE
    var versionFunctionality : VersionFunctionality
    var idSessione : String

    init{
        versionFunctionality = VersionFunctionality()
        idSessione = ""
    }

    fun isAula() : Boolean{
        return sessionCodeType == SessionCodeType.AULA
    }

    fun isAuthentication() : Boolean{
        return sessionCodeType == SessionCodeType.AUTHENTICATOR
    }

    fun isConnectionCode() : Boolean{
        return sessionCodeType == SessionCodeType.CONNECTION
    }

    fun isValid() : Boolean{
        return (isAula() || isAuthentication() || isConnectionCode()) && idSessione.length > 0
    }

    fun isV1_1() : Boolean {
        return versionFunctionality.majorNumber == 1 && versionFunctionality.minorNumber == 1
    }

    fun isV1_2() : Boolean{
        return versionFunctionality.majorNumber == 1 && versionFunctionality.minorNumber == 2
    }

}
