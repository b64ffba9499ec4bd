/*
 * Builds the static about page: app icon, app name and build version, a short description and the
 * maker's logo, in one centred scrolling column. It reads no model; only the dark or light theme
 * changes what is drawn, switching each image between its two drawables and setting the text
 * colour.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.BuildConfig
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Drawer page "Informazioni": the app, its version and who makes it.
 */
@Composable
fun InformazioniScreen() {
    val isDarkMode = isSystemInDarkTheme()
    val textColor = if (isDarkMode) testoDark else bluePrincipale
    // Runs once per entry into composition, so each visit to the page is tracked, but
    // recompositions are not.
    LaunchedEffect(true) { trackScreen("InformazioniScreen") }

    // The title is taken from the drawer entry, so the top bar matches the menu item's own title.
    Scaffold(topBar = { TopBarGeneric(isDarkMode, DrawerItemMain.Informazioni.title) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(30.dp))
            // The blue drawable is used on a light background and the white one in dark mode; the
            // app name string also serves as its content description.
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.quizappbianco else R.drawable.quizappblu),
                contentDescription = stringResource(id = R.string.app_name),
                modifier = Modifier.size(120.dp),
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.app_name),
                color = textColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
            )
            // The version text comes from BuildConfig.VERSION_NAME, which is fixed at build time,
            // so it matches the installed build.
            Text(
                text = "Versione ${BuildConfig.VERSION_NAME}",
                color = textColor,
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
            )
            Spacer(Modifier.height(20.dp))
            // Fixed text, centred and limited to 90% of the width so it wraps inside the margins.
            DescriptionTextDialog(
                text = "QuizApp ti prepara all'esame della patente con le schede ministeriali, " +
                        "le videolezioni, i podcast e il materiale della tua autoscuola, " +
                        "che puoi seguire anche con l'agenda e l'aula interattiva.",
                isDarkMode = isDarkMode,
                modifier = Modifier.fillMaxWidth(0.9f),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(30.dp))
            // Only the width is fixed, so the height follows the image's aspect ratio.
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.logo_sida_bianco else R.drawable.logo_sida_blu),
                contentDescription = "SIDA",
                modifier = Modifier.width(140.dp),
            )
            // Bottom space so the logo does not sit at the very end of the scroll.
            Spacer(Modifier.height(30.dp))
        }
    }
}
