package com.bririvia.sidaquizapp.login.textfields

/**
 * Leading -> l'icona si trova all'inizio del TextField
 * Trailing -> l'icona si trova alla fine del TextField
 */
enum class IconTextFieldType {
    /**
     * NoIcon marks a field drawn without an icon.
     */
    NoIcon, Leading, Trailing
}
