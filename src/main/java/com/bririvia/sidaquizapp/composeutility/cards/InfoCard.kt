/*
 * Draws a rounded card with an icon on the left and two stacked lines of text on the right,
 * colored by the isDarkMode flag. A tap runs onFirstClick and then onSecondClick, always in that
 * order. Since enabled defaults to false, the card ignores taps unless the caller passes true.
 */
package com.bririvia.sidaquizapp.composeutility.cards

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
 * In dark mode the fill and the border both use componentiBg, so the outline blends into the
 * surface. In light mode the border uses bordiCampi, which sets it apart from the white fill.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InfoCard(
    iconToDisplay:ImageVector,
    textToDisplay:String,
    title:String,
    isDarkMode:Boolean,
    tint: Color,
    enabled:Boolean=false,
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {}
){

    // Both callbacks share one onClick, so a caller can attach two separate actions to the same
    // tap without wrapping them.
    Surface(
        onClick={
            onFirstClick();
            onSecondClick()
        },
        modifier= Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
        enabled=enabled,
        shape= RoundedCornerShape(20.dp),
        color = if(isDarkMode){ componentiBg}else bianco,
        border= BorderStroke(width=1.dp, color=if(isDarkMode) componentiBg else bordiCampi)
    ){
        // fillMaxWidth gives the Row a definite width to split by weight. The 15dp padding on each
        // side comes off that width before the split.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp)
        )
        {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Weights 1 and 8 give the icon one ninth of the width left after the 10dp spacer,
                // and aspectRatio(1f) makes it square. For example, a 270dp row leaves 260dp, so
                // the icon is about 28.9dp on each side.
                Icon(
                    imageVector = iconToDisplay,
                    contentDescription = "Nome Listato",
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f),
                    tint = tint
                )

                Spacer(modifier = Modifier.width(10.dp))
                // The remaining eight of nine weight shares go to the text column, so long text
                // wraps here instead of squeezing the icon.
                Column(
                    modifier=Modifier.weight(8f)
                ){
                    // textToDisplay is the large 20sp line and title is the small caption below
                    // it, despite their names. Both use the same color choice.
                    Text(
                        text=textToDisplay,
                        color=if(isDarkMode) testoDark else bluePrincipale,
                        fontSize=20.sp,
                        fontWeight= FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )
                    Spacer(modifier=Modifier.height(5.dp))
                    Text(
                        text = title,
                        color=if(isDarkMode) testoDark else bluePrincipale,
                        fontSize=12.sp,
                        fontFamily = FontFamily.SansSerif
                    )
                }
            }

        }
    }
}
