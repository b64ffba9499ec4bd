/*
 * Holds one quiz sheet as read from JSON by Gson, with short keys mapped to fields by
 * @SerializedName and its quizzes kept in qz. Most members are read-only checks that compare the
 * raw integer codes tipo1, tipo2, idb, fatta and abilitata against enum values, so callers never
 * test the numbers themselves. Compound checks such as isFacSimileTemporizzata and canRepeat build
 * on the simpler ones and on idBook. setFromLoadScheda is the one method that changes stored
 * state, overwriting five result fields in place.
 */
package com.bririvia.sidaquizapp.database.entity

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.ETipoScheda
import com.bririvia.sidaquizapp.quizappmodelclass.ETipoSchedaPersonalizzata
import com.bririvia.sidaquizapp.quizappmodelclass.ETipoSchedaPersonalizzataEsame
import com.bririvia.sidaquizapp.quizappmodelclass.LoadScheda2Result
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Every constructor parameter has a default, so the class can be built without arguments and then
 * filled field by field.
 */
data class Scheda(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("ids_hw") var idsHw: Int? = null,
    @SerializedName("ids_lw") var idsLw: Int? = null,

    @SerializedName("lst") var listato: Int? = null,
    @SerializedName("Lingua") var lingua: Int? = null,
    @SerializedName("lez") var lezione: Int? = null,
    @SerializedName("grp") var nomeGruppo: String? = null,

    @SerializedName("idb") var idb: Int? = null,
    @SerializedName("idc") var idc: Int? = null,
    @SerializedName("idg") var idg: Int? = null,
    @SerializedName("num") var numgruppo: Int? = null,
    @SerializedName("totq") var totQuiz: Int? = null,
    @SerializedName("salt") var saltate: Int? = null,
    @SerializedName("err") var errori: Int? = null,
    @SerializedName("tott") var totTime: Int? = null,
    @SerializedName("Abilitata") var abilitata: Int? = null,
    @SerializedName("Idoneo") var idoneo: Int? = 0,
    @SerializedName("t1") var tipo1: Int? = null,
    @SerializedName("t2") var tipo2: Int? = null,
    @SerializedName("mxtm") var maxTime: Int? = null,
    @SerializedName("lezidx") var lezidx: Int? = null,
    @SerializedName("ft") var ft: Int? = null,
    @SerializedName("pr") var pr: Int? = null,
    @SerializedName("tm") var data: String? = null,
    @SerializedName("tit") var title64: String? = null,
    @SerializedName("Fatta") var fatta: Int = 0,
    @SerializedName("Prova") var prova: Int? = null,
    @SerializedName("Count") var count: Int? = null,
    @SerializedName( "mcrm") var idMacroQuiz: Int? = null,

    @SerializedName("IdCandidato") var idCandidato: Int? = null,
    @SerializedName("IdCodice") var idCodice: Int? = null,
    @SerializedName("Salvata") var salvata: Int? = null,

    @SerializedName("qz")
    var qz: ArrayList<Quiz> = arrayListOf()
)
{

    // Two sheets match when both idsHw and idsLw are equal; the other fields are ignored, and two
    // null ids count as equal.
    fun isTheSameScheda(scheda: Scheda): Boolean {
        if (idsHw != scheda.idsHw) return false
        else if (idsLw != scheda.idsLw) return false

        return true
    }

    val idBook: EBookItem
        get() {
            // A null idb falls back to SCHOOL_QUIZ, which canRepeat uses to refuse repeats.
            return if (null != idb)
                EBookItem.fromInt(idb!!)
            else
                EBookItem.SCHOOL_QUIZ
        }

    // Only the date, skipped, errors, language and total time are overwritten; counters such as
    // totQuiz and the quiz list stay as they were.
    fun setFromLoadScheda(loadScheda2: LoadScheda2Result) {
        data = loadScheda2.tm
        saltate = loadScheda2.salt
        errori = loadScheda2.err
        lingua = loadScheda2.lng
        totTime = loadScheda2.tott
    }

    fun isPersonalizzata(): Boolean {

        // A negative book id marks a personalised sheet, so this and idBook read the same field in
        // different ways.
        return idb != null && idb!! < 0
    }

    val isSegnalata: Boolean get() {
        return tipo1 == ETipoScheda.SEGNALATE.value
    }

    fun isFacSimile(): Boolean {
        return tipo1 == ETipoScheda.FACSIMILE.value
    }

    fun isEsameATempo(): Boolean {
        return tipo2 == ETipoSchedaPersonalizzataEsame.ESAME_A_TEMPO.value
    }
    val isVisione: Boolean get() {
        return tipo2 == ETipoSchedaPersonalizzataEsame.VISIONE.value
    }
    fun isFacSimileTemporizzata() : Boolean {
        // && binds tighter than ||, so a non-personalised facsimile is timed, and so is a
        // personalised sheet whose tipo2 is ESAME_A_TEMPO, whatever tipo1 holds.
        return isFacSimile() && !isPersonalizzata() || isPersonalizzata() && isEsameATempo()
    }
    val isRipasso: Boolean get() {
        return tipo1 == ETipoSchedaPersonalizzata.SCHEDA_RIPASSO.value
    }
    fun isRipassoVisione(): Boolean {
        return isRipasso && isVisione
    }

    val zoneDateTimeData: ZonedDateTime?
        get() {
            // A null or empty date gives null, while non-empty text that is not RFC 1123 makes
            // parse throw DateTimeParseException.
            return if (null != data && !data!!.isEmpty())
                ZonedDateTime.parse(data, DateTimeFormatter.RFC_1123_DATE_TIME)
            else
                null
        }
    fun isFacilitata(): Boolean {
        return tipo2 == ETipoSchedaPersonalizzataEsame.ESAME_FACILITATA.value
    }
    val isArgomento: Boolean get() {
        return tipo1 == ETipoScheda.ARGOMENTO.value
    }
    fun isNotFacsimileOrFacilitata() : Boolean {
        // This is true for any sheet that is not a facsimile, and for a facsimile only when tipo2
        // is ESAME_FACILITATA.
        return isFacSimile() && isFacilitata() || !isFacSimile()
    }

    fun getAbilitataValue(): Int {
        // A null abilitata reads as 0, so isAbilitata is false when the flag is missing.
        return abilitata ?: 0
    }

    val isAbilitata: Boolean get() {
        return getAbilitataValue() != 0
    }

    val numeroErroriSaltate: Int get() {
        // With errori 3 and saltate 2 this gives 5, and if either is null it gives -1.
        return if (errori != null && saltate != null)
            errori!! + saltate!!
        else
            -1
    }

    fun isNonFatta(): Boolean {
        return fatta == StatoScheda.NonFatta.value
    }

    val isInterrotta: Boolean get() {
        return fatta == StatoScheda.Interrotta.value
    }

    // A done scheda can be repeated only fewer than 4 times and never for school quizzes
    fun canRepeat(): Boolean {

        // When fatta is zero or negative, the method skips this branch and returns true.
        if(fatta > 0)
            if(count!! < 4 && idBook != EBookItem.SCHOOL_QUIZ)
                return true
            else
                return false

        return fatta <= 0
    }
}
