/*
 * Pairs a button title with its click action, defaulting to empty text and a no-op.
 */
package com.bririvia.sidaquizapp.composeutility

data class ButtonProperties(
    val titleButton: String = "",
    val onAction: () -> Unit = { },
)
