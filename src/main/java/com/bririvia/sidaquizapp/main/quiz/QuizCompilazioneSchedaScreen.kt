/*
 * Runs one sheet from loading to result through a single CompilazioneSchedaViewModel, whose
 * observable flags decide what is composed. Composition has two phases. Until isSchedaReady only
 * the preparation effect and the loader run, and the early return keeps the pager and later
 * effects out of the tree. Once ready, one-shot effects install the audio manager and the pager
 * navigator and start the sheet. The body then switches between the saving loader, the result and
 * the pager. Popups and the toast are emitted after the bottom-sheet layout as its siblings.
 */
package com.bririvia.sidaquizapp.main.quiz

import android.content.Context
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.audio.QuizAudioManager
import com.bririvia.sidaquizapp.composeutility.BottomToastAdvise
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.composeutility.misure.getMaxScreenInfo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.quiz.commonCompose.DisposableEffectWithLifeCycle
import com.bririvia.sidaquizapp.main.quiz.commonCompose.ImagePlayerAudio
import com.bririvia.sidaquizapp.main.quiz.dictionary.AlertDictionary
import com.bririvia.sidaquizapp.main.quiz.model.CorrezioneSchedaData
import com.bririvia.sidaquizapp.main.quiz.model.QuizSbagliato
import com.bririvia.sidaquizapp.main.quiz.progressIndicator.SegmentedProgressIndicator
import com.bririvia.sidaquizapp.main.quiz.quizViewPagerSection.Quiz123ViewPagerSection
import com.bririvia.sidaquizapp.main.quiz.quizViewPagerSection.QuizViewPagerSectionVF
import com.bririvia.sidaquizapp.main.quiz.settings.QuizSettingsSheet
import com.bririvia.sidaquizapp.main.quiz.utils.PagerStateQuizNavigator
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.ChartData
import com.bririvia.sidaquizapp.quizappmodelclass.EModoScheda
import com.bririvia.sidaquizapp.shared.PopUpGenericError
import com.bririvia.sidaquizapp.shared.PopUpRipetition
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import com.bririvia.sidaquizapp.ui.theme.testoDark
import kotlinx.coroutines.launch

