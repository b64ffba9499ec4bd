/*
 * Shows the video lesson topics held by VideoLezioniArgomentiViewModel: the screen starts loading
 * once on entry, then reads the model's flags to choose between a full page when
 * nessunVideoPerCodice is set, a loading message, a connection error with retry, a centred message
 * or a scrollable list. VideoLezioniScreen owns the model and passes plain values and two
 * callbacks into the stateless VideoLezioniContent, which the previews call directly. Each list
 * entry becomes a clickable card whose icon comes from getDrawableFromIdGroup, and a click hands
 * the entry back to the model's navigateToLezione.
 */
package com.bririvia.sidaquizapp.main.videolezioni

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.ConnectionErrorFullPage
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.composeutility.MessaggioSulloSchermo
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.fullpage_information.FullPageVideolezioniNonPreviste
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun VideoLezioniScreen(
    navController: NavHostController,
    model: VideoLezioniArgomentiViewModel = hiltViewModel()
) {
    val isDarkMode = isSystemInDarkTheme()
    val configuration = LocalConfiguration.current
    // Only the isDarkMode part of this info is read further down, by the content, the centred
    // message and the cards.
    val screenInfo = getScreenInfo(configuration, isDarkMode)

    NavigationScreenEvent(model, navController)
    
    // Traccia l'entrata nella schermata
    LaunchedEffect(true) {
        trackScreen("VideoLezioniScreen")
        // Loading starts in the same coroutine right after tracking; the constant key means this
        // runs once each time the screen enters composition, not on recomposition, while a retry
        // calls the same method through the button.
        model.prepareVideoLezioni()
    }

    // Checked before the Scaffold, so when the flag is set the full page replaces the whole
    // screen, top bar included.
    if (model.nessunVideoPerCodice) {
        FullPageVideolezioniNonPreviste()
    } else {
        Scaffold(
            topBar = { TopBarGeneric(isDarkMode, "Video Lezioni") },
            bottomBar = {}
        ) { paddingValues ->
            val onItemClick = remember(model) { model::navigateToLezione }
            val retry = remember(model) { model::prepareVideoLezioni }

            VideoLezioniContent(
                componentInfo = screenInfo,
                padding = paddingValues,
                loadingCall = model.loadingCall,
                videoLezioniList = model.argomentiVideolezioni,
                messageOnScreen = model.messageOnScreen,
                goToLezione = onItemClick,
                riprovaExecute = retry,
                networkProblem = model.networkProblem
            )
        }
    }
}

/**
 * Stateless: everything it shows comes from its parameters, which is what lets the previews drive
 * each branch with fixed values.
 */
