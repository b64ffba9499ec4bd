package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountIds
import com.bririvia.sidaquizapp.mobilemgrutils.models.AccountInfo
import com.bririvia.sidaquizapp.mobilemgrutils.models.SgcRunningHost

/**
 * Risposta del login remoto.
 *
 * Chiavi JSON:
 * - `Result`         → esito del login
 * - `IDCandidato`    → AccountIds.idCandidato
 * - `IDAuto`         → AccountIds.idAuto
 * - `IDMulti`        → AccountIds.idMulti
 * - `Listato`        → AccountInfo.Listato (oggetto singolo, non array)
 * - `_listati`       → array di listati
 * - `ListaCodici`    → AccountInfo.ListaCodici
 * - `MobileMgrToken` → token del mobile manager
 * - `SgcHost`        → host SGC opzionale
 */
data class LoginResponse(
    @SerializedName("Result")       var result: RSResult = RSResult(),
    @SerializedName("IDCandidato")  var IDCandidato: Int? = null,
    @SerializedName("ListaCodici")  var ListaCodici: ArrayList<Codice> = ArrayList(),
    @SerializedName("Listato")      var InfoListato: InfoListato? = InfoListato(),
    @SerializedName("IDAuto")       var IDAuto: Int? = null,
    @SerializedName("IDMulti")      var IDMulti: String? = null,
    @SerializedName("_listati")     var listati: ArrayList<InfoListatoGet> = ArrayList(),
    @SerializedName("MobileMgrToken") var mobileMgrToken: String = "",
    /** Host SGC opzionale restituito dal backend. */
    @SerializedName("SgcHost")      val sgcHost: SgcRunningHost? = null,
) {
    /** Estrae i 3 ID flat → AccountIds. */
    fun toAccountIds(): AccountIds = AccountIds(
        idCandidato = IDCandidato ?: 0,
        idAuto      = IDAuto ?: 0,
        idMulti     = IDMulti ?: "",
    )

    /**
     * Converte al DTO [AccountInfo]; gli ID mancanti diventano 0 o stringa vuota.
     */
    fun toAccountInfo(): AccountInfo = AccountInfo(
        listaCodici = ListaCodici,
        infoListato = InfoListato ?: InfoListato(),
        idCandidato = IDCandidato ?: 0,
        idAuto      = IDAuto ?: 0,
        idMulti     = IDMulti ?: "",
    )
}
