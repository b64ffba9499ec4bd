/*
 * Shows a screen where the user picks one of two exam-sheet styles, each drawn as a clickable card
 * with a description, a preview image and an optional footnote. The screen reads the current mode,
 * language and tooltip flag from a ModalitaSchedeEsame value, and reports choices and dismissal
 * back through its selezioneModalita and onDismiss callbacks. A local "don't show again" checkbox
 * state is sent along with every card click, but the checkbox itself appears only when isToolTip
 * is set. textMultiStyle builds an AnnotatedString by styling the first occurrence of each given
 * substring.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.settings.ETipologiaFacSimile
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.cardBackground
import com.bririvia.sidaquizapp.ui.theme.colorBordoCard
import com.bririvia.sidaquizapp.ui.theme.selectedCard
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun ModalitaSchedeEsameScreen(
    modalitaSchedeEsame: ModalitaSchedeEsame,
    isDarkMode: Boolean = isSystemInDarkTheme()
){
    // The scroll position is remembered across recompositions and drives the inner card column, so
    // the cards can scroll while the checkbox row stays fixed below them.
    val scrollState = rememberScrollState()

    // While this screen is composed, the system back press is intercepted and routed to onDismiss
    // instead of the default back navigation.
    BackHandler { modalitaSchedeEsame.onDismiss() }

    Scaffold (
        topBar = {
            TopBarGeneric(
                isDarkMode = isDarkMode,
                title = "Modalità schede d'esame"
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(
                space = 15.dp,
                alignment = Alignment.Top
            )
        ) {
            // This value is read inside the click lambdas at click time, so whatever the checkbox
            // shows at that moment goes with the selection. It starts false and resets when this
            // composition is left.
            val dontShowAgain = remember { mutableStateOf(false) }
            // Weight 9 against the tooltip row's weight 1 gives the cards nine tenths of the
            // height. When the row is absent, this is the only weighted child and takes all
            // remaining space.
            Column(
                modifier = Modifier
                    .weight(9f)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(
                    space = 15.dp,
                    alignment = Alignment.Top
                )
            ) {
                // Passing an empty footer means no footnote Text is drawn on this card. Its 15 dp
                // top padding separates it from the top bar.
                CardModalitaFacSimile(
                    testoModalita = TestiModalita.textEsercitazione,
                    piePagina = "",
                    preview = R.drawable.facsimile_sida_preview,
                    isDarkMode = isDarkMode,
                    topPadding = 15.dp,
                    selected = modalitaSchedeEsame.modalitaCorrente == ETipologiaFacSimile.FacSimileSida,
                    selezioneModalita = { modalitaSchedeEsame.selezioneModalita(ETipologiaFacSimile.FacSimileSida, dontShowAgain.value) }
                )

                // Only this card's description depends on idLingua. The footer names the regions
                // this style is not for.
                CardModalitaFacSimile(
                    testoModalita = TestiModalita.getTextSimulazione(modalitaSchedeEsame.idLingua),
                    piePagina = "Escluse le regioni Sicilia, Trentino Alto Adige, Valle D'Aosta, Friuli Venezia Giulia",
                    preview = R.drawable.facsimile_ministeriale_preview,
                    isDarkMode = isDarkMode,
                    selected = modalitaSchedeEsame.modalitaCorrente == ETipologiaFacSimile.FacSimileMinisteriale,
                    selezioneModalita = { modalitaSchedeEsame.selezioneModalita(ETipologiaFacSimile.FacSimileMinisteriale, dontShowAgain.value) }
                )

            }

            // Without the tooltip row, dontShowAgain is never changed, so every selection reports
            // false.
            if(modalitaSchedeEsame.isToolTip) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One color is used for both the checked and unchecked box, and the checkmark
                    // takes the opposite color so it stays visible against the filled box.
                    val colorFrecciaDx = if (isDarkMode) testoDark else bluePrincipale

                    Checkbox(
                        checked = dontShowAgain.value,
                        onCheckedChange = { dontShowAgain.value = it },
                        colors = CheckboxDefaults.colors(
                            checkedColor = colorFrecciaDx,
                            uncheckedColor = colorFrecciaDx,
                            checkmarkColor = if (isDarkMode) bluePrincipale else testoDark,
                            disabledColor = Color.Gray,
                            disabledIndeterminateColor = Color.Gray
                        )
                    )
                    Text(
                        text = "Non mostrare più. Potrai cambiare la tua scelta dal menù",
                        color = if (isDarkMode) testoDark else bluePrincipale,
                        textAlign = TextAlign.Start,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Each style is added to a fresh builder that first appends the previous AnnotatedString, so
 * styles from earlier passes are carried forward and accumulate. For example, with originalText
 * "Prova finale" and customText "finale", indexOf gives 6 and the style spans 6 to 12. Only the
 * first occurrence of a repeated substring is styled.
 */
