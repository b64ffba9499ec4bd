/*
 * Sets or reads the requested orientation of the hosting activity, which findActivity resolves.
 * LockScreenOrientation holds an orientation only while it is composed, while the other helpers
 * act at once and do nothing or return false when there is no activity.
 */
package com.bririvia.sidaquizapp.composeutility

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on orientation, so a new value first disposes and restores the old one, then applies
    // the new one.
    DisposableEffect(orientation) {
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            // restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}

fun changeOrientation(context: Context, orientation: Int) {
    context.findActivity()?.requestedOrientation = orientation
}

fun changeOrientationInPortrait(context: Context) {
    changeOrientation(context,ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
}

fun changeOrientationInFullSensor(context: Context) {
    changeOrientation(context,ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
}

fun isActivityLandscape(context: Context): Boolean {
    val activity = context.findActivity() ?: return false
    // Compares only the requested value, so SENSOR_LANDSCAPE or a rotated device with no lock
    // gives false.
    return activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

/**
 * Unwraps ContextWrapper layers through baseContext recursively until it reaches an Activity, and
 * returns null otherwise.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
