/*
 * Draws one language cell. LinguaImage crops the flag drawable from InfoLingue.getIcon into a
 * circle, and LinguaImageCard frames the flag and puts the localised name below it. The caller's
 * modifierCardOnOff is applied first, then the rounded clip, then the click. As a result, the
 * ripple and the tap area follow the 12 dp rounded shape of the whole cell, flag and name
 * together. Colours come from the dark-mode flag passed in, not from the theme.
 */
package com.bririvia.sidaquizapp.main.drawermenu.lingua.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.shared.InfoLingue
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Round flag of a language (InfoLingue gives the drawable); the language name is its content
 * description.
 */
@Composable
fun LinguaImage(eLingua: ELingua, modifier: Modifier = Modifier) {
    // ContentScale.Crop fills the given size and cuts the overflow, so a drawable that is not
    // square still fills the circle without being stretched.
    Image(
        painter = painterResource(id = InfoLingue.getIcon(eLingua)),
        contentDescription = eLingua.nome,
        contentScale = ContentScale.Crop,
        modifier = modifier.clip(CircleShape),
    )
}

/**
 * One selectable language: the flag, framed when it is the active language, and below it the
 * name of the language in that language. The whole cell reacts to a tap.
 */
@Composable
fun LinguaImageCard(
    linguaSelect: ELingua,
    isActive: Boolean,
    isDarkMode: Boolean,
    modifierCardOnOff: Modifier = Modifier,
    sizeOfIconLanguage: Dp = 50.dp,
    paddingCellOn: Dp = 10.dp,
    onClick: () -> Unit,
) {
    // The frame of the active cell and the language name use this same colour.
    val colorText = if (isDarkMode) testoDark else bluePrincipale
    val shape = RoundedCornerShape(12.dp)
    // The frame is drawn only around the active language; the others keep the same padding so
    // every cell has the same size.
    val border = if (isActive) BorderStroke(2.dp, colorText) else BorderStroke(2.dp, Color.Transparent)
    Column(
        modifier = modifierCardOnOff
            .clip(shape)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The border is drawn at the box edge and the padding lies inside it, so the box is the
        // icon plus twice the padding. For example, a 60 dp icon with 10 dp padding gives an 80 dp
        // box.
        Box(
            modifier = Modifier
                .border(border, shape)
                .padding(paddingCellOn),
            contentAlignment = Alignment.Center,
        ) {
            LinguaImage(linguaSelect, modifier = Modifier.size(sizeOfIconLanguage))
        }
        // The name is limited to one line, so a long name is cut off rather than making the cell
        // taller. Bold marks the active language alongside the frame.
        Text(
            text = linguaSelect.traduzione,
            color = colorText,
            fontSize = 12.sp,
            fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}
