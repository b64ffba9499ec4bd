/*
 * Models a JSON response that Gson reads into Kotlin properties, each bound by @SerializedName to
 * its exact JSON key. A nested RSResult object comes in under "Result", and "Prodotti" comes in as
 * a list of strings.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * build the object with it, and any key missing from the JSON keeps its default: an empty
 * RSResult, an empty list, 0 or "". Keys must match exactly, including the accented "Località" and
 * the case of "WWW".
 */
data class GetInfoAutoscuolaResponse (
     @SerializedName("Result") var result: RSResult = RSResult(),
     @SerializedName("IDCliente") var IDCliente: Int? = null,
     @SerializedName("Nome") var nome: String? = null,
     @SerializedName("Indirizzo") var indirizzo: String? = null,
     @SerializedName("Località") var Localita: String? = null,
     @SerializedName("Pv") var provincia: String? = null,
     @SerializedName("Email") var email: String? = null,
     @SerializedName("Telefono") var Telefono: String? = null,
     @SerializedName("WWW") var sito: String? = null,
     @SerializedName("ULat") var uLat: Int? = null,
     @SerializedName("ULong") var uLong: Int? = null,
     @SerializedName("DistanzaMaxKg") var distanzaMaxKg: Int? = null,
     @SerializedName("ChatMode") var chatMode: Int? = null,
     @SerializedName("Prodotti") var Prodotti: ArrayList<String> = arrayListOf(),
     @SerializedName("Photos") var Photos: String? = null,
     @SerializedName("StileHomepage") var stileHomepage: Int = 0,
     @SerializedName("StileRecapiti") var stileRecapiti: Int = 0,
     @SerializedName("TipoAutoscuola") var tipoAutoScuola: String = "",
     @SerializedName("NomeAutoscuola") var nomeAutoscuola: String = "",
     @SerializedName("UrlLogoAlto") var urlLogoAlto: String = "",
     @SerializedName("UrlLogoGrande") var urlLogoGrande: String = "",
     @SerializedName("UrlLogoRecapiti") var urlLogoRecapiti: String = "",
     @SerializedName("FacebookUrl") var facebookUrl: String = "",
     @SerializedName("InstagramUrl") var instagramUrl: String = "",
     @SerializedName("WhatsappUrl") var whatsappUrl: String = "",
     @SerializedName("RecapitoTelefono") var recapitoTelefono: String = "",
     @SerializedName("RecapitoEmail") var recapitoEmail: String = ""

)
