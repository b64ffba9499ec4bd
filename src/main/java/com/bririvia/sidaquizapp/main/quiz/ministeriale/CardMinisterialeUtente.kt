/*
 * Renders a white, full-width card that describes the user of an exam sheet: a round profile
 * picture, the user's name, codice fiscale, the sheet label and the abilitazione value.
 * CardMinisterialeUtente takes every text from one MinisterialeUtenteData value. It passes its
 * detailsSize down to TitleDescriptionBold, which lays out a label and a value on one row.
 * UserProfileIcon supplies the fixed picture, and a preview composable feeds sample data so the
 * layout shows at design time.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.sfondoGrigio

@Composable
fun UserProfileIcon(size: Dp){
    // The modifier order matters: size fixes the box, clip crops it to a circle, and background
    // then paints grey only inside that circle, so any transparent part of the drawable shows grey
    // within the round shape.
    Image(
        painter = painterResource(id = R.drawable.face),
        contentDescription = "UserProfileIcon",
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(sfondoGrigio)
    )
}

@Composable
fun TitleDescriptionBold(title: String,description: String, fontSize: TextUnit){
    // Both texts share one fontSize and are top-aligned, so only the weight (Normal against
    // SemiBold) sets the label apart from its value.
    Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
        Text(
            text = title,
            color = Color.Black,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        )
        // A fixed 5dp gap keeps a label such as "Abilitazione:" from touching its value.
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = description,
            color = Color.Black,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif
        )
    }
}

/**
 * By default the name uses 12.sp and every other line uses 10.sp; callers can override either
 * size.
 */
@Composable
fun CardMinisterialeUtente(
    ministerialeUtenteData: MinisterialeUtenteData,
    titleSize: TextUnit = 12.sp,
    detailsSize: TextUnit = 10.sp,
    ){
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = bianco
    ) {
        // spacedBy(3.dp) puts a 3dp gap between each pair of the five children, which are centred
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 3.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(3.dp)
        ){
            UserProfileIcon(50.dp)
            Text(
                text = ministerialeUtenteData.nomeUtente,
                color = Color.Black,
                fontSize = titleSize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
            Text(
                text = ministerialeUtenteData.codiceFiscale,
                color = Color.Black,
                fontSize = detailsSize,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            )
            // A nomeScheda of "D1" renders as "Scheda fac-simile esame D1".
            Text(
                text = "Scheda fac-simile esame ${ministerialeUtenteData.nomeScheda}",
                color = Color.Black,
                fontSize = detailsSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
            // This row reuses detailsSize, so it matches the two detail lines above it.
            TitleDescriptionBold(
                title = "Abilitazione:",
                description = ministerialeUtenteData.abilitazione,
                fontSize = detailsSize
            )
        }
    }
}

@Preview
@Composable
fun PreviewCardMinisterialeUtente() {
    // Hard-coded sample values exist only for the design-time preview.
    CardMinisterialeUtente(ministerialeUtenteData = MinisterialeUtenteData(
        nomeUtente = "MARIO ROSSI",
        codiceFiscale = "RSSMRA80A01H501U",
        nomeScheda = "D1",
        abilitazione = "B"
    ))
}
