/*
 * Percent-encodes a meeting URL as UTF-8 form data, so spaces become plus signs.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun encodeMeetingUrl(meetingUrl: String): String {
    return URLEncoder.encode(meetingUrl, StandardCharsets.UTF_8.toString())

}
