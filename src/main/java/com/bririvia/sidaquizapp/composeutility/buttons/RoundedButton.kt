/*
 * Two Compose buttons, each a Material Button around a Row that holds an optional image and a
 * label. RoundedButton picks its border, background and text colors from isDarkTheme unless the
 * caller passes a border or text color. SocialButton uses fixed social-button colors, and
 * simpleButton switches it between a wide bordered button with text and a round, transparent,
 * icon-only one. Neither keeps state: taps go straight to the caller's onClick.
 */
package com.bririvia.sidaquizapp.composeutility.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.borderSocialButton
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark
import com.bririvia.sidaquizapp.ui.theme.textSocialButton

/**
 * heightMin sets both the Row's minimum height and the icon size, so the default 40.dp gives a
 * 30.dp icon.
 */
@Composable
fun RoundedButton(
    heightMin: Dp = 40.dp,
    textButton: String,
    fontSizeButton: TextUnit,
    resourceId: Int? = null,
    border: BorderStroke? = null,
    textColor: Color? = null,
    isDarkTheme: Boolean,
    onClick: () -> Unit,
) {
    // A caller border replaces the default completely. In dark theme the default 1.dp border is
    // transparent, so it is invisible but still takes up its width.
    val borderAdjusted = border ?: BorderStroke(
        width = 1.dp,
        color = if (isDarkTheme) Color.Transparent else Color(0xFFDBDEE4)
    )
    // Scegli il colore di sfondo in base al tema
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = if (isDarkTheme) componentiBg else Color.White
    )
    // IntrinsicSize.Min makes the button wrap its content's minimum intrinsic height, so the Row's
    // heightIn below sets the real floor.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(20.dp),
        border = borderAdjusted,
        colors = buttonColors,
    ) {
        // spacedBy adds the 10.dp gap only between children, so without an image the text starts
        // at the left edge with no gap.
        Row(
            modifier = Modifier
                .heightIn(min = heightMin)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                10.dp,
                Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Se è disponibile una risorsa immagine, mostrala
            if (resourceId != null) {
                // The icon is scaled from heightMin, not from the font size: a heightMin of 48.dp
                // gives a 36.dp icon.
                Image(
                    painter = painterResource(id = resourceId),
                    contentDescription = null,
                    modifier = Modifier.size(heightMin * 0.75f)
                )
            }

            // Imposta il colore del testo in base al tema se non specificato
            val finalTextColor = textColor ?: if (isDarkTheme) testoDark else bluePrincipale

            // Testo del pulsante
            Text(
                text = textButton,
                style = TextStyle(
                    color = finalTextColor,
                    fontSize = fontSizeButton,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                ),
            )
        }
    }
}

/**
 * Wide by default; with simpleButton it shows only the image, and textButton and fontSizeButton
 * are then not displayed.
 */
@Composable
fun SocialButton(
    textButton: String,
    fontSizeButton: TextUnit,
    resourceId: Int? = null,
    imageSize: Dp = 25.dp,
    padding: Dp = 5.dp,
    enabled: Boolean = true,
    simpleButton: Boolean = false,
    onClick: () -> Unit,
) {
    // In simple form the button drops fillMaxWidth, its border and its white background, leaving a
    // transparent circle around the icon.
    Button(
        onClick = onClick,
        modifier = if (simpleButton) Modifier else Modifier.fillMaxWidth(),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = if (simpleButton) CircleShape else RoundedCornerShape(20.dp),
        border = if (simpleButton) null else BorderStroke(
            1.dp, borderSocialButton
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (simpleButton) Color.Transparent else Color.White
        ),
    ) {
        // In the wide form padding goes on the Row. In simple form it is added to the icon size
        // instead, so the defaults give a 30.dp icon.
        Row(
            modifier = if (simpleButton) Modifier else Modifier
                .fillMaxWidth()
                .padding(padding),
            horizontalArrangement = Arrangement.spacedBy(
                10.dp,
                Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Immagine del pulsante
            if (resourceId != null) {
                Image(
                    painter = painterResource(id = resourceId),
                    contentDescription = null,
                    modifier = Modifier.size(if (simpleButton) imageSize + padding else imageSize)
                )
            } else {
                // The Spacer takes the image's slot, so without a resourceId the layout keeps the
                // same leading space plus the 10.dp gap. In simple form this leaves an empty 30.dp
                // circle.
                Spacer(modifier = Modifier.size(if (simpleButton) imageSize + padding else imageSize))
            }

            // Centered alignment applies only to the width left after the leading Spacer and gap,
            // so text without an icon sits right of the true center.
            if (!simpleButton) {
                // Testo del pulsante
                Text(
                    text = textButton,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = if (resourceId == null) TextAlign.Center else TextAlign.Start,
                    style = TextStyle(
                        color = textSocialButton,
                        fontSize = fontSizeButton,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
            }
        }
    }
}
