/*
 * Shared building blocks for alert dialogs: three text styles, two wrappers that draw a horizontal
 * divider above button content, and a two-button confirm row built from them. Each text's color
 * comes from the isDarkMode flag: testoDark when true, bluePrincipale otherwise. Only the title
 * and description take a caller's alignment, and only the description takes a caller's font size.
 * PositiveNegativeConfirm runs inside DividerButtonDialogBox so it can read the box's maxWidth and
 * split it between its two buttons.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.composeutility.VerticalDivider
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Fixed height used both by DividerButtonDialog's column and by the vertical divider between the
 * confirm buttons, so the separator spans the same 40dp as a button row.
 */
val HeightButtonDialog: Dp=40.dp

@Composable
fun TitleDialog(text : String,isDarkMode: Boolean,modifier: Modifier=Modifier,textAlign: TextAlign=TextAlign.Center){
    Text(text=text, modifier = modifier , color = if (isDarkMode) testoDark else bluePrincipale, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif, textAlign = textAlign )
}

@Composable
fun DescriptionTextDialog(text : String,isDarkMode: Boolean,modifier: Modifier=Modifier,fontSize : TextUnit=14.sp,textAlign: TextAlign=TextAlign.Center){
    Text(text=text, modifier = modifier , color = if (isDarkMode) testoDark else bluePrincipale, fontSize = fontSize, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif, textAlign = textAlign)
}

@Composable
fun ButtonTextDialog(text : String,isDarkMode: Boolean,modifier: Modifier=Modifier){
    Text(text=text, modifier = modifier , color = if (isDarkMode) testoDark else bluePrincipale , fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif )
}

@Composable
fun DividerButtonDialog(content: @Composable() () -> Unit){
    // The column is capped at HeightButtonDialog, so the divider plus the content must fit within
    // 40dp together.
    Column(modifier = Modifier.height(HeightButtonDialog)) {
        Divider()
        content()
    }
}

@Composable
fun DividerButtonDialogBox(content: @Composable() BoxWithConstraintsScope.() -> Unit){
    // BoxWithConstraints passes its scope to content as the receiver, which exposes maxWidth; Box
    // stacks its children, so the Divider is drawn over the top of the area the content occupies.
    BoxWithConstraints {
        Divider()
        content()
    }
}

// Two buttons side by side, each taking half of the available width, separated by a vertical divider
@Composable
fun PositiveNegativeConfirm(isDarkMode: Boolean,positiveName: String,negativeName: String,onPositive : ()->Unit,onNegative : ()->Unit){
    DividerButtonDialogBox {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Each column takes half of the box's maxWidth; for example, a 300dp box gives each
            // button column 150dp, with the labels centered in it.
            Column(modifier = Modifier.width(this@DividerButtonDialogBox.maxWidth / 2), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // clickable is attached to the label Text, not to the column, so only the text
                // itself responds to taps.
                ButtonTextDialog(text = positiveName, isDarkMode = isDarkMode, modifier=Modifier
                    .clickable { onPositive() })
            }
            VerticalDivider(Modifier.height(HeightButtonDialog))
            Column(modifier=Modifier.width(this@DividerButtonDialogBox.maxWidth / 2), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // Mirrors the positive column; tapping this label calls onNegative.
                ButtonTextDialog(text = negativeName, isDarkMode = isDarkMode, modifier= Modifier
                    .clickable { onNegative() })
                }
            }
    }
}
