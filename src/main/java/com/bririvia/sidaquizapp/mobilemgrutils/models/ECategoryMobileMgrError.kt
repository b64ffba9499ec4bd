/*
 * Maps a numeric error category from a server result to an enum, with any unknown code falling
 * back to GENERIC.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

enum class ECategoryMobileMgrError(val value: Long) {
    GENERIC(0), SINTAX_ERROR_QUIZ_CODE(1), CREDENTIALS_ERROR(2), REGISTRATION_ERROR(3);

    companion object {
        fun fromLong(value: Long): ECategoryMobileMgrError = entries.firstOrNull { it.value == value } ?: GENERIC
    }
}
