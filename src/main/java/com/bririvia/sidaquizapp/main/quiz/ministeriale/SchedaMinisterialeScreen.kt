/*
 * Runs a ministry-style quiz sheet in landscape and keeps all sheet state in a Hilt-provided
 * SchedaMinisterialeViewModel. On entry it locks the orientation, forwards the view model's
 * navigation events and logs the screen once. Until the sheet is ready it asks the view model to
 * prepare it by idScheda and shows a loader. After that, flags in statoVistaMinisteriale pick
 * either the question layout or the special views: end-exam popup, review, finished exam, and
 * correction with an optional comment popup. Back, resume and pause go through the view model,
 * every exit restores portrait, and a bottom toast overlays all of it.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.audio.QuizAudioManager
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.BottomToastAdvise
import com.bririvia.sidaquizapp.composeutility.LockScreenOrientation
import com.bririvia.sidaquizapp.composeutility.changeOrientationInPortrait
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.quiz.LoadingIndicator
import com.bririvia.sidaquizapp.main.quiz.commonCompose.DisposableEffectWithLifeCycle
import com.bririvia.sidaquizapp.main.quiz.ministeriale.alert.AlertCommentoQuiz
import com.bririvia.sidaquizapp.main.quiz.ministeriale.alert.AlertTerminaEsame
import com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione.NavigazioneMinisterialeData
import com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione.NavigazioneMinisteriale
import com.bririvia.sidaquizapp.main.quiz.ministeriale.navigazione.creaGruppi
import com.bririvia.sidaquizapp.main.quiz.ministeriale.riepilogo.EsameTerminatoView
import com.bririvia.sidaquizapp.main.quiz.ministeriale.viewmodel.SchedaMinisterialeViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.BluMinisteriale
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import kotlinx.coroutines.launch

/**
 * Entry composable for sheet idScheda. The default view model comes from hiltViewModel, so the
 * same instance outlives recompositions, and the readiness checks below rely on that.
 */
