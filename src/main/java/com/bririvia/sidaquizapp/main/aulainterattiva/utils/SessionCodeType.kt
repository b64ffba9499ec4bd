/*
 * Each sessionName is the prefix that FirebaseSessionBuilder expects at the start of a scanned
 * string.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.utils

enum class SessionCodeType(val sessionName:String) {
    NONE(""),
    AULA("aula"),
    AUTHENTICATOR("login"),
    CONNECTION("connection");
}
