/*
 * Defines the Room entity for the "domandaConErrori" table, which stores an error level and error
 * id for a question, list and language.
 */
package com.bririvia.sidaquizapp.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is supplied by the caller, not generated, and every other column is nullable and defaults to
 * null.
 */
@Entity(tableName = "domandaConErrori")
data class DomandeConErrore(
    @PrimaryKey(autoGenerate = false)
    var id: Int =0,
    @ColumnInfo(name = "ListatoDomanda")
    var listatoDomanda : Int?=null,
    @ColumnInfo(name ="Lingua_ID")
    var idLingua : Int? = null,
    @ColumnInfo(name ="Domanda_ID")
    var idDomanda : Int?= null,
    @ColumnInfo(name ="ErrorLevel")
    var errorLevel : Int?= null,
    @ColumnInfo(name ="ErrorID")
    var errorID : Int?= null,
    )
