/*
 * Holds one text run together with its integer formatting type id.
 */
package com.bririvia.sidaquizapp.shared

data class FormattedItem(val testo: String, val tipo : Int)
