/*
 * Returns the content type for a position by applying contentType to items[index].
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

class PodcastListItemContentTypeAt(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
