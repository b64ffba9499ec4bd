/*
 * Pairs a TopicVideo with a mutable list of its MediaDetail entries, both defaulting empty.
 */
package com.bririvia.sidaquizapp.mobilemgrutils

import com.bririvia.sidaquizapp.retrofit.models.MediaDetail
import com.bririvia.sidaquizapp.retrofit.uranusws.models.TopicVideo

data class TopicVideoDetails(
    var topicVideo: TopicVideo =  TopicVideo(),
    val videoDetails: MutableList<MediaDetail> = mutableListOf()
)
