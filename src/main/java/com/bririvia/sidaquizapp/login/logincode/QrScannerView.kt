@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.bririvia.sidaquizapp.login.logincode

import android.Manifest
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.camera.QrCameraPreview
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Full-screen QR scanner: the camera preview with a frame to aim at, the title, the back arrow
 * (goBack) and, when given, the instructions button (patenteApp). Every text the camera decodes
 * is offered to isQrSupported; the first one it accepts closes the scanner (closeScanner), an
 * unsupported one leaves it open for the next try. Without the camera permission the permission
 * is asked for, and the page says so until it is granted.
 */
@Composable
fun QrScannerView(
    closeScanner: () -> Unit,
    isQrSupported: (String) -> Boolean,
    goBack: () -> Unit,
    patenteApp: (() -> Unit)? = null,
    titleScreen: String = "Inquadra il codice QR",
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val tint = scannerOverlayColor(ScannerCamera(
            permissionText = "Per leggere il codice QR serve il permesso di usare la fotocamera",
            logTag = "QrScannerView",
            frameModifier = Modifier.fillMaxWidth(0.7f).aspectRatio(1f),
            frameShape = RoundedCornerShape(20.dp),
            isAccepted = isQrSupported,
            closeScanner = closeScanner
        ))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                contentDescription = "Indietro",
                tint = tint,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = goBack),
            )
            Text(
                text = titleScreen,
                color = tint,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
            if (patenteApp != null)
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "Istruzioni",
                    tint = tint,
                    modifier = Modifier
                        .size(32.dp)
                        .clickable(onClick = patenteApp),
                )
            else Spacer(Modifier.size(32.dp))
        }
    }
}

/**
 * The camera part of the scanners (QR and activation-code barcode): asks for the camera permission
 * and, once granted, shows the preview with a frame to aim at ([frameModifier], [frameShape]);
 * every decoded text is offered to [isAccepted], and the first one accepted runs [closeScanner]
 * (texts decoded after it, while the scanner leaves the screen, are ignored). Without the
 * permission [permissionText] says so, with the button to ask again. Returns whether the preview
 * is shown.
 */
@Composable
internal fun BoxScope.ScannerCamera(
    permissionText: String,
    logTag: String,
    frameModifier: Modifier,
    frameShape: Shape,
    isAccepted: (String) -> Boolean,
    closeScanner: () -> Unit
): Boolean {
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    LaunchedEffect(cameraPermission.status.isGranted) {
        if (!cameraPermission.status.isGranted) cameraPermission.launchPermissionRequest()
    }
    if (cameraPermission.status.isGranted) {
        var accepted by remember { mutableStateOf(false) }
        QrCameraPreview(modifier = Modifier.fillMaxSize()) { text ->
            if (!accepted) {
                LogManager.d(logTag, "decoded: $text")
                if (isAccepted(text)) {
                    accepted = true
                    closeScanner()
                }
            }
        }
        Box(
            modifier = frameModifier
                .align(Alignment.Center)
                .border(BorderStroke(3.dp, bianco), frameShape)
        )
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = permissionText,
                color = scannerOverlayColor(false),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
            )
            Spacer(Modifier.height(10.dp))
            TextButton(onClick = { cameraPermission.launchPermissionRequest() }) {
                Text("Consenti", color = scannerOverlayColor(false), fontWeight = FontWeight.Bold)
            }
        }
    }
    return cameraPermission.status.isGranted
}

/**
 * Colour of the texts and icons drawn over a scanner: white over the camera's dark preview, else
 * the theme's text colour on the page background.
 */
@Composable
internal fun scannerOverlayColor(previewShown: Boolean): Color =
    if (previewShown) bianco else MaterialTheme.colors.onBackground
