/*
 * Lists the two kinds of formatted string: Normal and Linked.
 */
package com.bririvia.sidaquizapp.shared

enum class ETipoFormattedString {
    Normal,
    Linked
}
