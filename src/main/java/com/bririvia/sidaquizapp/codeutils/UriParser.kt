/*
 * Wraps a URI string and logs it on creation. decodeUri parses it again on every access.
 */
package com.bririvia.sidaquizapp.codeutils

import android.net.Uri

import com.bririvia.sidaquizapp.shared.logger.LogManager

class UriParser(private val uri: String) {

    init {
        LogManager.d("UriParser", "init: $uri")
    }

    val decodeUri: Uri get() {
        return Uri.parse(uri)
    }

}
