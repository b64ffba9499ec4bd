/*
 * Holds one compile-time string constant, the Italian "loading in progress" text.
 */
package com.bririvia.sidaquizapp.composeutility

object StringheCaricamento {
    const val CARICAMENTO_IN_CORSO = "Caricamento in corso..."
}