/**
 * Answering a sheet (single answer or true/false) and, once it is handed in, its correction.
 *
 * Until the view model has prepared the sheet (SchedaFactory through prepareScheda) only the
 * loader shows. Then: the top bar with the sheet name (and the time of a timed exam sheet), the
 * segmented progress bar (a tap or drag jumps to a quiz), the pager of the quizzes in the form of
 * the sheet's mode, and the bottom bar (answering) or the correction bar. After the correction the
 * body shows the result until the user reviews the sheet. Popups: hand-in confirmation, repeat,
 * errors, dictionary, manual, full-screen image, and the in-sheet settings in a bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuizCompilazioneSchedaScreen(
    navHostController: NavHostController,
    codiceScheda: Int,
    isRipasso: Boolean,
    viewModel: CompilazioneSchedaViewModel = hiltViewModel()
) {
    // Kept for the audio service lookup and for showHiddenNotification when the screen is
    // disposed.
    val context = LocalContext.current
    val isDarkMode = isSystemInDarkTheme()
    // Tied to this composition. It hides the bottom sheet from the back handler and goes to the
    // bottom bar together with modalSheetState.
    val scope = rememberCoroutineScope()
    val modalSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

    NavigationScreenEvent(viewModel, navHostController)

    // The Unit key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        trackScreen("QuizCompilazioneSchedaScreen")
    }

    // The colours of the answer buttons depend on the theme, so the manager follows it.
    LaunchedEffect(isDarkMode, viewModel.isSchedaReady) {
        // Also keyed on isSchedaReady, so the call repeats once the sheet becomes ready. A theme
        // change during preparation therefore still reaches it.
        viewModel.onDarkModeChange(isDarkMode)
    }

    // Back closes the open layer first (settings, full-screen image, manual); on the sheet
    // itself it leaves: what was answered is kept and the sheet stays interrupted. While the
    // sheet is still being prepared back works as usual.
    BackHandler(enabled = viewModel.isSchedaReady) {
        // The first true branch wins. With both the full-screen image and the manual open, one
        // back press closes only the image.
        when {
            // hide() is a suspending animation, so it is launched in the composition scope.
            modalSheetState.isVisible -> scope.launch { modalSheetState.hide() }
            viewModel.showImage() -> viewModel.hideImage()
            viewModel.openManual -> viewModel.closeManual()
            else -> viewModel.closeScheda()
        }
    }

    // Audio stops while the app is in the background.
    DisposableEffectWithLifeCycle(
        onResume = remember(viewModel) { { LogManager.d("QuizCompilazioneSchedaScreen", "onResume") } },
        onPause = remember(viewModel) { { viewModel.stopAudioReproduction() } }
    )

    // Notifications held back while the sheet was open are shown when the screen goes away.
    DisposableEffect(viewModel) {
        onDispose {
            viewModel.showHiddenNotification(context)
        }
    }

    // Early return: the pager state, navigator, audio manager and startScheda are set up only for
    // a prepared sheet.
    if (!viewModel.isSchedaReady) {
        // Keyed on the route arguments, so another sheet or review flag restarts preparation while
        // recompositions of the loader do not. isDarkMode is not a key: prepareScheda gets the
        // theme at start, and later changes arrive through onDarkModeChange.
        LaunchedEffect(codiceScheda, isRipasso) {
            viewModel.prepareScheda(isDarkMode, codiceScheda, isRipasso)
        }
        LoadingIndicator()
        // Also keeps the popups and the toast out of composition while loading.
        return
    }

    // Created once when the screen becomes ready and kept across recompositions. The player reads
    // the system AudioManager.
    LaunchedEffect(Unit) {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        viewModel.quizAudioManagerItf = QuizAudioManager(audioManager = manager)
    }

    // The pager reads pageCount through the lambda whenever it needs it, so a change in numeroQuiz
    // changes the page count without a new state.
    val pagerState = rememberPagerState(pageCount = { viewModel.numeroQuiz })

    // The pager becomes the manager's navigator before the sheet starts, so the start can move
    // to the first quiz without an answer.
    LaunchedEffect(Unit) {
        // quizCount is copied here as a value, unlike the pager's lambda, so the navigator keeps
        // the count from when the sheet started.
        viewModel.setPagerQuizNavigator(
            PagerStateQuizNavigator(
                quizCount = viewModel.numeroQuiz,
                pagerState = pagerState,
                indexQuizManagerItf = viewModel.indexQuizManagerItf
            )
        )
        viewModel.startScheda()
        // The settings sheet, composed while hidden, loads the settings now: Traduci reads the
        // active language from them before the sheet is ever shown.
        viewModel.quizSettingsSheetLogic.prepareToRefresh()
    }

    // A navigation request (answer given, swipe, progress bar tap, review) moves the pager.
    LaunchedEffect(viewModel.quizNavigationAction) {
        // The effect restarts whenever the action object changes, and actionTriggered filters out
        // one that is not pending. Recomposing with the same action does not move the pager again.
        if (viewModel.quizNavigationAction.actionTriggered()) {
            handleQuizNavigationAction(viewModel)
        }
    }

    // The settings sheet has 20 dp rounded top corners only. The Scaffold is its content, so the
    // sheet slides over the top and bottom bars too.
    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetContent = {
            QuizSettingsSheet(
                quizSettingsSheetLogic = viewModel.quizSettingsSheetLogic,
                isDarkMode = isDarkMode
            )
        }
    ) {
        Scaffold(
            topBar = {
                QuizTopBarContent(isDarkMode, viewModel)
            },
            bottomBar = {
                SchedaBottomBarContent(
                    viewModel = viewModel,
                    isDarkMode = isDarkMode,
                    navController = navHostController,
                    scope = scope,
                    modalSheetState = modalSheetState
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .padding(paddingValues)
            ) {
                // Order matters: the saving loader wins over a corrected result, and the pager
                // shows only when neither applies. pagerState is remembered above SchedaContent,
                // so the current page survives while the result replaces the pager.
                if (viewModel.caricamentoInCorso) {
                    // Saving the corrected sheet
                    LoadingIndicator()
                } else if (viewModel.schedaCorrettaData.isCorretta) {
                    // showChart is asked of the view model on each recomposition rather than
                    // stored in the correction data.
                    CorrezioneSchedaContent(
                        correzione = viewModel.schedaCorrettaData,
                        showChart = viewModel.shouldIShowChart(),
                        isDarkMode = isDarkMode
                    )
                } else {
                    SchedaContent(
                        viewModel = viewModel,
                        pagerState = pagerState,
                        isDarkMode = isDarkMode
                    )
                }
            }
        }
    }

    QuizCompilazioneSchedaPopups(viewModel, isDarkMode)

    BottomToastAdvise(
        messaggio = viewModel.toastContent.title,
        isDarkMode = isDarkMode,
        vector = viewModel.toastContent.icon,
        visible = viewModel.showToastAdvise,
        bottomPadding = LocalConfiguration.current.screenHeightDp.dp * 0.12f
    )
}

/**
 * Progress bar and the pager of the quizzes; the true/false pager for double-mode sheets, the
 * 1-2-3 answer pager otherwise.
 */
