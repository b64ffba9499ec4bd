/*
 * A three-valued flag with an integer code. The companion converts from a Boolean or back from the
 * integer code.
 */
package com.bririvia.sidaquizapp.codeutils

enum class TriState(var value: Int) {
    UNSET(0),
    TRUE(1),
    FALSE(2);

    fun isTrue(): Boolean = this == TRUE
    fun isFalse(): Boolean = this == FALSE
    fun isUnset(): Boolean = this == UNSET
    fun isNotUnset(): Boolean = this.isUnset().not()

    companion object {

        fun fromInt(value: Int):TriState {
            // Linear scan over entries. An unknown code such as 7 falls back to UNSET.
            return TriState.entries.firstOrNull {
                it.value == value
            } ?: UNSET
        }

        fun fromBool(value: Boolean): TriState {
            return when (value) {
                true -> TRUE
                false -> FALSE
            }
        }
    }
}
