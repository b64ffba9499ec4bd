@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.bririvia.sidaquizapp.composeutility

import android.Manifest

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Both branches of the rationale check launch the same request; only the log message differs.
 */
fun permissionManager(permissionState: PermissionState, onGranted: () -> Unit){
    if (permissionState.status.isGranted) {
        LogManager.d("permissionManager","permission"+permissionState.permission+" granted")
        onGranted()
    } else {
        // If the user denied the permission but a rationale should be shown, or only in the case
        // of permanent denial (don't ask again) you should code something here
        if (permissionState.status.shouldShowRationale) {
            LogManager.d("permissionManager","permission"+permissionState.permission+" shouldShowRationale")
            permissionState.launchPermissionRequest()
        } else {
            LogManager.d("permissionManager","permission"+permissionState.permission+" not showable")
            permissionState.launchPermissionRequest()
        }
    }

}
fun permissionManager(multiplePermissionsState: MultiplePermissionsState, onGranted: () -> Unit){
    // Requires every permission in the set; one denial sends all of them to the request path.
    if (multiplePermissionsState.allPermissionsGranted) {
        LogManager.d("permissionManager","permission"+multiplePermissionsState.permissions.toString()+" granted")
        onGranted()
    } else {
        // If the user denied the permission but a rationale should be shown, or only in the case
        // of permanent denial (don't ask again) you should code something here
        if (multiplePermissionsState.shouldShowRationale) {
            LogManager.d("permissionManager","permission"+multiplePermissionsState.permissions.toString()+" shouldShowRationale")
            multiplePermissionsState.launchMultiplePermissionRequest()
        } else {
            LogManager.d("permissionManager","permission"+multiplePermissionsState.permissions.toString()+" not showable")
            multiplePermissionsState.launchMultiplePermissionRequest()
        }
    }

}
/**
 * The requested array is fixed to audio and camera here, independent of which permissions the
 * state object tracks.
 */
fun mainPermission(permissionAula: PermissionAula, goToAula: () -> Unit) {
    if (permissionAula.multiplePermissionState.allPermissionsGranted) {
        // If all permissions are granted, then show screen with the feature enabled
        LogManager.d("mainPermission","allPermissionsGranted")
        goToAula()
    } else {
        LogManager.d("mainPermission","richiedi permessi")
        val permissionsToGiveAccess = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        permissionAula.launcher.launch(permissionsToGiveAccess)
    }
}