@Composable
private fun SchedaContent(
    viewModel: CompilazioneSchedaViewModel,
    pagerState: androidx.compose.foundation.pager.PagerState,
    isDarkMode: Boolean
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(8.dp))
        // Segment colours and firePosition come straight from view model state, so the bar redraws
        // when they change.
        SegmentedProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            colorsOfSegments = viewModel.progressQuizColor.colorList,
            horizontalPadding = 16.dp,
            firePosition = viewModel.firePosition
        )
        Spacer(Modifier.height(8.dp))
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val info = getMaxScreenInfo(isDarkMode)
            // Only DOUBLEMODE picks the true/false pager; every other mode gets the 1-2-3 pager.
            // Both share the screen's pagerState.
            if (viewModel.getModoScheda() == EModoScheda.DOUBLEMODE) {
                QuizViewPagerSectionVF(
                    pagerState = pagerState,
                    info = info,
                    viewModel = viewModel
                )
            } else {
                Quiz123ViewPagerSection(
                    pagerState = pagerState,
                    sizePager = info,
                    viewModel = viewModel
                )
            }
        }
    }
}

/**
 * Result of the handed-in sheet: the outcome (passed or not), the counts of correct, wrong and
 * skipped quizzes, the time taken, the chart of the topics of the wrong answers and the wrong
 * answers with their correction and comment.
 */
@Composable
internal fun CorrezioneSchedaContent(
    correzione: CorrezioneSchedaData,
    showChart: Boolean,
    isDarkMode: Boolean
) {
    // Result text is black in the light theme, unlike the bluePrincipale labels of the bars.
    val textColor = if (isDarkMode) testoDark else Color.Black
    val cardColor = if (isDarkMode) componentiBg else bluePrincipale.copy(alpha = 0.08f)
    // A plain scrolling Column composes every wrong quiz at once instead of lazily, and scrolls
    // them together with the summary.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = correzione.nomeScheda,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center
        )
        // The outcome colour comes from the correction data, not from the theme.
        Text(
            text = correzione.testoEsito,
            color = correzione.coloreEsito,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center
        )
        Surface(shape = RoundedCornerShape(20.dp), color = cardColor, modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Each count has weight 1f, so the three columns split the card evenly however
                // many digits they hold.
                ConteggioCorrezione("Corretti", correzione.quizCorrettiEAssenti, corretto, Modifier.weight(1f))
                ConteggioCorrezione("Errati", correzione.numeroQuizSbagliati, sbagliato, Modifier.weight(1f))
                // Skipped quizzes use the plain text colour, neither the correct nor the wrong
                // colour.
                ConteggioCorrezione("Non svolti", correzione.numeroQuizSaltati, textColor, Modifier.weight(1f))
            }
        }
        // An empty tempoTotale hides the line entirely instead of showing the label with no time.
        if (correzione.tempoTotale.isNotEmpty()) {
            Text(
                text = "Tempo impiegato: ${correzione.tempoTotale}",
                color = textColor,
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif
            )
        }
        // Controlled only by showChart. With an empty charData the card still draws, holding just
        // the title.
        if (showChart) {
            Surface(shape = RoundedCornerShape(20.dp), color = cardColor, modifier = Modifier.fillMaxWidth()) {
                GraficoErroriPerArgomento(correzione.charData, textColor)
            }
        }
        // Cards follow the list order; an empty list adds nothing after the summary.
        correzione.quizSbagliati.forEach { quizSbagliato ->
            Surface(shape = RoundedCornerShape(20.dp), color = cardColor, modifier = Modifier.fillMaxWidth()) {
                QuizSbagliatoItem(quizSbagliato, textColor)
            }
        }
    }
}

@Composable
private fun ConteggioCorrezione(label: String, value: Int, color: Color, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = value.toString(), color = color, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(text = label, color = color, fontSize = 12.sp, fontFamily = FontFamily.SansSerif)
    }
}

/**
 * One bar per topic of the wrong answers (at most four, see CorrezioneUtils.createChartData),
 * as long as its share of the largest count, with the topic as legend.
 */
@Composable
private fun GraficoErroriPerArgomento(charData: List<ChartData>, textColor: Color) {
    // The largest value, at least 1, so the division below never divides by zero: an empty list or
    // all-zero values give 1. For values 6, 3 and 1 the bars fill 100%, 50% and about 17% of their
    // box.
    val max = (charData.maxOfOrNull { it.value } ?: 0).coerceAtLeast(1)
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = "Errori per argomento",
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        charData.forEach { data ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(data.color)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = data.legendItem,
                    color = textColor,
                    fontSize = 12.sp,
                    modifier = Modifier.weight(1f),
                    maxLines = 2
                )
                Spacer(Modifier.width(6.dp))
                // Weight 1f shares the row with the legend text, so a full bar takes about half
                // the row after the dot and spacers.
                Box(modifier = Modifier.weight(1f)) {
                    // The width is this value's share of the largest. A value of 0 gives an empty
                    // bar, but its number is still shown on the right.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(data.value.toFloat() / max)
                            .height(10.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(data.color)
                    )
                }
                Spacer(Modifier.width(6.dp))
                Text(text = data.value.toString(), color = textColor, fontSize = 12.sp)
            }
        }
    }
}

