/*
 * The message embeds the given status code, which is not otherwise kept.
 */
package com.bririvia.sidaquizapp.shared

class MobileMgrDownException(code: Int) :
    Exception("Il server non è al momento disponibile, code: $code")
