/*
 * Builds the user-area page from AreaUtenteViewModel state. The screen only reads model fields and
 * passes model methods as click handlers, while the model does the loading, uploading and page
 * changes. On first composition it tracks the screen, then calls for the candidate data, the
 * profile picture and the code state, in that order. Dialogs are composed ahead of the Scaffold
 * and each appears only while its model state says so: the loading dialog while its message is
 * non-empty, the outcome popup according to EStatoPopup, and the logout confirmation while it is
 * set to show.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.AlertConnectionError
import com.bririvia.sidaquizapp.composeutility.DialogIconaMessaggioRotellina
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogIconOk
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.cards.InfoCard
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.images.BrowserPickerImages
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.drawermenu.subview.CodiceCard
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.AreaUtenteViewModel
import com.bririvia.sidaquizapp.main.drawermenu.viewmodels.EStatoPopup
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Drawer page "Area utente": profile picture (tap to view it, or to pick one when there is none;
 * the pencil picks a new one, which goes through the cropper), the account name, the active code
 * with the way to the codes page, results upload, custom quiz download and logout.
 */
@Composable
fun AreaUtenteScreen(
    navController: NavHostController,
    model: AreaUtenteViewModel = hiltViewModel(),
) {
    val isDarkMode = isSystemInDarkTheme()
    // Sizes and colours for the loading dialog; they are read from LocalConfiguration, so they are
    // recomputed whenever the configuration changes.
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)
    val tint = if (isDarkMode) testoDark else bluePrincipale
    // Called on every composition with the model and navController; the go-to methods used below,
    // such as goToGestioneCodici, are model methods and not direct navController calls.
    NavigationScreenEvent(model, navController)

    // Keyed on a constant, so this runs once per entry into composition; the calls are made in
    // this order, with the code state requested last.
    LaunchedEffect(true) {
        trackScreen("AreaUtenteScreen")
        model.getCandidatoInfo()
        model.setProfilePic()
        model.getStatoCodiciCandidato_2()
    }

    // The picked image goes to the cropper; a cancelled pick does nothing.
    BrowserPickerImages(model.browserPickerImagesState, openImage = model::goToImageCropper)

    // Upload and download: the loading dialog while the call runs, then the outcome.
    if (model.datiDialogCaricamento.content.isNotEmpty())
        DialogIconaMessaggioRotellina(screenInfo, model.datiDialogCaricamento)
    // The popup state's value picks the outcome dialog; CHIUSA draws nothing, so the popup stays
    // closed until the model moves it to CORRETTA or IN_ERRORE.
    when (model.showPopUp.value) {
        // When the model gives no icon for the success message, the upload cloud is shown.
        EStatoPopup.CORRETTA -> AlertDialogIconOk(
            title = model.datiPopupCorretto.content,
            icon = model.datiPopupCorretto.imageVector ?: Icons.Outlined.CloudUpload,
            onDismiss = model::dismissAlert,
            isDarkMode = isDarkMode,
        )
        // The error content is requested from the model on each composition while the state is
        // IN_ERRORE.
        EStatoPopup.IN_ERRORE -> AlertConnectionError(model.getConnectionErrorPaginaUtente(), isDarkMode)
        EStatoPopup.CHIUSA -> {}
    }
    // Logout needs this yes/no confirmation; the Esci card only opens it.
    if (model.seiSicuroDiUScire.show()) AlertDialogSiNo(model.seiSicuroDiUScire, isDarkMode)

    Scaffold(topBar = { TopBarGeneric(isDarkMode, "Area Utente") }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(25.dp))
            // BottomEnd alignment puts the pencil over the lower-right edge of the photo, and it
            // is drawn on top because it comes second in the Box.
            Box(contentAlignment = Alignment.BottomEnd) {
                val photo = model.imageBitmapProfilePic
                // Shared by the picture and the placeholder: clipped to a 120dp circle before
                // clickable, so the ripple stays inside the circle. A tap calls openImagePage
                // whichever image is shown.
                val photoModifier = Modifier
                    .size(120.dp)
                    .clip(CircleShape)
                    .clickable { model.openImagePage() }
                // With no bitmap, the themed placeholder is drawn instead; ContentScale.Crop lets
                // a picture of any aspect ratio fill the circle.
                if (photo != null)
                    Image(bitmap = photo, contentDescription = "Immagine profilo",
                        contentScale = ContentScale.Crop, modifier = photoModifier)
                else
                    Image(painter = painterResource(id = if (isDarkMode) R.drawable.ic_candidato_dark else R.drawable.ic_candidato),
                        contentDescription = "Immagine profilo", modifier = photoModifier)
                // The pencil always calls openEditPage, whether or not a picture exists.
                Image(
                    painter = painterResource(id = if (isDarkMode) R.drawable.ic_modifica_utente_dark else R.drawable.ic_modifica_utente),
                    contentDescription = "Modifica immagine profilo",
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable { model.openEditPage() },
                )
            }
            Spacer(Modifier.height(10.dp))
            // Limited to 0.9 of the page width with centred text, so a long name wraps onto more
            // lines instead of touching the edges.
            Text(
                text = model.candidatoName,
                color = tint,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(0.9f),
            )
            Spacer(Modifier.height(25.dp))

            Column(modifier = Modifier.fillMaxWidth(0.95f)) {
                // The code card waits until the model reports the codes as ready, so
                // CodiceSelezionato is read only after that.
                if (model.areCodeReady) {
                    // The card's image is chosen from the code's kid number, turned into EKid and
                    // then into a drawable by the model.
                    val codice = model.statoCodiciCandidato.CodiceSelezionato
                    // The active code opens the codes page, where another code can be chosen or
                    // added.
                    CodiceCard(
                        codice = codice,
                        idDrawable = model.getImageByKid(EKid.fromInt(codice.kid)),
                        isActive = true,
                        isDarkMode = isDarkMode,
                        onClick = model::goToGestioneCodici,
                    )
                }
                // All four cards are enabled and react only through onFirstClick, each with a
                // model method reference, so the screen holds no logic of its own.
                InfoCard(
                    iconToDisplay = Icons.Outlined.CloudUpload,
                    textToDisplay = "Invia al server i risultati delle schede svolte",
                    title = "Sincronizza risultati",
                    isDarkMode = isDarkMode,
                    tint = tint,
                    enabled = true,
                    onFirstClick = model::saveSchede2,
                )
                InfoCard(
                    iconToDisplay = Icons.Outlined.CloudDownload,
                    textToDisplay = "Scarica le schede preparate dalla tua autoscuola",
                    title = "Scarica quiz personalizzati",
                    isDarkMode = isDarkMode,
                    tint = tint,
                    enabled = true,
                    onFirstClick = model::downloadCustomSheet,
                )
                // Same target as tapping the active code card, so the codes page can be reached
                // even before the codes are ready and that card appears.
                InfoCard(
                    iconToDisplay = Icons.Outlined.QrCode,
                    textToDisplay = "Cambia il codice in uso o aggiungine uno nuovo",
                    title = "Gestione codici",
                    isDarkMode = isDarkMode,
                    tint = tint,
                    enabled = true,
                    onFirstClick = model::goToGestioneCodici,
                )
                // Opens the confirmation dialog above instead of logging out directly.
                InfoCard(
                    iconToDisplay = Icons.Outlined.Logout,
                    textToDisplay = "Disconnetti l'account da questo dispositivo",
                    title = "Esci",
                    isDarkMode = isDarkMode,
                    tint = tint,
                    enabled = true,
                    onFirstClick = model::seiSicuroDiUscirePopup,
                )
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}
