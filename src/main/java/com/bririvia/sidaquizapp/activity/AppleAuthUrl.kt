/*
 * Builds the Apple sign-in authorization URL from a service id and a redirect URL, asking for a
 * code plus id token that are posted back as a form.
 */
package com.bririvia.sidaquizapp.activity

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class AppleAuthUrl(private val serviceId: String, private val redirectUrl: String) {

    fun getEncodedUrl(): String {
        // Only the redirect is percent-encoded; the service id is inserted exactly as given.
        val encodedRedirectUrl: String = URLEncoder.encode(redirectUrl, StandardCharsets.UTF_8.toString())
        return "https://appleid.apple.com/auth/authorize?client_id=" +
                "$serviceId&redirect_uri=$encodedRedirectUrl" +
                "&response_type=code%20id_token&scope=email&response_mode=form_post"
    }

}
