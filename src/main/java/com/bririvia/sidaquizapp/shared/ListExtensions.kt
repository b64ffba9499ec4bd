/*
 * Runs the callback only for a non-null, non-empty collection.
 */
package com.bririvia.sidaquizapp.shared

fun <E, T : Collection<E>> T?.whenNotNullNorEmpty(func: (T) -> Unit) {
    if (this == null) return
    if (isNotEmpty()) func(this)
}
