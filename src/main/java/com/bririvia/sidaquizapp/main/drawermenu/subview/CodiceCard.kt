/*
 * Draws one clickable card for a Codice: a 44 dp icon, a column with nomeCD over stringaCodice,
 * and an optional trailing label. The caller supplies the drawable id and the click action, so the
 * card keeps no state of its own. Dark mode decides the text and border colours first, and
 * isActive changes the background only in light mode.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.codiceInUsoColor
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * One activation code: the icon of its licence type, its name and the code itself; the code in
 * use is marked "In uso" on a tinted card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CodiceCard(
    codice: Codice,
    idDrawable: Int,
    isActive: Boolean,
    isDarkMode: Boolean,
    onClick: () -> Unit,
) {
    // One colour serves both text lines and the label, switched by dark mode alone.
    val textColor = if (isDarkMode) testoDark else bluePrincipale
    // In dark mode componentiBg wins over isActive, so the code in use differs only by its label.
    // In light mode the active card gets codiceInUsoColor and the rest get bianco. The dark border
    // equals the background, so it does not show.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp, horizontal = 8.dp),
        shape = RoundedCornerShape(20.dp),
        color = if (isDarkMode) componentiBg else if (isActive) codiceInUsoColor else bianco,
        border = BorderStroke(1.dp, if (isDarkMode) componentiBg else bordiCampi),
    ) {
        Row(
            modifier = Modifier.padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With a null contentDescription, screen readers skip the icon and read the name text
            // instead.
            Image(painter = painterResource(id = idDrawable), contentDescription = null, modifier = Modifier.size(44.dp))
            Spacer(Modifier.width(10.dp))
            // Weight 1f gives the text column all the width left after the icon and spacer, which
            // pushes the label to the end. A long name wraps rather than squeezing the label out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = codice.nomeCD,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                )
                Text(
                    text = codice.stringaCodice,
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily.SansSerif,
                )
            }
            // Only the active card ends with the label; GestioneCodiciScreen passes true just for
            // the selected code.
            if (isActive)
                Text(
                    text = "In uso",
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                )
        }
    }
}
