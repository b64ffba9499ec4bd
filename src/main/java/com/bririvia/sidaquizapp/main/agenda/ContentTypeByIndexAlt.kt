/*
 * Does the same index-to-content-type lookup as ContentTypeByIndex, applying contentType to
 * items[index].
 */
package com.bririvia.sidaquizapp.main.agenda

private class ContentTypeByIndexAlt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
