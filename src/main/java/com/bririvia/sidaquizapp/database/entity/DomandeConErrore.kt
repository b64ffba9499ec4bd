package com.bririvia.sidaquizapp.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "domandaConErrori")
data class DomandeConErrore(
    @PrimaryKey(autoGenerate = false)
    var Id: Int =0,
    @ColumnInfo(name = "ListatoDomanda")
    var ListatoDomanda : Int?=null,
    @ColumnInfo(name ="Lingua_ID")
    var IdLingua : Int? = null,
    @ColumnInfo(name ="Domanda_ID")
    var IdDomanda : Int?= null,
    @ColumnInfo(name ="ErrorLevel")
    var ErrorLevel : Int?= null,
    @ColumnInfo(name ="ErrorID")
    var ErrorID : Int?= null,
    )
