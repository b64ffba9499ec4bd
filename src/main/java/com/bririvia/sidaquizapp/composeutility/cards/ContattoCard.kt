/*
 * Draws a full-width, clickable contact card: a rounded surface with a leading 28dp icon and a
 * semibold label beside it. The two ContattoCard overloads differ only in where the icon comes
 * from, a vector or a painter. Both derive the surface color, border color and tint from
 * isDarkMode and pass them to ContattoSkeleton, which builds the Surface and Row.
 */
package com.bririvia.sidaquizapp.composeutility.cards

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Vector-icon variant. In dark mode, surface and border both use componentiBg, so the border
 * blends into the card. In light mode, a white surface gets a bordiCampi border.
 */
@Composable
fun ContattoCard(
    imageVector: ImageVector,
    text: String,
    isDarkMode : Boolean,
    onClick: () -> Unit
) {
    ContattoSkeleton(
        text = text,
        params = ScheletonParams(colorSurface = if (isDarkMode) componentiBg else bianco, colorBorder = if (isDarkMode) componentiBg else bordiCampi),
        isDarkMode = isDarkMode,
        onClick = onClick,
        image = {
            Icon(
                imageVector = imageVector,
                contentDescription = "icona contatto",
                modifier = Modifier.size(28.dp),
                tint = if (isDarkMode) testoDark else bluePrincipale
            )
        }
    )
}

/**
 * Painter-icon variant with the same color rules as the vector one, so a change to one should be
 * mirrored here.
 */
@Composable
fun ContattoCard(
    painter: Painter,
    text: String,
    isDarkMode : Boolean,
    onClick: () -> Unit
) {
    ContattoSkeleton(
        text = text,
        params = ScheletonParams(colorSurface = if (isDarkMode) componentiBg else bianco, colorBorder = if (isDarkMode) componentiBg else bordiCampi),
        isDarkMode = isDarkMode,
        onClick = onClick,
        image = {
            Icon(
                painter = painter,
                contentDescription = "icona contatto",
                modifier = Modifier.size(28.dp),
                tint = if (isDarkMode) testoDark else bluePrincipale
            )
        }
    )
}

/**
 * The opt-in is required because the clickable Surface overload taking onClick is marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContattoSkeleton(
    text: String,
    params: ScheletonParams = ScheletonParams(),
    isDarkMode : Boolean,
    onClick: () -> Unit,
    image: @Composable () -> Unit
) {
    // The enabled flag is read from params, and when false the card ignores clicks. The 1dp border
    // uses the color chosen by the caller.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        enabled = params.enabled,
        shape = RoundedCornerShape(20.dp),
        color = params.colorSurface,
        border = BorderStroke(1.dp, params.colorBorder)
    ) {
        // The 10dp start-aligned spacing separates icon and label, and vertical centering lines up
        // the 28dp icon with the 18sp text.
        Row(
            modifier = Modifier.padding(params.paddingRow),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon slot is drawn before the label, so it always leads the row.
            image()
            // The label uses the same dark/light rule as the icon tint, so text and icon always
            // share a color.
            Text(
                text = text,
                color = if (isDarkMode) testoDark else bluePrincipale,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}
