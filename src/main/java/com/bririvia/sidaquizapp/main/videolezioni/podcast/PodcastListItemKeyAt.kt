/*
 * Returns the key for a position by applying key to items[index].
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

class PodcastListItemKeyAt(private val key: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
