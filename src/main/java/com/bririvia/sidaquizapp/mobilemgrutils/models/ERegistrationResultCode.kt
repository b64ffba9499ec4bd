/*
 * Maps integer registration result codes to an enum; an unmatched code falls back to SUCCESS, so
 * fromInt(99) returns SUCCESS rather than an error value.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

enum class ERegistrationResultCode(val value: Int) {
    SUCCESS(0),
    GENERIC_ERROR(1),
    INVALID_INPUT(2),
    ALREADY_EXISTS(3),
    CODE_ALREADY_REGISTERED(4),
    CODE_ALREADY_REGISTERED_MAIL(5),
    CODE_ALREADY_REGISTERED_USERNAME(6),
    NOT_EXISTS(7);

    companion object {
        fun fromInt(value: Int): ERegistrationResultCode = entries.firstOrNull { it.value == value } ?: SUCCESS
    }
}
