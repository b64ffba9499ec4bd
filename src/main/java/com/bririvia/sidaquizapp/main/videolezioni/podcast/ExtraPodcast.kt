/*
 * Holds the string keys used to pass podcast data between screens, grouped for single playback and
 * list start; both ID constants share one key.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

@Suppress("MagicNumber", "FunctionName")
object ExtraPodcast {
    // Podcast player - singolo
    const val EXTRA_PODCAST_ID = "PODCAST_ID"
    const val EXTRA_PODCAST_TITLE = "PODCAST_TITLE"
    const val EXTRA_PODCAST_URL = "PODCAST_URL"
    const val EXTRA_START_SECONDS = "PODCAST_SECONDS"

    // Podcast start activity list
    const val EXTRA_START_ID = "PODCAST_ID"
    const val EXTRA_TITLES = "PLAYLIST_TITLES"
    const val EXTRA_IDS = "PLAYLIST_IDS"
    const val EXTRA_URLS = "PLAYLIST_URLS"
}
