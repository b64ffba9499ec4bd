/*
 * Draws the summary screen shown once an exam has ended, as a blue side badge next to a content
 * column. EsameTerminatoView puts the badge and the body side by side. The body shows a title in
 * its upper part, then label/value rows read from an EsameTerminatoData, then two buttons. No
 * state is held here: every value shown comes from the passed data, and the buttons only forward
 * clicks to the data's esciDallaScheda and visualizzaRiepilogo callbacks.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.main.quiz.ministeriale.ButtonMinisteriale
import com.bririvia.sidaquizapp.ui.theme.BluMinisteriale
import com.bririvia.sidaquizapp.ui.theme.buttonSelezionatoFacSimile
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina

@Composable
fun EsameTerminatoView(esameTerminatoData: EsameTerminatoData) {
    // A Row measures unweighted children in order against the width still left. So the badge,
    // placed first, claims a quarter of the width, and the body's fillMaxWidth gets the remaining
    // three quarters. Swapping the two calls would let the body take everything.
    Row(modifier = Modifier
        .fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        BadgeMinisterialeEsameTerminato()
        BodyEsameTerminatoView(esameTerminatoData)
    }
}

@Composable
private fun BodyEsameTerminatoView(esameTerminatoData: EsameTerminatoData) {
    Column(modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .background(sfondoPagina),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top) {
        // Gives the title 40% of the body height and centers it vertically there. The recap below
        // fills the rest, because a Column also measures its children in order against the height
        // left.
        Column(modifier = Modifier
            .fillMaxHeight(0.4f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start) {
            Text("ESAME TERMINATO",
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
                )
        }
        RecapMinisterialeInformazioniEsameTerminato(esameTerminatoData)
    }
}

@Composable
private fun RecapMinisterialeInformazioniEsameTerminato(esameTerminatoData: EsameTerminatoData) {
    // SpaceBetween keeps the info block at the top of the remaining height and pushes the button
    // row to the bottom edge, where its padding holds it 15 dp above.
    Column(modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween) {
        // The rows take 80% of the body width with 7.5 dp gaps. For example, on a body 400 dp wide
        // each row is 320 dp, so label and value sit at most 320 dp apart.
        Column (modifier = Modifier.fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.spacedBy(7.5.dp),
            horizontalAlignment = Alignment.Start){
            // Each value is shown exactly as the String stored in the data; nothing is formatted
            // or checked here.
            InformazioniMinisterialiEsameTerminato("Candidato",esameTerminatoData.candidato)
            InformazioniMinisterialiEsameTerminato("Durata esame",esameTerminatoData.durataEsame)
            InformazioniMinisterialiEsameTerminato("Numero risposte",esameTerminatoData.numeroRisposte)
            InformazioniMinisterialiEsameTerminato("Ora inizio",esameTerminatoData.oraInizio)
            InformazioniMinisterialiEsameTerminato("Ora fine",esameTerminatoData.oraFine)
        }
        Row(modifier = Modifier
            .fillMaxWidth(0.8f)
            .padding(bottom = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
            // Clicks are wrapped in lambdas so the callbacks run only on tap, not during
            // composition. Esci keeps the default button color, while the correction button gets
            // the highlighted one.
            ButtonMinisteriale(15.sp,"Esci", modifier = Modifier, onClick = {esameTerminatoData.esciDallaScheda()})
            ButtonMinisteriale(15.sp,"Visualizza correzione", backgroundColor = buttonSelezionatoFacSimile, modifier = Modifier, onClick = {esameTerminatoData.visualizzaRiepilogo()})
        }
    }

}

@Composable
private fun InformazioniMinisterialiEsameTerminato(textH: String, text2: String) {
    Column (verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // SpaceBetween pins the label to the left edge and the value to the right, and both are
        // bottom-aligned so texts of different height share a base line.
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom) {
            Text(textH,
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                )
            Text(text = text2,
                color = BluMinisteriale,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                )
        }
        // Drawn under each row, so the five entries read as a ruled list.
        Divider(color = Color.Black,
            )
    }

}


/// BADGE
@Composable
private fun BadgeMinisterialeEsameTerminato() {
    // Fills the full height; ContentScale.Fit scales the logo to stay inside the 25% width without
    // cropping.
    Column (modifier = Modifier.fillMaxWidth(0.25f)
        .fillMaxHeight()
        .background(BluMinisteriale),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Image(painter = painterResource(R.drawable.logo_ministero),
            contentDescription = "logo",
            contentScale = ContentScale.Fit)
    }
}

@Preview
@Composable
fun PreviewEsameTerminatoView() {
    // Sample strings and no-op callbacks only feed the preview renderer, so nothing happens on
    // click here.
    val ex = EsameTerminatoData("19m 20s","10:00:00","10:20:00","30","eee", {},{} )

    EsameTerminatoView(ex)
}
