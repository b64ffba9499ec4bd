/*
 * These are the states the podcast playlist screen can show. PodcastPlaylistViewModel starts at
 * Loading and moves to Error or PlayListAvailable.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import com.bririvia.sidaquizapp.database.entity.PodcastEntity

sealed class PodcastViewState {
    data object Loading : PodcastViewState()
    data object NotInitialized : PodcastViewState()
    data class PlayListAvailable(val podcastList: List<PodcastEntity>) : PodcastViewState()
    data class Error(val message: String) : PodcastViewState()
}
