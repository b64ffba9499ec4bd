/*
 * Maps a lazy-list index to a content type by passing items[index] to contentType.
 */
package com.bririvia.sidaquizapp.main.agenda

private class ContentTypeByIndex(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