@Composable
fun textMultiStyle(originalText : String, customTextList : List<TextWithStyle>) : AnnotatedString{
    val initialText = AnnotatedString.Builder().apply {
        append(originalText)
    }.toAnnotatedString()

    // wholeText holds the text plus all styles applied so far, and is replaced after each loop
    // pass.
    var wholeText = initialText
    for(customText in customTextList){
        val partialText = AnnotatedString.Builder().apply {
            val startIndex = wholeText.indexOf(customText.customText)
            val endIndex = startIndex + customText.customText.length

            append(wholeText)
            addStyle(customText.style.toSpanStyle(), startIndex, endIndex)
        }.toAnnotatedString()
        wholeText = partialText
    }

    return wholeText
}

/**
 * This card is reused for both styles. The caller decides the highlight through selected and
 * receives taps through selezioneModalita.
 */
@Composable
fun CardModalitaFacSimile(
    testoModalita : AnnotatedString,
    piePagina : String = "",
    preview : Int,
    isDarkMode : Boolean,
    topPadding : Dp = 0.dp,
    selected : Boolean,
    selezioneModalita : () -> Unit
) {
    // The background alone marks selection. The border stays the same for both states.
    val backgroundCard = if(selected) selectedCard else cardBackground

    // The modifier order matters: padding comes before clickable, so the top gap is not part of
    // the tap area. The width is 90 percent of the parent.
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .padding(top = topPadding)
            .clickable ( onClick = selezioneModalita )
        ,
        shape = RoundedCornerShape(20.dp),
        color = backgroundCard,
        border = BorderStroke(1.dp, colorBordoCard),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(
                space = 10.dp,
                alignment = Alignment.Top
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = testoModalita,
                color = if (isDarkMode) testoDark else bluePrincipale,
                textAlign = TextAlign.Center,
                fontSize = 14.sp
            )

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The thin blue frame is drawn only in light mode. In dark mode the image has no
                // border.
                Image(
                    painter = painterResource(id = preview),
                    contentDescription = "preview",
                    modifier = if (!isDarkMode) Modifier.border(BorderStroke(1.dp, bluePrincipale)) else Modifier,
                    contentScale = ContentScale.Fit
                )
            }

                // The footnote is drawn only for a non-empty string. The small 8 sp size keeps it
                // subordinate to the description.
                if (piePagina.isNotEmpty()) {
                    Text(
                        text = piePagina,
                        color = if (isDarkMode) testoDark else bluePrincipale,
                        textAlign = TextAlign.Center,
                        fontSize = 8.sp
                    )
                }
        }
    }
}

/**
 * The preview builds the screen with isToolTip set so the checkbox row shows. The idLingua value
 * is fixed to ITALIANO for this preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewModalitaSchedeEsameScreen(){
    SidaQuizAppTheme {

        // Callbacks that do nothing let the preview render without real selection logic.
        ModalitaSchedeEsameScreen(
            ModalitaSchedeEsame(
                isToolTip = true,
                idLingua = com.bririvia.sidaquizapp.quizappmodelclass.ELingua.ITALIANO,
                selezioneModalita = { _, _ -> },
                onDismiss = {}
            )
        )
    }
}
