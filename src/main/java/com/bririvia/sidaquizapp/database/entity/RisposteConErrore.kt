/*
 * Links an answer, question and language by id to an error level and error id.
 */
package com.bririvia.sidaquizapp.database.entity

data class RisposteConErrore (
var id:Int = 0,
var listatoDomanda:Int? = null,
var idLingua:Int? = null,
var idRisposta:Int? = null,
var idDomanda: Int? = null,
var errorLevel: Int? = null,
var errorID: Int? = null,
)
