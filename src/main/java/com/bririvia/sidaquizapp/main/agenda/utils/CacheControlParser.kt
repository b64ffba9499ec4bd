/*
 * Reads the max-age number of seconds out of a Cache-Control header value.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import okhttp3.internal.toLongOrDefault

class CacheControlParser {
    companion object {
        private val MAX_AGE_REGEX = Regex("max-age=([0-9]+)")
    }

    fun parseMaxAge(cacheControl: String): Long {
        // Without max-age the result is 0: "public, max-age=600" gives 600.
        val maxAgeValue = MAX_AGE_REGEX.find(cacheControl) ?: return 0L
        return maxAgeValue.groupValues[1].toLongOrDefault(0L)
    }
}
