/*
 * Maps a lazy-list index to a key by applying key to items[index].
 */
package com.bririvia.sidaquizapp.main.agenda

private class KeyByIndex(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
