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

data class Scheda(
    var Id: Int = 0,
    @SerializedName("ids_hw") var IdsHw: Int? = null,
    @SerializedName("ids_lw") var IdsLw: Int? = null,

    @SerializedName("lst") var Listato: Int? = null,
    var Lingua: Int? = null,
    @SerializedName("lez") var Lezione: Int? = null,
    @SerializedName("grp") var NomeGruppo: String? = null,

    @SerializedName("idb") var Idb: Int? = null,
    @SerializedName("idc") var Idc: Int? = null,
    @SerializedName("idg") var Idg: Int? = null,
    @SerializedName("num") var Numgruppo: Int? = null,
    @SerializedName("totq") var TotQuiz: Int? = null,
    @SerializedName("salt") var Saltate: Int? = null,
    @SerializedName("err") var Errori: Int? = null,
    @SerializedName("tott") var TotTime: Int? = null,
    var Abilitata: Int? = null,
    var Idoneo: Int? = 0,
    @SerializedName("t1") var Tipo1: Int? = null,
    @SerializedName("t2") var Tipo2: Int? = null,
    @SerializedName("mxtm") var MaxTime: Int? = null,
    @SerializedName("lezidx") var lezidx: Int? = null,
    @SerializedName("ft") var ft: Int? = null,
    @SerializedName("pr") var pr: Int? = null,
    @SerializedName("tm") var Data: String? = null,
    @SerializedName("tit") var Title64: String? = null,
    var Fatta: Int = 0,
    var Prova: Int? = null,
    var Count: Int? = null,
    @SerializedName( "mcrm") var IdMacroQuiz: Int? = null,

    var IdCandidato: Int? = null,
    var IdCodice: Int? = null,
    var Salvata: Int? = null,

    @SerializedName("qz")
    var qz: ArrayList<Quiz> = arrayListOf()
)
{

    fun isTheSameScheda(scheda: Scheda): Boolean {
        // Identity rests only on the IdsHw/IdsLw pair; every other field may differ.
        if (IdsHw != scheda.IdsHw) return false
        else if (IdsLw != scheda.IdsLw) return false

        return true
    }

    val idBook: EBookItem
        get() {
            // A missing book id falls back to SCHOOL_QUIZ, which also blocks repeating in
            // canRepeat.
            return if (null != Idb)
                EBookItem.fromInt(Idb!!)
            else
                EBookItem.SCHOOL_QUIZ
        }

    // Copies only the result fields of a loaded scheda; ids and quiz list are left untouched.
    fun setFromLoadScheda(loadScheda2: LoadScheda2Result) {
        Data = loadScheda2.tm
        Saltate = loadScheda2.salt
        Errori = loadScheda2.err
        Lingua = loadScheda2.lng
        TotTime = loadScheda2.tott
    }

    fun isPersonalizzata(): Boolean {

        // A negative Idb marks a personalizzata scheda; null counts as not personalizzata.
        return Idb != null && Idb!! < 0
    }

    fun isSegnalata(): Boolean {
        return Tipo1 == ETipoScheda.SEGNALATE.value
    }

    fun isFacSimile(): Boolean {
        return Tipo1 == ETipoScheda.FACSIMILE.value
    }

    fun isEsameATempo(): Boolean {
        return Tipo2 == ETipoSchedaPersonalizzataEsame.ESAME_A_TEMPO.value
    }
    fun isVisione(): Boolean {
        return Tipo2 == ETipoSchedaPersonalizzataEsame.VISIONE.value
    }
    fun isFacSimileTemporizzata() : Boolean {
        // Parsed as (facsimile and not personalizzata) or (personalizzata and timed exam): a
        // standard facsimile is always timed, a personalizzata one only when Tipo2 is
        // ESAME_A_TEMPO.
        return isFacSimile() && !isPersonalizzata() || isPersonalizzata() && isEsameATempo()
    }
    fun isRipasso(): Boolean {
        return Tipo1 == ETipoSchedaPersonalizzata.SCHEDA_RIPASSO.value
    }
    fun isRipassoVisione(): Boolean {
        return isRipasso() && isVisione()
    }

    val zoneDateTimeData: ZonedDateTime?
        get() {
            // Data must be RFC 1123 text, e.g. "Tue, 3 Jun 2008 11:05:30 GMT"; other formats make
            // parse throw, while null or empty gives null.
            return if (null != Data && !Data!!.isEmpty())
                ZonedDateTime.parse(Data, DateTimeFormatter.RFC_1123_DATE_TIME)
            else
                null
        }
    fun isFacilitata(): Boolean {
        return Tipo2 == ETipoSchedaPersonalizzataEsame.ESAME_FACILITATA.value
    }
    fun isArgomento(): Boolean {
        return Tipo1 == ETipoScheda.ARGOMENTO.value
    }
    fun isNotFacsimileOrFacilitata() : Boolean {
        // True for every non-facsimile scheda; a facsimile qualifies only when it is also
        // facilitata.
        return isFacSimile() && isFacilitata() || !isFacSimile()
    }

    fun getAbilitataValue(): Int {
        // A null Abilitata reads as 0, meaning not enabled.
        return Abilitata ?: 0
    }

    fun isAbilitata(): Boolean {
        return getAbilitataValue() != 0
    }

    fun getNumeroErroriSaltate(): Int {
        // Returns -1 when either count is missing, so callers can tell "unknown" apart from zero
        // mistakes.
        return if (Errori != null && Saltate != null)
            Errori!! + Saltate!!
        else
            -1
    }

    fun isNonFatta(): Boolean {
        return Fatta == StatoScheda.NonFatta.value
    }

    fun isInterrotta(): Boolean {
        return Fatta == StatoScheda.Interrotta.value
    }

    // A done scheda can be repeated only fewer than 4 times and never for school quizzes
    fun canRepeat(): Boolean {

        // Count is force-unwrapped only when Fatta > 0, so a done scheda must carry a non-null
        // Count or this throws.
        if(Fatta > 0)
            if(Count!! < 4 && idBook != EBookItem.SCHOOL_QUIZ)
                return true
            else
                return false

        // Reached only when Fatta <= 0, so any scheda not yet done can always be started.
        return Fatta <= 0
    }
}
