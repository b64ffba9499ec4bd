package com.bririvia.sidaquizapp.database.entity

/**
 * Every field but Id is nullable and defaults to null, so missing values stay null.
 */
data class RisposteConErrore (
var Id:Int = 0,
var ListatoDomanda:Int? = null,
var IdLingua:Int? = null,
var IdRisposta:Int? = null,
var IdDomanda: Int? = null,
var ErrorLevel: Int? = null,
var ErrorID: Int? = null,
)
