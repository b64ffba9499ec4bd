package com.bririvia.sidaquizapp.database.entity

import androidx.compose.ui.text.AnnotatedString
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.quizappmodelclass.ErrorText

/**
 * listato and lingua have no SerializedName, so Gson reads them under their Kotlin property names.
 * Their columns ListatoDomanda and Lingua_ID, like Domanda_ID, match the column names in
 * DomandeConErrore, which domandaConErrore carries in memory only.
 */
@Entity(tableName = "domande")
data class Domanda(
    @PrimaryKey(autoGenerate = false)
    @SerializedName("Id") var id: Int =0,

    @SerializedName("qst")
    @ColumnInfo(name = "Domanda_ID")
    var idDomanda : Int?=null,

    @ColumnInfo(name = "ListatoDomanda")
    var listato: Int?=null,

    @ColumnInfo(name = "Lingua_ID")
    var lingua:Int?=null,

    @SerializedName("d2")
    @ColumnInfo(name = "text")
    var text: String = "",

    @SerializedName("rd2")
    @ColumnInfo(name = "ImageID")
    var imageId: Int?=null,

    @SerializedName("arg")
    @ColumnInfo(name = "Argomento_ID")
    var IdArgomento: Int?=null,

    @SerializedName("extra")
    @ColumnInfo(name = "ExtraID")
    var extra: Int?=null,

    @SerializedName("rd2t")
    @ColumnInfo(name = "rd2t")
    var rd2t: Int?=null,

    @Ignore
    @SerializedName("asws")
    var asws: ArrayList<Risposta> = ArrayList(),

    @Ignore
    @SerializedName("errtxt")
    var errtxt : ErrorText? = null,

    @Ignore   //questa proprietà non viene salvata dentro il database
    @SerializedName("TestoTradotto") var testoTradotto: AnnotatedString = AnnotatedString(""),

    @Ignore
    var annotatedText: AnnotatedString = AnnotatedString(""),


    @Ignore
    @SerializedName("DomandaConErrore") var domandaConErrore: DomandeConErrore? = null,
)
