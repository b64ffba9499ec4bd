package com.bririvia.sidaquizapp.firebase.authenticator

/**
 * Adds school and a fixed source marker to the idweb field of the parent.
 */
class CandidateAuthInfoV12(val school: String, idweb: Int) : CandidateAuthInfoV11(idweb) {
    private val source = "candidato"

    override fun toMap(): Map<String, Any> {
        val baseMap = super.toMap().toMutableMap() // Ottieni la mappa dalla superclasse
        baseMap["source"] = source // Aggiungi il campo source alla mappa
        // School is left out when empty, while source is always present.
        if (school.isNotEmpty()) {
            baseMap["school"] = school // Aggiungi il campo school alla mappa se presente
        }
        return baseMap
    }

    /**
     * Requires both a school and a positive idweb, unlike the parent which checks only idweb.
     */
    override fun isInfoValid(): Boolean {
        return school.isNotEmpty() && idweb > 0
    }
}
