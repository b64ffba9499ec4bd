/*
 * Holds one answer record, with Gson mapping short JSON keys such as "aswx", "es" and "r2" onto
 * named properties, while fields without @SerializedName keep their own names as keys. Besides
 * plain ids and text, it carries two AnnotatedString fields that default to empty text, an
 * optional RisposteConErrore, and a derived isDepennato flag.
 */
package com.bririvia.sidaquizapp.database.entity

import androidx.compose.ui.text.AnnotatedString
import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.ErrorText

data class Risposta (
    @SerializedName("Id") var id:Int = 0,
    @SerializedName("aswx")
    var idRisposta:Int? = null,
    var listato:Int? = null,
    var lingua:Int? = null,
    @SerializedName("IdDomanda") var idDomanda: Int? = null,
    @SerializedName("es")
    var rispostaEsatta: Int? = null,
    @SerializedName("dp")
    var Depennato:Int? = null,
    @SerializedName("r2")
    var text: String? = null,
    @SerializedName("numdis")
    var idImmagine: Int? = null,
    @SerializedName("extra")
    var extra: Int? = null,
    @SerializedName("cm")
    var commento: String? = null,
    @SerializedName("ndc")
    var idImmagineCommento: Int? = null,
    @SerializedName("numdist")
    var numdist: Int? = null,
    @SerializedName("ndct")
    var ndct: Int? = null,
    @SerializedName("errtxt")
    var errtxt: ErrorText? = null,
    @SerializedName("TestoTradotto") var testoTradotto: AnnotatedString = AnnotatedString(""),
    var annotatedText: AnnotatedString = AnnotatedString(""),
    @SerializedName("RispostaConErrore") var rispostaConErrore: RisposteConErrore? = null,
){
    /**
     * True only when Depennato is exactly 1, so null, 0 or any other value all give false.
     */
    val isDepennato: Boolean get() {
        if(Depennato ==1){
            return true
        }else{
            return false
        }
    }


}
