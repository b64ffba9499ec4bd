/*
 * Shows a dialog that asks the user to rate the app with one to five stars and then sends them on
 * according to that choice. The chosen rating lives in one remembered ValutazioneStelle state.
 * Each star click swaps it for a new instance from ValutazioneStelle.creaValutazione, and every
 * star icon reads it back through hasNumeroStelle to pick a filled or outlined glyph. The Valuta
 * button reads the four-star slot of listaStelle: when it is set, the button closes the dialog
 * through the caller and opens the app's store listing; otherwise it calls the caller's
 * suggestions popup. The dialog keeps no visibility flag of its own, so it stays on screen until
 * the caller stops composing it in response to those callbacks.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview.review

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Grade
import androidx.compose.material.icons.outlined.Grade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.main.mainactivity.feedback.ValutazioneStelle
import com.bririvia.sidaquizapp.quizappmodelclass.EStellevalutazione
import com.bririvia.sidaquizapp.BuildConfig
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Outside taps, the back key and Non Ora all go to chiudiPopUp. isDarkMode defaults to the system
 * theme, but a caller can force either palette, and it drives every text colour, every star tint
 * and the background.
 */
@Composable
fun AlertRecensione(
    chiudiPopUp: () -> Unit,
    apriPopUpSuggerimenti: () -> Unit,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    //GLOBAL VAR
    val valutazioniUtente = remember {
        // remember keeps the rating across recompositions. Because it is a MutableState, assigning
        // a new ValutazioneStelle recomposes the stars, and the Valuta handler reads .value at
        // click time, so it always sees the latest choice. It starts from ValutazioneStelle's
        // no-argument constructor.
        mutableStateOf(ValutazioneStelle())
    }
    // Taken during composition so that the Valuta click handler can launch the store activity from
    // the current Android context.
    val context = LocalContext.current
    // Built once and reused. The URL carries BuildConfig.APPLICATION_ID, so it points at the store
    // page of whatever package this build is, and ACTION_VIEW lets the system choose the app that
    // shows it.
    val intent = remember {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}")
        )
    }
    // Recomputed on each recomposition from the same flag used for the text colours, so a theme
    // change updates the background and the text together.
    val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
    //GESTIONE UI
    AlertDialog(
        onDismissRequest = {
            chiudiPopUp()
        },
        confirmButton = {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceEvenly,
                Alignment.Top
            ) {
                // Only dismisses. The selected stars live only in this composable's remembered
                // state, so they are lost once the caller stops showing the dialog.
                TextButton(onClick = {
                    chiudiPopUp()
                }) {
                    Text(
                        text = "Non Ora",
                        color = if (isDarkMode) testoDark else bluePrincipale,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif
                    )
                }
                // The routing decision is made here on confirm, not when a star is tapped, so the
                // user can change their rating freely before pressing Valuta.
                TextButton(
                    onClick = {
                        LogManager.d("Stelle", "${valutazioniUtente.value.listaStelle}")
                        // Almeno quattro stelle: apre lo store, altrimenti chiede suggerimenti
                        if (valutazioniUtente.value.listaStelle[EStellevalutazione.QUATTRO_STELLE.value - 1]) {
                            // Subtracting one treats the enum value as counting from one and
                            // listaStelle as indexed from zero. Only the four-star slot is read,
                            // so a five-star choice takes this branch only if creaValutazione also
                            // marks that slot. chiudiPopUp runs before the store activity is
                            // started.
                            chiudiPopUp()
                            context.startActivity(intent)
                        } else {
                            // This path does not call chiudiPopUp, so swapping this dialog for the
                            // suggestions popup is left to the caller's apriPopUpSuggerimenti.
                            apriPopUpSuggerimenti()
                        }
                    }
                ) {
                    Text(
                        text = "Valuta",
                        color = if (isDarkMode) testoDark else bluePrincipale,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif
                    )
                }
            }
        },
        title = {
            Text(
                text = "Ti stai trovando bene con SIDA QuizApp",
                color = if (isDarkMode) testoDark else bluePrincipale,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )

        },
        text = {
            Column(
                Modifier.fillMaxWidth(),
                Arrangement.Top,
                Alignment.CenterHorizontally) {

                Text(
                    text = "Clicca le stelle per valutare la nostra app.\n" +
                            "Apprezzeremo un tuo giudizio!",
                    color =  if (isDarkMode) testoDark else bluePrincipale,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center

                )
                Spacer(Modifier.height(20.dp))//SPACER
                // Takes 80 percent of the column's width and is centred by the column's horizontal
                // alignment, with the five stars spaced evenly inside it.
                Row(modifier = Modifier.fillMaxWidth(0.8f), Arrangement.SpaceEvenly, Alignment.Top) {
                    // Each star's glyph comes from hasNumeroStelle for its own level. The same
                    // pattern repeats for the other four stars with their own enum constants.
                    val recensioneUno = if (valutazioniUtente.value.hasNumeroStelle(EStellevalutazione.UNA_STELLA)) {
                        Icons.Filled.Grade
                    } else {
                        Icons.Outlined.Grade
                    }
                    Icon(
                        imageVector = recensioneUno,
                        contentDescription = "recensioneVuota1",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable {
                                // Tapping replaces the whole ValutazioneStelle instead of editing
                                // it, and that new assignment is what makes all five icons
                                // recompose. Tapping the same star again simply calls
                                // creaValutazione with the same level.
                                valutazioniUtente.value = ValutazioneStelle.creaValutazione(
                                    EStellevalutazione.UNA_STELLA.value
                                )
                            },
                        tint = if (isDarkMode) testoDark else bluePrincipale
                    )
                    val recensioneDue = if (valutazioniUtente.value.hasNumeroStelle(EStellevalutazione.DUE_STELLE)) {
                        Icons.Filled.Grade
                    } else {
                        Icons.Outlined.Grade
                    }
                    Icon(
                        imageVector = recensioneDue,
                        contentDescription = "recensioneVuota1",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable {
                                // Same replacement as the first star, built from the two-star
                                // level.
                                valutazioniUtente.value = ValutazioneStelle.creaValutazione(
                                    EStellevalutazione.DUE_STELLE.value
                                )
                            },
                        tint = if (isDarkMode) testoDark else bluePrincipale
                    )
                    val recensioneTre = if (valutazioniUtente.value.hasNumeroStelle(EStellevalutazione.TRE_STELLE)) {
                        Icons.Filled.Grade
                    } else {
                        Icons.Outlined.Grade
                    }
                    Icon(
                        imageVector = recensioneTre,
                        contentDescription = "recensioneVuota1",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable {
                                // Same replacement, built from the three-star level. This choice
                                // does not by itself set the slot that the Valuta handler tests.
                                valutazioniUtente.value = ValutazioneStelle.creaValutazione(
                                    EStellevalutazione.TRE_STELLE.value
                                )
                            },
                        tint = if (isDarkMode) testoDark else bluePrincipale
                    )
                    val recensioneQuattro = if (valutazioniUtente.value.hasNumeroStelle(EStellevalutazione.QUATTRO_STELLE)) {
                        Icons.Filled.Grade
                    } else {
                        Icons.Outlined.Grade
                    }
                    Icon(
                        imageVector = recensioneQuattro,
                        contentDescription = "recensioneVuota1",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable {
                                // Choosing this level is the direct way to set the slot that the
                                // Valuta handler checks before opening the store.
                                valutazioniUtente.value =
                                    ValutazioneStelle.creaValutazione(EStellevalutazione.QUATTRO_STELLE.value)
                            },
                        tint = if (isDarkMode) testoDark else bluePrincipale
                    )
                    val recensioneCinque = if (valutazioniUtente.value.hasNumeroStelle(EStellevalutazione.CINQUE_STELLE)) {
                        Icons.Filled.Grade
                    } else {
                        Icons.Outlined.Grade
                    }
                    Icon(
                        imageVector = recensioneCinque,
                        contentDescription = "recensioneVuota1",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable {
                                // The last star. The Valuta handler never reads this level's slot
                                // directly, only the four-star one.
                                valutazioniUtente.value = ValutazioneStelle.creaValutazione(
                                    EStellevalutazione.CINQUE_STELLE.value
                                )
                            },
                        tint = if (isDarkMode) testoDark else bluePrincipale
                    )
                }

            }

        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = modalBackgroundColor
    )
}
