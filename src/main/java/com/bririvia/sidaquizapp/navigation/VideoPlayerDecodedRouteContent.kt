/*
 * Reads the URL-encoded partialUrl argument, decodes it as UTF-8 and hands the result to
 * UrlVideoBuilder, which VideoPlayerScreen receives together with the controller.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.main.videolezioni.VideoPlayerScreen
import com.bririvia.sidaquizapp.shared.UrlVideoBuilder
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class VideoPlayerDecodedRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        var decodeTitle: String = ""
        // decodeTitle keeps its initial value unless this block reaches the assignment; a
        // malformed escape such as "%G1" makes URLDecoder throw before that point.
        CodeUtils.traceAnyExceptionMain("decodeTitle") {
            val encodePartialUrl: String = entry.arguments?.getString("partialUrl") ?: ""
            // Each %XX sequence becomes a byte and "+" becomes a space, so "a%2Fb+c" turns into
            // "a/b c".
            decodeTitle = URLDecoder.decode(encodePartialUrl, StandardCharsets.UTF_8.toString())
        }
        VideoPlayerScreen(navController, UrlVideoBuilder(decodeTitle))
    }
}
