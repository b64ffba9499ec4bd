/*
 * Draws a rounded Material button that swaps its label for a circular spinner while loading,
 * without changing its size. The two public functions build a text style or pick theme-dependent
 * colors, and both end in one private base composable. The base measures the label with a text
 * measurer and converts its pixel size to dp using the current density. That measured height then
 * sizes the icon, the spacer, the spinner and the minimum content height. Loading is shown only
 * through alpha: the label and the spinner are both composed, one at opacity 1 and the other at 0.
 */
package com.bririvia.sidaquizapp.composeutility.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun LoadingRoundedButton(
    textButton: String,
    showProgressBar: Boolean,
    stroke: BorderStroke? = BorderStroke(1.dp, MaterialTheme.colors.primary),
    fontSize: TextUnit,
    color: Color = Color.White,
    backgroundColor: Color = bluePrincipale,
    widthFraction: Float = 1.0f,
    iconId: Int? = null,
    onClick: () -> Unit
) {
    // This style holds the colour, size and semibold weight of the label, and it also tints the
    // icon and the spinner in the base.
    val textStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.SemiBold
    )
    LoadingRoundedButtonBase(
        textButton = textButton,
        showProgressBar = showProgressBar,
        stroke = stroke,
        style = textStyle,
        backgroundColor = backgroundColor,
        widthFraction = widthFraction,
        iconId = iconId,
        onClick = onClick
    )
}

/**
 * isDarkTheme comes first so that the stroke and textColor defaults can depend on it. In the dark
 * theme the border is transparent.
 */
@Composable
fun SecondaryLoadingRoundedButton(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    textButton: String,
    showProgressBar: Boolean,
    stroke: BorderStroke? = BorderStroke(1.dp, if (isDarkTheme) Color.Transparent else bordiCampi),
    textColor: Color = if (isDarkTheme) testoDark else bluePrincipale,
    fontSize: TextUnit,
    iconId: Int? = null,
    onClick: () -> Unit
) {
    val backgroundColor = if (isDarkTheme) componentiBg else Color.White
    // stroke is passed by position as the third argument. widthFraction is not passed, so the
    // button keeps its default full width.
    LoadingRoundedButton(
        textButton,
        showProgressBar,
        stroke,
        fontSize = fontSize,
        color = textColor,
        backgroundColor = backgroundColor,
        iconId = iconId,
        onClick = onClick
    )
}

@Composable
private fun LoadingRoundedButtonBase(
    textButton: String,
    showProgressBar: Boolean,
    stroke: BorderStroke? = null,
    style: TextStyle,
    backgroundColor: Color,
    widthFraction: Float = 1.0f,
    iconId: Int? = null,
    onClick: () -> Unit,
) {

    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current

    val layout = textMeasurer.measure(textButton, style)
    // For example, a label measured at 48 px tall at density 2 gives 24 dp, so the icon is 16.8
    // dp, the spacer 12 dp and the spinner 24 dp.
    val buttonSize = DpSize(
        width = with(density) { layout.size.width.toDp() },
        height = with(density) { layout.size.height.toDp() },
    )

    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(IntrinsicSize.Min),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp
        ),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        border = stroke
    ) {
        Box(
            modifier = Modifier.heightIn(min = buttonSize.height),
            contentAlignment = Alignment.Center
        ) {
            // The text stays in the layout while loading so the button keeps its size
            val progressAlpha = if (showProgressBar) 1f else 0f

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // iconId must be a drawable resource id, because painterResource loads it.
                if (iconId != null) {
                    Icon(
                        painter = painterResource(id = iconId),
                        contentDescription = null,
                        modifier = Modifier.size(buttonSize.height * .7f),
                        tint = style.color
                    )
                    Spacer(modifier = Modifier.width(buttonSize.height * .5f))
                }

                Text(
                    text = textButton,
                    modifier = Modifier.alpha(1f - progressAlpha),
                    style = style
                )
            }

            // The Box centres the spinner over the Row. It is always composed and is hidden only
            // by its alpha of 0 when not loading.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(buttonSize.height)
                    .alpha(progressAlpha),
                color = style.color
            )
        }

    }
}
