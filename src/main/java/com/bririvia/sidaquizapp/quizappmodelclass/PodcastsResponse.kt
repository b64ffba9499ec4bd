/*
 * Gson model for a podcast list reply, defaulting to an empty result and an empty list.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

data class PodcastsResponse (
    @SerializedName("Result") var result: RSResult = RSResult(),
    @SerializedName("PodcastList") val podcastList: List<Podcast> = listOf(),
)