@Composable
fun SchedaMinisterialeScreen(
    navController: NavHostController,
    idScheda: Int,
    viewModel: SchedaMinisterialeViewModel = hiltViewModel(),
) {
    //**********************************************************
    // Block variables
    //**********************************************************
    val context = LocalContext.current
    // This scope belongs to the composition, not to any LaunchedEffect. Navigation handling
    // launched in it is not cancelled when its effect restarts on a new key; it ends only when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Landscape follows the sensor while the screen is shown. The exit paths below call
    // changeOrientationInPortrait to undo this.
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    NavigationScreenEvent(viewModel, navController)

    // With the Unit key the screen is tracked once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        trackScreen("SchedaMinisterialeScreen")
    }

    //**********************************************************
    // Block Event
    //**********************************************************
    val onBack:() -> Unit = remember(viewModel, context) {
        {
            LogManager.d(tag = "SchedaMinisterialeScreen", message = "Chiusura scheda")
            // The sheet closes only if possoUscire allows it. Otherwise the press is consumed and
            // nothing happens, because BackHandler has already intercepted it.
            if (viewModel.possoUscire()) {
                viewModel.closeScheda{
                    //Torno a portrait
                    changeOrientationInPortrait(context)
                }
            }
        }
    }

    // Replaces the default back behaviour, so a back press never pops the destination directly;
    // leaving always goes through closeScheda and its portrait callback.
    BackHandler(onBack = onBack)

    // Remembered on viewModel and context so the lifecycle observer gets a stable lambda and is
    // not rebuilt on every recomposition.
    val onResume:() -> Unit = remember(viewModel, context) {
        {
            LogManager.d(tag = "SchedaMinisterialeScreen", message = "onResume")
            // A sheet that was already ready but whose view model no longer reports being
            // initialized is closed on resume rather than resumed. A sheet still being prepared
            // (isSchedaReady false) is left alone.
            if (viewModel.isSchedaReady && !viewModel.isInitialized()){
                viewModel.closeScheda {
                    //Torno a portrait
                    changeOrientationInPortrait(context)
                }
            }
        }
    }

    val onPause: () -> Unit = remember(viewModel) {
        {
            LogManager.d(tag = "SchedaMinisterialeScreen", message = "onPause")
            // Audio is stopped on pause so question reading does not keep playing while the screen
            // is in the background.
            viewModel.stopAudioReproduction()
        }
    }

    // Connects the two callbacks to the lifecycle of the hosting owner; onResume also fires on the
    // first resume after entry.
    DisposableEffectWithLifeCycle(
        onResume = onResume,
        onPause = onPause,
    )

    //**********************************************************
    // Rendering view
    //**********************************************************
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = sfondoPagina)) {

        //**********************************************************
        // Se la scheda non è ancora pronta devo prepararla
        //**********************************************************
        if (!viewModel.isSchedaReady) {
            // The key true runs preparation once while this branch is in composition. When
            // isSchedaReady turns true the branch leaves composition and the effect is dropped; if
            // it turns false again, preparation runs again.
            LaunchedEffect(key1 = true) {
                viewModel.prepareScheda(idScheda)
            }

            LoadingIndicator(
                showLoaderAdv = false
            )
        } else {
            //**********************************************************
            // Rendering della scheda ministeriale a meno che non sia ancora in caricamento
            //**********************************************************
            val statoMinisteriale = viewModel.statoVistaMinisteriale

            // A second loading stage: the sheet is ready, but the view model still reports
            // caricamentoInCorso, so the loader stays up.
            if (statoMinisteriale.caricamentoInCorso) {
                LoadingIndicator(
                    showLoaderAdv = false
                )
            } else {
                // Context captured in composition so the effect below can use it to get a system
                // service.
                val contestoCorrente = LocalContext.current

                //**********************************************************
                // Configurazione iniziale dell'audio manager
                //**********************************************************
                LaunchedEffect(true) {
                    // Wraps the system AudioManager in a QuizAudioManager and stores it on the
                    // view model. Because this branch leaves composition during
                    // caricamentoInCorso, each time loading ends a new instance replaces the
                    // previous one.
                    val manager = contestoCorrente.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    viewModel.quizAudioManagerItf = QuizAudioManager(audioManager = manager)
                }

                //**********************************************************
                // Eventi navigation quiz
                //   - gestisco il cambio di domanda (stoppare precedenti audio)
                //   - richiesta navigazione verso uno specifico quiz
                //**********************************************************
                //gestione di un nuovo quiz
                LaunchedEffect(viewModel.quizCorrente) {
                    LogManager.d(tag = "SchedaMinisterialeScreen", message = "Quiz corrente: ${viewModel.quizCorrente}")
                    // Keyed on quizCorrente, so every change of question restarts this effect and
                    // stops audio left over from the previous question.
                    viewModel.stopAudioReproduction()
                }

                //gestione di un quiz da ricercare
                val azioneNavigazione = viewModel.quizNavigationAction
                // Keyed on the action object: a new action value restarts the effect, while an
                // equal value set again does not.
                LaunchedEffect(azioneNavigazione) {
                    LogManager.d(tag = "QuizLaunchedEffect", message = viewModel.quizNavigationAction.action.name)
                    // Only triggered actions are handled. refreshQuiz false with updateQuiz true
                    // is passed on as is, and onClose returns to portrait when the navigation
                    // leaves the sheet for home.
                    if (viewModel.quizNavigationAction.actionTriggered()) {
                        coroutineScope.launch {
                            viewModel.handleQuizNavigation(
                                context = context,
                                refreshQuiz = false,
                                updateQuiz = true,
                                onClose = { changeOrientationInPortrait(context) } //on home
                            )
                        }
                    }
                }

                //**********************************************************
                // Handling delle pagine
                //**********************************************************
                if (statoMinisteriale.showDomande) {
                    //Rendering scheda con domande standard
                    //--------------------------------------
                    val domandaCorrente = viewModel.domandaMinisteriale
                    val riepilogoScheda = viewModel.riepilogoSchedaMinisterialeData
                    val audio = viewModel.audioData
                    val pulsanti = viewModel.statoPulsantiNavigazione
                    val dataNavigazione = viewModel.navigazioneMinisterialeData
                    val utenteData = viewModel.datiUtente

                    // Stateless content: every value and event handler is read from the view model
                    // here, so the content itself holds no state and can be previewed with sample
                    // data.
                    SchedaMinisterialeContent(
                        //dati
                        domandaMinisteriale = domandaCorrente,
                        riepilogoScheda = riepilogoScheda,
                        audioQuizData = audio,
                        statoPulsantiNavigazione = pulsanti,
                        navigazioneMinisterialeData = dataNavigazione,
                        datiUtente = utenteData,
                        //eventi
                        storeRisposta = viewModel::storeRisposta,
                        toggleBookmark = viewModel::toggleBookmark,
                    )
                } else {
                    //Vista speciale
                    //--------------------------------------
                    if (statoMinisteriale.showPopupTerminaEsame) {
                        // The special views are separate checks, not an else chain, so more than
                        // one can be shown at once inside the same Box.
                        AlertTerminaEsame(
                            alertDialogSiNoData = viewModel.dataPopupChiusura,
                        )
                    }
                    if (statoMinisteriale.showRiepilogo) {
                        RiepilogoQuizMinisteriale(
                            viewModel.revisioneSchedaMinisterialeData
                        )
                    }
                    if (statoMinisteriale.showEsameTerminato) {
                        EsameTerminatoView(
                            viewModel.esameTerminatoDato
                        )
                    }
                    if (statoMinisteriale.showCorrezione) {

                        // The comment popup appears only in correction mode, together with the
                        // correction review drawn below.
                        if (statoMinisteriale.showPopupCommento) {
                            val dataCommento = viewModel.commentoQuizCorretto
                            // Remembered on viewModel so AlertCommentoQuiz gets the same close
                            // lambda across recompositions.
                            val onClose:() -> Unit = remember(viewModel) {
                                {
                                    viewModel.closeCommento()
                                }
                            }

                            AlertCommentoQuiz(
                                dataCommento,
                                onClose
                            )
                        }

                        RiepilogoCorrezioneQuizMinisteriale(
                            viewModel.showCorrezioneRiepilogo
                        )
                    }
                }
            }
        }

        // Reading LocalConfiguration makes the toast recompose when the configuration changes, for
        // example rotation or dark mode.
        val orientata = LocalConfiguration.current
        val size = getScreenInfo(orientata, false)

        // Outside the loading branches, so the toast can also show over the loader. bottomPadding
        // is 10% of the screen height: a height of 812 gives 81.2.
        BottomToastAdvise(
            messaggio = viewModel.toastContent.title,
            isDarkMode = size.isDarkMode,
            vector = viewModel.toastContent.icon,
            visible = viewModel.showToastAdvise,
            bottomPadding = (size.height * 0.1f)
        )
    }
}


