/*
 * Gson model for a topic, holding its name, type codes, icon and video ids. Every property has a
 * default, so keys missing from the JSON keep those values.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.models

import com.google.gson.annotations.SerializedName

/**
 * topicId has no SerializedName annotation, so Gson maps it under its own property name.
 */
data class TopicVideo(
    @SerializedName("topicName")
    var topicName: String = "",
    @SerializedName("topicType")
    var topicType: String = "",
    @SerializedName("agendaType")
    var agendaType: Int? = null,
    @SerializedName("dbiType")
    var dbiType: Int = 0,
    @SerializedName("iconId")
    var iconId: Int = 0,
    @SerializedName("videoIds")
    var videoIds: List<Int> = emptyList(),
    var topicId: Int = 0
)
