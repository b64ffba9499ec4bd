package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this response reflectively and skips Kotlin constructor defaults, so a key missing
 * from the JSON can leave a non-null property such as Result, Prodotti or the String fields null
 * at runtime. The JSON key "Località" carries an accented letter that the property name Localita
 * drops, so the SerializedName string must keep the accent exactly. Keys differ from property
 * names, e.g. "Pv" fills Provincia and "WWW" fills Sito.
 */
data class GetInfoAutoscuolaResponse (
     @SerializedName("Result") var Result: RSResult = RSResult(),
     @SerializedName("IDCliente") var IDCliente: Int? = null,
     @SerializedName("Nome") var Nome: String? = null,
     @SerializedName("Indirizzo") var Indirizzo: String? = null,
     @SerializedName("Località") var Localita: String? = null,
     @SerializedName("Pv") var Provincia: String? = null,
     @SerializedName("Email") var Email: String? = null,
     @SerializedName("Telefono") var Telefono: String? = null,
     @SerializedName("WWW") var Sito: String? = null,
     @SerializedName("ULat") var ULat: Int? = null,
     @SerializedName("ULong") var ULong: Int? = null,
     @SerializedName("DistanzaMaxKg") var DistanzaMaxKg: Int? = null,
     @SerializedName("ChatMode") var ChatMode: Int? = null,
     @SerializedName("Prodotti") var Prodotti: ArrayList<String> = arrayListOf(),
     @SerializedName("Photos") var Photos: String? = null,
     @SerializedName("StileHomepage") var StileHomepage: Int = 0,
     @SerializedName("StileRecapiti") var StileRecapiti: Int = 0,
     @SerializedName("TipoAutoscuola") var TipoAutoScuola: String = "",
     @SerializedName("NomeAutoscuola") var NomeAutoscuola: String = "",
     @SerializedName("UrlLogoAlto") var UrlLogoAlto: String = "",
     @SerializedName("UrlLogoGrande") var UrlLogoGrande: String = "",
     @SerializedName("UrlLogoRecapiti") var UrlLogoRecapiti: String = "",
     @SerializedName("FacebookUrl") var FacebookUrl: String = "",
     @SerializedName("InstagramUrl") var InstagramUrl: String = "",
     @SerializedName("WhatsappUrl") var WhatsappUrl: String = "",
     @SerializedName("RecapitoTelefono") var RecapitoTelefono: String = "",
     @SerializedName("RecapitoEmail") var RecapitoEmail: String = ""

)
