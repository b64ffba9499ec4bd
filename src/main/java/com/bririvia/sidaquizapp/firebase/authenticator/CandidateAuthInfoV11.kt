/*
 * Builds the candidate data map written for authentication, holding only idweb; a non-positive
 * idweb makes the info invalid and the map empty.
 */
package com.bririvia.sidaquizapp.firebase.authenticator

open class CandidateAuthInfoV11(val idweb: Int) : ICandidateAuthInfo {
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        if (isInfoValid()) {
            map["idweb"] = idweb
        }
        return map
    }

    override fun isInfoValid(): Boolean {
        return idweb > 0
    }
}
