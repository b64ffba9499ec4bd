/*
 * Bundles the Accompanist multiple-permission state with a launcher that requests a permission
 * array and returns a map from name to granted, as mainPermission uses them.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.bririvia.sidaquizapp.composeutility

import androidx.activity.compose.ManagedActivityResultLauncher

import com.google.accompanist.permissions.MultiplePermissionsState

data class PermissionAula(
    val multiplePermissionState: MultiplePermissionsState,
    val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
)
