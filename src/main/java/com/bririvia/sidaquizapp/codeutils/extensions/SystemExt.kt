/*
 * Current wall-clock time in whole Unix seconds, with milliseconds truncated.
 */
package com.bririvia.sidaquizapp.codeutils.extensions

fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000
