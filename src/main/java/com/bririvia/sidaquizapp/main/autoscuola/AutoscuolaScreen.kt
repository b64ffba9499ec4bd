/*
 * Shows the driving school tied to the session and turns each contact into a tap that opens
 * another app. On first composition the screen asks AutoscuolaViewModel to load, then draws
 * whatever the model holds: a spinner while loading, the error text if there is one, and the
 * school's data below them, so a stored school can appear together with an error. Every contact
 * row goes through RecapitoAutoscuola, which skips missing values, and every tap goes through
 * apri, which builds an ACTION_VIEW intent from a URI string.
 */
package com.bririvia.sidaquizapp.main.autoscuola

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * The driving school's page: logo, name and the contacts the school has given; phone, e-mail,
 * web site and social links open the matching app.
 */
@Composable
fun AutoscuolaScreen(viewModel: AutoscuolaViewModel = hiltViewModel()) {
    val isDarkMode = isSystemInDarkTheme()
    val context = LocalContext.current
    val textColor = if (isDarkMode) testoDark else bluePrincipale

    // Keyed on Unit, so the load runs once when the screen enters composition and not on each
    // recomposition; leaving the page and coming back starts it again.
    LaunchedEffect(Unit) {
        viewModel.loadAutoscuola()
    }

    // Shared opener for all rows: the system picks the app from the URI scheme (tel:, mailto:,
    // geo:, or the web address as given). When no app can handle it, the exception is only logged
    // and the tap does nothing.
    val apri: (String) -> Unit = { uri ->
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            LogManager.d("AutoscuolaScreen", e.toString())
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDarkMode) androidx.compose.ui.graphics.Color.Black else bianco)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        if (viewModel.isLoading) {
            CircularProgressIndicator(color = textColor)
            Spacer(Modifier.height(10.dp))
        }
        if (viewModel.errorMessage.isNotEmpty()) {
            Text(text = viewModel.errorMessage, color = sbagliato, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(10.dp))
        }
        val autoscuola = viewModel.autoscuola
        // The contacts logo comes first; the large logo is used only when the first is empty. With
        // both empty, neither the image nor its spacer is drawn.
        val logo = autoscuola.urlLogoRecapiti.ifEmpty { autoscuola.urlLogoGrande }
        if (logo.isNotEmpty()) {
            AsyncImage(model = logo, contentDescription = "Logo autoscuola", modifier = Modifier.fillMaxWidth(0.6f))
            Spacer(Modifier.height(20.dp))
        }
        // Name fallback: nomeAutoscuola when it has text, otherwise nome, otherwise empty; for
        // example nomeAutoscuola "" and nome "Scuola Centro" show "Scuola Centro".
        Text(
            text = autoscuola.nomeAutoscuola.takeUnless { it.isNullOrEmpty() } ?: autoscuola.nome ?: "",
            color = textColor, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(20.dp))
        // Address and province are joined with " - ", dropping nulls and empty parts: "Via Roma 1"
        // and "MI" give "Via Roma 1 - MI", a missing province gives just "Via Roma 1", and both
        // missing give an empty string, which hides the row.
        val indirizzo = listOfNotNull(autoscuola.indirizzo, autoscuola.provincia).filter { it.isNotEmpty() }.joinToString(" - ")
        // The address is URI-encoded into a geo query, so spaces and commas survive; the 0,0
        // coordinates leave the search to the query text.
        RecapitoAutoscuola("Indirizzo", indirizzo, textColor) { apri("geo:0,0?q=" + Uri.encode(indirizzo)) }
        RecapitoAutoscuola("Telefono", autoscuola.Telefono, textColor) { apri("tel:${autoscuola.Telefono}") }
        RecapitoAutoscuola("E-mail", autoscuola.email, textColor) { apri("mailto:${autoscuola.email}") }
        // The ?: "" fallbacks only satisfy the type: a row is drawn, and so can be tapped, only
        // when its value is not blank.
        RecapitoAutoscuola("Sito", autoscuola.sito, textColor) { apri(autoscuola.sito ?: "") }
        RecapitoAutoscuola("Facebook", autoscuola.facebookUrl, textColor) { apri(autoscuola.facebookUrl ?: "") }
        RecapitoAutoscuola("Instagram", autoscuola.instagramUrl, textColor) { apri(autoscuola.instagramUrl ?: "") }
        RecapitoAutoscuola("WhatsApp", autoscuola.whatsappUrl, textColor) { apri(autoscuola.whatsappUrl ?: "") }
    }
}

/** One contact line; nothing is drawn for a contact the school has not given. */
@Composable
private fun RecapitoAutoscuola(etichetta: String, valore: String?, color: androidx.compose.ui.graphics.Color, onClick: () -> Unit) {
    // Whitespace-only values are hidden too, because isNullOrBlank is used rather than
    // isNullOrEmpty.
    if (valore.isNullOrBlank()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp)
    ) {
        Text(text = etichetta, color = color, fontSize = 12.sp)
        Text(text = valore, color = color, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
