/*
 * Renders the screen that lists quiz groups for a book and lets the user open one or start it
 * directly. The top-level composable connects the view model's navigation to the controller and
 * reloads the groups whenever the system theme changes. It also picks one of three top bars from
 * the view model's flags and draws an exam-mode overlay above the scaffold while the view model
 * asks for it. The group list flows down to a page composable that shows either a lazy list of
 * cards or an empty-state message. Each card hands its taps back to callbacks held in its
 * CardQuizData.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model.CardQuizData
import com.bririvia.sidaquizapp.main.quiz.utils.CircularProgressBarPlay
import com.bririvia.sidaquizapp.main.quiz.viewmodel.QuizPerBookViewModel
import com.bririvia.sidaquizapp.settings.ETipologiaFacSimile
import com.bririvia.sidaquizapp.shared.TopBarAdaptableTitle
import com.bririvia.sidaquizapp.shared.TopBarWithTrailingIcon
import com.bririvia.sidaquizapp.shared.TopBarWithTrailingIconAnsubTitle
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun QuizSelectionGruppiScreen(viewModel: QuizPerBookViewModel, navController: NavHostController) {
    // Read once here and used both as the effect key and for every top bar, so a system theme
    // switch recomposes the bars and restarts the loading effect.
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current

    // Links this view model to navController so that navigation the view model requests is carried
    // out while this screen is composed.
    NavigationScreenEvent(myViewModel = viewModel, navController = navController)

    // Keyed on isDarkTheme, the effect runs on first composition and again only when the theme
    // flips. Screen tracking and loadGruppi therefore repeat on each theme switch, but ordinary
    // recompositions never reload the groups.
    LaunchedEffect(isDarkTheme) {
        trackScreen("QuizSelectionGruppiScreen")
        viewModel.loadGruppi(isDarkMode = isDarkTheme, context = context)
    }

    // The outer Box exists so the exam-mode overlay, composed after the Scaffold, is stacked above
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                if (viewModel.compatibileConMinisteriale) {
                    // Reached only when compatibileConMinisteriale is true, so only these bars
                    // carry the trailing icon that calls showPopupSettingsScheda. An empty
                    // sottoTitolo falls back to the bar without a subtitle.
                    if (viewModel.sottoTitolo.isNotEmpty()) {
                        TopBarWithTrailingIconAnsubTitle(
                            isDarkMode = isDarkTheme, title = viewModel.title,
                            subtitle = viewModel.sottoTitolo, trailingIcon = Icons.Rounded.MoreHoriz,
                            iconClick = { viewModel.showPopupSettingsScheda() }
                        )
                    } else {
                        TopBarWithTrailingIcon(
                            isDarkMode = isDarkTheme, title = viewModel.title,
                            trailingIcon = Icons.Rounded.MoreHoriz,
                            iconClick = { viewModel.showPopupSettingsScheda() }
                        )
                    }
                } else {
                    // This bar has no trailing icon, so the exam-mode popup cannot be opened from
                    // the top bar in this case.
                    TopBarAdaptableTitle(isDarkMode = isDarkTheme, title = viewModel.title)
                }
            }
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The modifier order matters: background is applied before padding(it), so the
                // colour fills the whole area while the content is inset by the Scaffold's inner
                // padding and stays below the top bar.
                QuizGruppiListPage(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.colors.background)
                        .padding(it),
                    ciSonoSchede = viewModel.ciSonoSchede,
                    gruppiList = viewModel.gruppiList.list
                )
            }
        }

        // Composed only while mostraPagina is true. The dialog's choice goes to
        // setTipologiaFacSimile with a new QuizAppPreferences built from the context on each
        // selection, and its second argument becomes nonMostrarePiu.
        if (viewModel.selezionaModalitaEsame.mostraPagina) {
            ModalitaSchedeEsameScreen(
                ModalitaSchedeEsame(
                    isToolTip = viewModel.selezionaModalitaEsame.isTooltip,
                    idLingua = viewModel.idLinguaAttiva,
                    modalitaCorrente = viewModel.tipologiafacSimile,
                    selezioneModalita = { tipologia: ETipologiaFacSimile, mantieniSettings: Boolean ->
                        viewModel.setTipologiaFacSimile(
                            preferences = QuizAppPreferences(context),
                            tipologiaFacSimile = tipologia,
                            nonMostrarePiu = mantieniSettings
                        )
                    },
                    onDismiss = viewModel::closePopupSettingsScheda
                )
            )
        }
    }
}

/**
 * Pushes a bold style, appends the text, and then pops back to the index that pushStyle returned.
 * Doing the pop in finally ensures the bold span cannot extend into later appends, even if append
 * throws.
 */
fun AnnotatedString.Builder.appendBold(text: String) {
    val spanStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)
    val index = pushStyle(spanStyle)
    try {
        append(text)
    } finally {
        pop(index)
    }
}