/**
 * Lays out a single question. The top area takes 85% of the height: a user panel on the left
 * quarter and the question on the rest. Navigation controls fill the remaining height. Answers and
 * bookmarks go out through storeRisposta and toggleBookmark.
 */
@Composable
fun SchedaMinisterialeContent(
    domandaMinisteriale: DomandaMinisteriale,
    //eventi
    storeRisposta:(Int) -> Unit,
    toggleBookmark:() -> Unit,
    //parametri
    audioQuizData: AudioQuizData,
    statoPulsantiNavigazione: StatoPulsantiNavigazione,
    navigazioneMinisterialeData: NavigazioneMinisterialeData,
    datiUtente: MinisterialeUtenteData,
    riepilogoScheda: RiepilogoSchedaMinisterialeData,
) {
    // The top Row claims 85% of the height first. The navigation Row then fills whatever the
    // Column has left, about 15%.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = sfondoPagina)
    )
    {
        //------------------------------------
        // Riepilogo
        //------------------------------------
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            //utente
            Box(modifier = Modifier
                .fillMaxWidth(0.25f)
                .fillMaxHeight()
                .background(color = BluMinisteriale),
                contentAlignment = Alignment.Center){
                // The user and time summary sits in the left panel, which is 25% of the row width
                // on the ministry blue background.
                RiepilogoSchedaMinisteriale(
                    utenteData = datiUtente,
                    riepilogoScheda = riepilogoScheda
                )
            }

            //------------------------------------
            // DOMANDA
            //------------------------------------
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = bianco),
            ) {
                // Receives the remaining 75% of the width, because fillMaxWidth is measured
                // against the space left after the summary panel.
                SezioneDomandaMinisteriale(
                    domandaMinisteriale = domandaMinisteriale,
                    //eventi
                    storeRisposta = storeRisposta,
                    toggleBookmark = toggleBookmark,
                    audioQuizData = audioQuizData
                )
            }
        }


        //------------------------------------
        // NAVIGAZIONE
        //------------------------------------
        //navigazione
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Weights 1:5:1 split the row into sevenths: each arrow button gets 1/7 and the
            // question grid gets 5/7, minus its 5 dp horizontal padding.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The enabled state and click handler come from StatoPulsantiNavigazione, so
                // whether the button is active is decided outside this layout.
                PrecedenteMinisteriale(
                    fontSize = 10.sp,
                    enabled = statoPulsantiNavigazione.precedenteAttivo,
                    onClick = statoPulsantiNavigazione.onClickPrecedente
                )
            }
            Box(modifier = Modifier
                .weight(5f)
                .padding(horizontal = 5.dp), contentAlignment = Alignment.TopStart) {
                // Shows the groups of question numbers given in navigazioneData; taps are handled
                // by that data's callbacks.
                NavigazioneMinisteriale(
                    navigazioneData = navigazioneMinisterialeData
                )
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // Mirrors the previous-question button, using successivoAttivo and
                // onClickSuccessivo.
                SuccessivaMinisteriale(
                    fontSize = 10.sp,
                    enabled = statoPulsantiNavigazione.successivoAttivo,
                    onClick = statoPulsantiNavigazione.onClickSuccessivo
                )
            }
        }
    }
}