@Composable
fun VideoLezioniContent(
    componentInfo: ComponentInfo,
    padding: PaddingValues,
    loadingCall: Boolean,
    videoLezioniList: List<ArgomentoVideolezioni>,
    messageOnScreen: String,
    goToLezione: (ArgomentoVideolezioni) -> Unit,
    riprovaExecute: () -> Unit,
    networkProblem: Boolean
) {
    // The background is applied before the padding, so it covers the full area while the content
    // is inset by the Scaffold padding and stays clear of the top bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            // While loadingCall is true the loading message wins regardless of networkProblem or
            // the list contents.
            !loadingCall -> { // Loading finito
                when {
                    // A network problem takes precedence over the list, so even a non-empty list
                    // from an earlier load is replaced by the error page with the retry button.
                    networkProblem -> {
                        ConnectionErrorFullPage(
                            ErrorMessageData(
                                message = messageOnScreen,
                                titleButton = "RIPROVA",
                                onAction = riprovaExecute
                            )
                        )
                    }
                    // The same messageOnScreen text is used here as in the loading and error
                    // branches; which text it holds is up to the model.
                    videoLezioniList.isEmpty() -> {
                        MessaggioInCentro(messageOnScreen, componentInfo.isDarkMode)
                    }
                    else -> {
                        // Width 0.9 matches the centred message, leaving a 5% margin on each side.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(0.9f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // A leading item gives a 10 dp gap above the first card that scrolls
                            // away with the list.
                            item {
                                Spacer(Modifier.height(10.dp))
                            }
                            // Entries with play equal to 1 still occupy an item slot but emit
                            // nothing; the emptiness check above looks at the whole list, so a
                            // list where every entry has play 1 lands here and shows only the top
                            // spacer.
                            items(
                                items = videoLezioniList
                            ) { videolezioni ->
                                if (videolezioni.play != 1) {
                                    VideoLezioniGroupItem(
                                        videoData = videolezioni,
                                        isDarkMode = componentInfo.isDarkMode,
                                        goToLezione = goToLezione
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Fills the whole Column so the loading text is laid out over the full screen area
                // below the top bar.
                MessaggioDiCaricamento(
                    message = messageOnScreen,
                    isDarkMode = componentInfo.isDarkMode,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

@Composable
fun MessaggioInCentro(messageOnScreen: String, isDarkMode: Boolean) {
    // Filling the height with centred vertical arrangement places the message in the middle of the
    // remaining space rather than at the top where the parent Column would put it.
    Column(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(0.9f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MessaggioSulloSchermo(messageOnScreen, isDarkMode)
    }
}

@Preview
@Composable
fun PreviewVideoLezioniContentCaricamento() {
    // Although networkProblem is true, loadingCall is true, so this preview shows the loading
    // message.
    VideoLezioniContent(
        componentInfo = ComponentInfo(400.dp, 800.dp, false),
        padding = PaddingValues(10.dp),
        loadingCall = true,
        videoLezioniList = emptyList(),
        messageOnScreen = "Caricamento in corso...",
        goToLezione = {},
        riprovaExecute = {},
        networkProblem = true
    )
}

@Preview
@Composable
fun PreviewVideoLezioniContentError() {
    // With loadingCall false, networkProblem false and an empty list, this preview reaches the
    // centred message branch, not the connection error page.
    VideoLezioniContent(
        componentInfo = ComponentInfo(400.dp, 800.dp, false),
        padding = PaddingValues(10.dp),
        loadingCall = false,
        videoLezioniList = emptyList(),
        messageOnScreen = "Impossibile scaricare le video lezioni",
        goToLezione = {},
        riprovaExecute = {},
        networkProblem = false
    )
}

/**
 * Returns a drawable resource id for the group numbers 1, 2, 3, 5, 6, 7 and 8; any other value, 4
 * included, gives null so the caller falls back to the generic play icon.
 */
fun getDrawableFromIdGroup(idGroup: Int): Int? {
    return when (idGroup) {
        1 -> R.drawable.ic_video_1
        2 -> R.drawable.ic_video_2
        3 -> R.drawable.ic_video_3
        5 -> R.drawable.ic_video_5
        6 -> R.drawable.ic_video_6
        7 -> R.drawable.ic_video_7
        8 -> R.drawable.ic_video_8
        else -> null
    }
}

/**
 * The opt-in is needed because the clickable Surface overload taking onClick is marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoLezioniGroupItem(
    videoData: ArgomentoVideolezioni,
    isDarkMode: Boolean,
    goToLezione: (ArgomentoVideolezioni) -> Unit
) {
    // In dark mode the border uses the same colour as the background, so the card shows no visible
    // outline; in light mode it is white with the bordiCampi outline.
    val gruppoBgColor: Color = if (isDarkMode) componentiBg else bianco
    val borderProfiloColor: Color = if (isDarkMode) componentiBg else bordiCampi

    // The whole card is the click target, and the click passes the full entry back, not just an
    // id.
    Surface(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        onClick = { goToLezione(videoData) },
        shape = RoundedCornerShape(20.dp),
        color = gruppoBgColor,
        border = BorderStroke(1.dp, borderProfiloColor),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A group drawable is drawn at 44 dp, while the fallback icon is 48 dp and tinted like
            // the title; for example gruppo 4 maps to null and gets the tinted PlayCircleOutline.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // icona del gruppo, altrimenti icona generica di riproduzione
                getDrawableFromIdGroup(videoData.gruppo)?.let { id ->
                    Image(
                        painter = painterResource(id = id),
                        contentDescription = "",
                        modifier = Modifier.size(44.dp),
                    )
                } ?: Icon(
                    imageVector = Icons.Default.PlayCircleOutline,
                    contentDescription = "",
                    modifier = Modifier.size(48.dp),
                    tint = if (isDarkMode) testoDark else bluePrincipale
                )

                // Fixed gap between the icon and the title column.
                Spacer(Modifier.width(10.dp))

                // As the only weighted child of the Row, the title column takes all width left
                // after the icon and spacer, so long descriptions wrap inside the card instead of
                // pushing past it.
                Column(
                    modifier = Modifier.weight(8f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // titolo video lezione
                    Text(
                        text = videoData.descrizione,
                        color = if (isDarkMode) testoDark else bluePrincipale,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif
                    )
                }
            }
        }
    }
}
