package com.bririvia.sidaquizapp.login.logincode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale

/**
 * Full-screen scanner of the activation code printed on the card (Code 39 barcode): the camera
 * preview with a wide frame to aim at, [textOverlay] above it, the close icon ([closeScanner]) and
 * the button to type the code by hand ([onSwitchToManualBarcode]). Every text the camera decodes is
 * offered to [isValidStringWithCallBack], which keeps it when it is a valid code; the first one
 * accepted closes the scanner, a rejected one leaves it open for the next try. Without the camera
 * permission the permission is asked for, and the page says so until it is granted.
 */
@Composable
fun BarcodeScannerView(
    closeScanner: () -> Unit,
    isValidStringWithCallBack: (String) -> Boolean,
    textOverlay: String,
    onSwitchToManualBarcode: () -> Unit
) {
    // The page's background: the scanner covers whatever its host draws below it.
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        // A barcode is wide and low: the frame follows its shape.
        val tint = scannerOverlayColor(ScannerCamera(
            permissionText = "Per leggere il codice di attivazione serve il permesso di usare la fotocamera",
            logTag = "BarcodeScannerView",
            frameModifier = Modifier.fillMaxWidth(0.85f).aspectRatio(2.5f),
            frameShape = RoundedCornerShape(12.dp),
            isAccepted = isValidStringWithCallBack,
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
            Text(
                text = textOverlay,
                color = tint,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
            Icon(
                imageVector = Icons.Outlined.Close,
                contentDescription = "Chiudi",
                tint = tint,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = closeScanner),
            )
        }

        Button(
            onClick = onSwitchToManualBarcode,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = bluePrincipale),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp)
                .fillMaxWidth(0.8f)
        ) {
            Text(text = "Inserisci il codice a mano", color = bianco, fontWeight = FontWeight.Bold)
        }
    }
}
