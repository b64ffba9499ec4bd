/*
 * Contract for candidate data: a validity check and its map form.
 */
package com.bririvia.sidaquizapp.firebase.authenticator

interface ICandidateAuthInfo {
    fun toMap(): Map<String, Any>
    fun isInfoValid(): Boolean
}
