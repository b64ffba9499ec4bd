/*
 * Accumulates TopicVideoDetails through add, alongside an overrideAllVideoDb flag that defaults to
 * true.
 */
package com.bririvia.sidaquizapp.mobilemgrutils

data class TopicVideoDetailsList(
    val topicVideoDetails: MutableList<TopicVideoDetails> = mutableListOf(),
    var overrideAllVideoDb: Boolean= true
){
    fun add(topicAndDetails: TopicVideoDetails){
        topicVideoDetails.add(topicAndDetails)
    }
}