/** A wrong answer: the question, what the user chose, the correction and the comment. */
@Composable
private fun QuizSbagliatoItem(quizSbagliato: QuizSbagliato, textColor: Color) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(text = quizSbagliato.testoQuiz, color = textColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        // An empty sceltaUtente hides the line instead of showing the prefix alone.
        if (quizSbagliato.sceltaUtente.isNotEmpty()) {
            Text(text = "La tua risposta: ${quizSbagliato.sceltaUtente}", color = sbagliato, fontSize = 13.sp)
        }
        // Each correction answer shows its optional title in the correct colour above its text.
        quizSbagliato.risposteCorrezione.forEach { correzione ->
            correzione.titoloCorrezione?.let {
                Text(text = it, color = corretto, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
            Text(text = correzione.testoRisposta, color = textColor, fontSize = 13.sp)
        }
        // The comment is shown only when non-empty, at 80% of the text colour.
        if (quizSbagliato.testoCommento.isNotEmpty()) {
            Text(text = quizSbagliato.testoCommento, color = textColor.copy(alpha = 0.8f), fontSize = 12.sp)
        }
    }
}

/** The popups of the screen, each shown while its flag in the view model is set. */
@Composable
private fun QuizCompilazioneSchedaPopups(viewModel: CompilazioneSchedaViewModel, isDarkMode: Boolean) {
    // The flags are independent, and nothing here stops more than one dialog being composed at the
    // same time.
    if (viewModel.showPopUp) {
        AlertDialogSiNo(
            alertDialogSiNoData = viewModel.getDataPopupChiusura(),
            isDarkMode = isDarkMode
        )
    }
    if (viewModel.showRipetitionPopUp) {
        PopUpRipetition(viewModel, isDarkMode)
    }
    if (viewModel.showGenericPopUp) {
        PopUpGenericError(viewModel, isDarkMode)
    }
    if (viewModel.showDictionaryPopUp) {
        AlertDictionary(
            dictionaryPopUpContent = viewModel.dictionaryPopUpContent,
            closeDictionaryPopUp = viewModel::closeDictionaryPopUp,
            isDarkMode = isDarkMode
        )
    }
    if (viewModel.openManual) {
        ManualeDialog(viewModel, isDarkMode)
    }
    // showImage is a call, the same one the back handler uses to decide whether back closes the
    // image.
    if (viewModel.showImage()) {
        // The view model itself is passed as the full-screen image source.
        ImageFullScreen(fullScreen = viewModel, darkTheme = isDarkMode)
    }
}

/**
 * The manual pages of the current quiz (GetManPage), with the read-aloud button when the active
 * code allows reading the manual.
 */
@Composable
private fun ManualeDialog(viewModel: CompilazioneSchedaViewModel, isDarkMode: Boolean) {
    val textColor = if (isDarkMode) testoDark else bluePrincipale
    // Keyed on openManual, so the HTML is parsed once per opening and not on every recomposition.
    // Content that changes while the dialog is open is not picked up. Converting to plain text
    // drops markup, and trim removes the line breaks block tags leave at the ends.
    val testo = remember(viewModel.openManual) {
        HtmlCompat.fromHtml(viewModel.getManualContent(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
    }
    // Dismissing, Chiudi and the back handler all go through closeManual.
    AlertDialog(
        onDismissRequest = viewModel::closeManual,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Manuale",
                    color = textColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
                // Checked on each recomposition, so the read-aloud button appears or goes away
                // with the active code.
                if (viewModel.leggoManuale()) {
                    ImagePlayerAudio(
                        audioIndicator = viewModel.audioQuizLoadingIndicator.quizManual,
                        getAudio = viewModel::playPauseAudioManual,
                        isDarkTheme = isDarkMode,
                        modifier = Modifier.size(30.dp)
                    )
                }
            }
        },
        text = {
            Column(
                modifier = Modifier
                    .heightIn(max = (LocalConfiguration.current.screenHeightDp * 0.6f).dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The enclosing column caps the text at 60% of screen height, for example 480 dp
                // on an 800 dp screen; longer manual pages scroll.
                Text(text = testo, color = if (isDarkMode) testoDark else Color.Black, fontSize = 14.sp)
            }
        },
        confirmButton = {
            TextButton(onClick = viewModel::closeManual) {
                Text(text = "Chiudi", color = textColor, fontWeight = FontWeight.Bold)
            }
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = getModalBackgroundColor(isDarkMode)
    )
}
