package com.bririvia.sidaquizapp.database.entity

data class Candidato(
    var IDCandidato: Int = 0,
    var Username: String = "",
    var Password: String = "",
    var Mail: String? = "",
    var IDAuto: Int? = 0,
    var IDMulti: String? = "",
    var IDCodiceAttivo: Int? = null
){
    fun getIDMultisede(): String {
        return IDMulti?:""
    }

    /**
     * A null IDCodiceAttivo is read as 0, so null and 0 both mean no linked code.
     */
    fun getIdCodiceAttivo():Int{
        return IDCodiceAttivo?:0
    }

    fun nessunCodiceCollegato():Boolean {
        return getIdCodiceAttivo()==0
    }
}
