/*
 * Maps the QR scanner destination to QrScannerScreen, which receives the held NavHostController.
 * Nothing is read from the back-stack entry.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.main.qrscanner.QrScannerScreen

/** Scanner QR. */
internal class QrScannerRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        QrScannerScreen(navController = navController)
    }
}
