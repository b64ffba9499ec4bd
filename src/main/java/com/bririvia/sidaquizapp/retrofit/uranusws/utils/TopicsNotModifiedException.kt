/*
 * Exception carrying a topic list, with a fixed "Topics Not Modified" message.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws.utils

import com.bririvia.sidaquizapp.retrofit.uranusws.models.TopicVideo

class TopicsNotModifiedException(
    val topics: List<TopicVideo>
): Exception("Topics Not Modified")
