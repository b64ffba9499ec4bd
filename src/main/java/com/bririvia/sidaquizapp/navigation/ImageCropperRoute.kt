/*
 * Opens the image cropper for a path read from the back-stack entry. It wraps the path in a
 * UriParser and passes the held NavHostController so the cropper can navigate.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.codeutils.UriParser
import com.bririvia.sidaquizapp.composeutility.images.ImageCropper

/** Crop immagine; il path arriva dall'argomento "imagePath". */
internal class ImageCropperRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Uses an empty string when the entry has no arguments or getString finds no "imagePath"
        // key, so UriParser never gets null.
        val originalImagePath = entry.arguments?.getString("imagePath") ?: ""
        ImageCropper(
            navHostController = navController,
            uriParser = UriParser(originalImagePath)
        )
    }
}
