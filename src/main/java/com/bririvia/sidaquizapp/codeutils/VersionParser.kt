/*
 * Turns a dotted version into an integer by deleting the dots, so "1.2.3" becomes 123. Empty input
 * leaves the result at -1.
 */
package com.bririvia.sidaquizapp.codeutils

class VersionParser(private val versionDotted: String) {

    val versionCode: Int get() {
        var code = -1
        CodeUtils.traceAnyExceptionMain("getVersionCode") {
            if (versionDotted.isNotEmpty()) {
                code = versionWithoutDots.toInt()
            }
        }
        return code
    }

    private val versionWithoutDots: String get() = versionDotted.replace(".", "")
}
