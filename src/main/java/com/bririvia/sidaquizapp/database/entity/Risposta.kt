package com.bririvia.sidaquizapp.database.entity

import androidx.compose.ui.text.AnnotatedString
import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.ErrorText

data class Risposta (
    var Id:Int = 0,
    @SerializedName("aswx")
    var IdRisposta:Int? = null,
    var Listato:Int? = null,
    var Lingua:Int? = null,
    var IdDomanda: Int? = null,
    @SerializedName("es")
    var RispostaEsatta: Int? = null,
    @SerializedName("dp")
    var Depennato:Int? = null,
    @SerializedName("r2")
    var Text: String? = null,
    @SerializedName("numdis")
    var IdImmagine: Int? = null,
    @SerializedName("extra")
    var Extra: Int? = null,
    @SerializedName("cm")
    var Commento: String? = null,
    @SerializedName("ndc")
    var IdImmagineCommento: Int? = null,
    @SerializedName("numdist")
    var numdist: Int? = null,
    @SerializedName("ndct")
    var ndct: Int? = null,
    @SerializedName("errtxt")
    var errtxt: ErrorText? = null,
    var TestoTradotto: AnnotatedString = AnnotatedString(""),
    var annotatedText: AnnotatedString = AnnotatedString(""),
    var RispostaConErrore: RisposteConErrore? = null,
){
    /**
     * True only when Depennato is exactly 1; null, 0 or any other value gives false.
     */
    fun isDepennato():Boolean{
        if(Depennato ==1){
            return true
        }else{
            return false
        }
    }


}
