/*
 * Int helpers for null-tolerant comparison and a numeric flag conversion.
 */
package com.bririvia.sidaquizapp.codeutils.extensions

/**
 * A null receiver counts as not greater.
 */
fun Int?.isGreaterThen(value: Int): Boolean = this?.let { it > value } ?: false
/**
 * Zero and negatives are false.
 */
fun Int.toBoolean(): Boolean = this > 0