//--------------------------------------------------------------
// Riepilogo scheda
//--------------------------------------------------------------
@Composable
fun RiepilogoSchedaMinisteriale(
    utenteData: MinisterialeUtenteData,
    riepilogoScheda: RiepilogoSchedaMinisterialeData
) {
    // Takes 90% of the blue panel's width, centred, with items spaced 5 dp apart from the top.
    Column(modifier = Modifier
        .fillMaxWidth(0.9f)
        .fillMaxHeight()
        .padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //testata utente
        CardMinisterialeUtente(
            ministerialeUtenteData = utenteData,
        )

        // Shows the remaining time from riepilogoScheda, for example 13:02, under the user card.
        CardTempoRiepilogo(
            riepilogoScheda = riepilogoScheda,
        )

        //logo
        Image(painter = painterResource(id = R.drawable.logo_ministero),
            contentDescription = "logo",
            modifier = Modifier.fillMaxHeight(0.8f),
            contentScale = ContentScale.Fit)
    }
}

//--------------------------------------------------------------
// Preview
//--------------------------------------------------------------
@Preview(showBackground = false, widthDp = 1170, heightDp = 812)
@Composable
fun PreviewPaginaScheda() {
    // Sample question number 12 with two-language text and a true/false answer already set to
    // VERO, so the preview shows a filled-in question.
    val ministeriale = DomandaMinisteriale(
        numeroQuizCorrente = 12,
        domandaNumero = "Domanda 12 di 30",
        linguaTestoDomanda1 = LinguaTestoDomanda(
            idLingua = ELingua.FRANCESE.value,
            testoDomanda = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, pretium quis, sem. Nulla consequat massa quis enim. Donec pede justo, fringilla vel, aliquet nec, vulputate eget, arcu. In enim justo, rhoncus ut, imperdiet a, venenatis vitae, justo. Nullam dictum felis eu pede mollis pretium. Integer tincidunt. Cras dapibus. "
        ),
        linguaTestoDomanda2 = LinguaTestoDomanda(
            idLingua = ELingua.ITALIANO.value,
            testoDomanda = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, pretium quis, sem. "
        ),
        urlImmagine = "https://cdn-01.media-brady.com/store/stit/media/catalog/product/cache/8/image/85e4522595efc69f496374d01ef2bf13/1563983140/d/m/dmeu_tc35_50_1_std.lang.all.gif",
        rispostaUtente = EERispostaVF.VERO
    )

    // Fixed remaining time and a no-op summary callback, enough for the left panel to render.
    val riepilogoSchedaData = RiepilogoSchedaMinisterialeData(
        tempoRimasto = "13:02",
        showRiepilogo = {},
    )

    val audioQuizData = AudioQuizData(
        leggoQuiz = true,
        getAudio = {

        }
    )

    // The previous button is disabled and the next button enabled, so the preview shows both
    // button states.
    val statoPulsanti = StatoPulsantiNavigazione (
        precedenteAttivo = false,
        successivoAttivo = true,
    )

    // creaGruppi(30) builds groups for 30 questions, matching the "Domanda 12 di 30" label above;
    // the click handlers do nothing.
    val dataNavigazione = NavigazioneMinisterialeData(
        listaGruppi = creaGruppi(30),
        modalitaCorrezione = false,
        cambiaGruppoClick = {

        },
        onQuizClick = {

        },
    )

    val utenteData = MinisterialeUtenteData(
        "MARIO ROSSI",
        codiceFiscale = "ABCDEF00A00A000A",
        nomeScheda = "D1",
        abilitazione = "B"
    )

    // Renders the stateless content directly with no view model, in a landscape canvas of 1170x812
    // dp.
    SchedaMinisterialeContent(
        domandaMinisteriale = ministeriale,
        //eventi
        storeRisposta = {},
        toggleBookmark = {},
        //parametri
        audioQuizData = audioQuizData,
        statoPulsantiNavigazione = statoPulsanti,
        navigazioneMinisterialeData = dataNavigazione,
        datiUtente = utenteData,
        riepilogoScheda = riepilogoSchedaData,
    )
}
