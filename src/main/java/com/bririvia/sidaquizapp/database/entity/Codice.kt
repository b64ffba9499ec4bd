/*
 * Models a code that Gson reads from JSON by the serialized names, and can build a placeholder
 * from a Listato, check its own validity and format the code string with dashes.
 */
package com.bririvia.sidaquizapp.database.entity

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.login.logincode.MascheraBarcodeMgr
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

data class Codice(
        @SerializedName("IdCodice")
        var IDCodice: Int = 0,
        @field:SerializedName("Codice") var stringaCodice: String = "",
        @SerializedName("Name") var nomeCD: String = "",
        @SerializedName("Ripete") var ripete: Int = 0,
        @SerializedName("MaxLibere") var MaxLibere: Int = 0,
        @SerializedName("Kid") var kid: Int = 0,
        @SerializedName("SchedeMaskBase64") var schedeMaskBase64: String = "",

        @SerializedName("LinguaAttiva") var linguaAttiva: Int = 0,
        @SerializedName("LetturaQuiz") var letturaQuiz: Int = 1,
        @SerializedName("LetturaCommento") var letturaCommento: Int = 1,
        @SerializedName("LetturaManuale") var letturaManuale: Int = 1

) {

    companion object{

        /**
         * The placeholder has IDCodice 0, so isCodiceValid returns false for it; a missing Listato
         * name or kid falls back to a fixed default.
         */
        fun fake(listatoData: Listato):Codice{
            return Codice(
                    0,
                    "XXXXXXXXXXXXX",
                    listatoData.nome?:"Listato AB",
                    0,
                    0,
                    listatoData.kid?: EKid.AB.value,
                    "",
                    ELingua.ITALIANO.value
            )
        }
    }

    fun isCodiceValid():Boolean{
        return IDCodice>0 && stringaCodice.isNotEmpty()
    }

    fun getSeparatedCodeString(): String? {
        var codeS = ""

        // codeS stays empty unless the length matches exactly, so the method returns an empty
        // string rather than null.
        if (stringaCodice.length == MascheraBarcodeMgr.CODE_LENGTH) {
            CodeUtils.traceAnyExceptionMain("getSeparatedCodeString") {
                // The second insert index already counts the first dash, so ABCDEFGHIJKLM (13
                // characters) gives ABCDE-FGHI-JKLM, with dashes after original characters five
                // and nine.
                codeS = StringBuilder(stringaCodice).insert(5, "-").insert(10, "-").toString()
            }
        }

        return codeS
    }

    val eLinguaAttiva: ELingua get() {
        return ELingua.fromInt(linguaAttiva)
    }

}