/**
 * Builds the fixed Italian help text by alternating plain appends with appendBold for the key
 * terms. It takes no inputs, so its result never varies.
 */
fun getTextBalloonTips(): AnnotatedString {
    return buildAnnotatedString {
        append("Questo menù ti fa scegliere tra la modalità ")

        appendBold("orizzontale")
        append(" con la ")
        appendBold("simulazione d’esame")
        append(" e quella ")
        appendBold("verticale")
        append(" ottimizzata per il tuo dispositivo mobile.\n\n")
        append("Per esercitarti ti consigliamo la modalità verticale, poi, prima dell’esame, guarda il ")
        appendBold("tutorial")
        append(" sullo svolgimento dell’esame di teoria nelle ")
        appendBold("Videolezioni")
        append(
            " e, fai qualche scheda in modo simulazione, o qui, o presso la tua " +
                    "autoscuola, o su www.esercitazioni-teoria.example, per abituarti ai colori e allo schema dell’esame."
        )
    }
}


/**
 * A top-level val is initialised once, when this file's class is first loaded, so the annotated
 * text is built a single time and shared by every reader.
 */
val textToolTips = getTextBalloonTips()

@Composable
fun QuizGruppiListPage(modifier: Modifier = Modifier, ciSonoSchede: Boolean, gruppiList: List<CardQuizData>) {
    // Top arrangement lets the list start under the bar, while Center places the empty-state
    // message in the middle of the screen.
    Column(
        modifier = modifier, verticalArrangement = if (ciSonoSchede) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The choice depends only on ciSonoSchede; gruppiList itself is not checked here.
        if (ciSonoSchede) {
            // fillMaxWidth(0.9f) makes the cards 90% of the page width, and the Column's
            // CenterHorizontally leaves equal margins on each side.
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.9f)
                    .padding(vertical = 5.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One card per CardQuizData, in list order; no key is given, so items are
                // identified by their position.
                items(gruppiList) { cardQuizdata ->
                    GruppiQuizButton(cardQuizdata)
                }
            }
        } else {
            Text(
                "Non sono presenti schede in questa sezione",
                color = if (isSystemInDarkTheme()) testoDark else bluePrincipale,
                fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.SansSerif,
            )
        }
    }
}

/**
 * The OptIn is required because the clickable Surface overload that takes onClick is marked
 * experimental in this Material library.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GruppiQuizButton(cardQuizdata: CardQuizData) {
    val isDarkTheme = isSystemInDarkTheme()
    // Tapping anywhere on the card calls onTapCard, while the progress control at the end has its
    // own onStartCard callback, so the two actions stay separate.
    Surface(
        onClick = { cardQuizdata.onTapCard() }, modifier = Modifier.padding(vertical = 4.dp),
        shape = RoundedCornerShape(20.dp), color = if (isDarkTheme) componentiBg else bianco,
        border = BorderStroke(1.dp, if (isDarkTheme) componentiBg else bordiCampi),
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // An icon value of -1 marks a card without a local drawable. Such cards are loaded
            // through Coil from urlImage instead of painterResource.
            Image(
                painter = if (cardQuizdata.icon != -1) {
                    painterResource(cardQuizdata.icon)
                } else {
                    // "FACSIMILE" selects the bundled default fac-simile icon instead of a remote image
                    rememberAsyncImagePainter(
                        model = if (cardQuizdata.urlImage == "FACSIMILE") {
                            R.drawable.ic_fac_simili_default
                        } else {
                            cardQuizdata.urlImage
                        }
                    )
                },
                contentDescription = "icon", modifier = Modifier
                    .weight(1.5f)
                    .aspectRatio(1f)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weighted children share the width left after the unweighted 10dp spacer and 35dp
            // progress control. The icon gets 1.5/9.5 (about 16%) of that width and the text gets
            // 8/9.5 (about 84%); aspectRatio(1f) keeps the icon square at its width.
            Column(
                modifier = Modifier.weight(8f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    cardQuizdata.nomeBook,
                    color = if (isDarkTheme) testoDark else bluePrincipale,
                    fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.SansSerif,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    cardQuizdata.numeroSchede,
                    color = if (isDarkTheme) testoDark else bluePrincipale,
                    fontSize = 12.sp, fontFamily = FontFamily.SansSerif
                )
            }

            // 3.dp is passed positionally as the third parameter after the named diametro. The
            // track colour is a faint 15% tint of testoDark in dark mode and black at 40% in light
            // mode.
            CircularProgressBarPlay(
                percentage = cardQuizdata.progress,
                diametro = 35.dp,
                3.dp,
                mainColor = if (isDarkTheme) testoDark else Color.Black,
                secondaryColor = if (isDarkTheme) testoDark.copy(alpha = 0.15f) else Color.Black.copy(
                    alpha = 0.4f
                ),
                clickplay = cardQuizdata.onStartCard
            )
        }
    }
}
