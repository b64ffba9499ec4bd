/*
 * A key function that returns null for every item, whatever its value.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

object PodcastListItemsDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
