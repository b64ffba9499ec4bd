/*
 * Shows two Compose screens: a list of podcasts driven by a view state from
 * PodcastPlaylistViewModel, and a menu of extra material whose cards lead to video lessons and,
 * when the view model's flag allows it, to podcasts. PodcastListScreen asks the model for the
 * playlist and hands its state to PodcastListContent, which shows a loading message, an error text
 * or a scrolling list of PodcastCard entries. Tapping a podcast card passes that podcast's
 * idPodcast to the navigation callback. Both card composables pick border, background and text
 * colors from the system dark-mode setting in the same way, and the previews render the screens
 * with sample data.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import androidx.compose.material.ExperimentalMaterialApi
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.main.videolezioni.MessaggioInCentro
import com.bririvia.sidaquizapp.database.entity.PodcastEntity
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.shared.TopBarMaterialeExtra
import com.bririvia.sidaquizapp.ui.theme.*
import kotlinx.coroutines.delay

/**
 * Entry point for the podcast list: the view model comes from Hilt unless a caller supplies one,
 * and navigation stays with the caller through goToPodcastPlayer.
 */
@Composable
fun PodcastListScreen(
    goToPodcastPlayer: (idPodcast: Int) -> Unit,
    model: PodcastPlaylistViewModel = hiltViewModel()
) {
    // With Unit as key, the effect starts once when the screen enters composition and does not
    // restart on recomposition. If the screen leaves composition during the 500 ms delay, the
    // coroutine is cancelled and setPlaylist is not called.
    LaunchedEffect(Unit) {
        delay(500)
        model.setPlaylist()
    }

    // The screen holds no state of its own and renders whatever playlistState the model exposes at
    // each composition.
    PodcastListContent(model.playlistState, goToPodcastPlayer)
}

/**
 * Stateless renderer for a PodcastViewState, so the preview can drive it with a hand-built state
 * without a view model.
 */
@Composable
fun PodcastListContent(viewState: PodcastViewState, goToPodcastPlayer: (idPodcast: Int) -> Unit) {
    val isDarkMode = isSystemInDarkTheme()
    Scaffold(
        topBar = {
            TopBarGeneric(isDarkMode, "Podcast")
        },
        content = { innerPaddings ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPaddings), contentAlignment = Alignment.TopCenter
            ) {
                // Loading, Error and PlayListAvailable each get their own UI. Any other
                // PodcastViewState subtype falls into the empty else branch and leaves the box
                // blank under the top bar.
                when (viewState) {
                    is PodcastViewState.Loading -> MessaggioDiCaricamento(
                        "Caricamento in corso...",
                        isDarkMode,
                        Modifier.fillMaxSize()
                    )

                    is PodcastViewState.Error -> MessaggioInCentro(viewState.message, isDarkMode)

                    is PodcastViewState.PlayListAvailable -> LazyColumn(
                        modifier = Modifier.fillMaxWidth(.95f),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The top gap is a list item rather than padding, so it scrolls away
                        // together with the cards.
                        item {
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        // No key is given, so items are identified by their position in
                        // podcastList.
                        items(viewState.podcastList) { podcast ->

                            PodcastCard(
                                goToPodcastPlayer = goToPodcastPlayer,
                                videoData = podcast
                            )
                        }
                    }

                    else -> {}


                }
            }
        }
    )
}

/**
 * Surface with an onClick parameter is experimental in Compose Material, hence the opt-in.
 * isDarkMode defaults to the system setting, and PodcastListContent relies on that default.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PodcastCard(isDarkMode: Boolean = isSystemInDarkTheme(), goToPodcastPlayer: (idPodcast: Int) -> Unit,
                videoData: PodcastEntity
) {

    val colorCardBackground: Color
    val cardShape = RoundedCornerShape(15.dp)

    // In dark mode the border uses the same componentiBg as the background, so no edge shows. In
    // light mode a bordiCampi border outlines a bianco card.
    val borderCard: BorderStroke
    if (isDarkMode) {
        borderCard = BorderStroke(1.dp, componentiBg)
    } else {
        borderCard = BorderStroke(1.dp, bordiCampi)
    }

    if (isDarkMode) {
        colorCardBackground = componentiBg
    } else {
        colorCardBackground = bianco
    }


    // The whole card is the click target, and the only data passed on is idPodcast.
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        shape = cardShape,
        color = colorCardBackground,
        border = borderCard,
        onClick = { goToPodcastPlayer(videoData.idPodcast)

        }
    ) {

        Row(
            Modifier.padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
        ) {

            // The same light-variant drawable is used in both themes. Its null description makes
            // accessibility services skip the image and read the text.
            Image(
                painter = painterResource(R.drawable.audio_play_light),
                contentDescription = null
            )

            // No maxLines is set, so long descriptions wrap over several lines, as the fourth and
            // fifth preview entries show.
            Text(
                text = videoData.descrizione,
                color = run {
                    if (isDarkMode) testoDark else bluePrincipale
                },
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}

/**
 * Feeds PlayListAvailable straight into PodcastListContent, bypassing the view model. The five
 * entries have consecutive ordine values from 0 to 4, and each has secondiAscoltati at 0.
 */
@SuppressLint("SuspiciousIndentation")
@Preview(showBackground = true, name = "list-screen-light")
@Composable
fun PreviewPodcastListScreen() {
    SidaQuizAppTheme(darkTheme = false) {
        PodcastListContent(
            viewState = PodcastViewState.PlayListAvailable(
                podcastList = listOf(
                    PodcastEntity(
                        idPodcast = 1,
                        descrizione = "Lorem ipsum dolor sit",
                        percorso = "Lorem ipsum dolor sit",
                        ordine = 0,
                        secondiAscoltati = 0
                    ),
                    PodcastEntity(
                        idPodcast = 2,
                        descrizione = "Lorem ipsum dolor sit",
                        percorso = "Lorem ipsum dolor sit",
                        ordine = 1,
                        secondiAscoltati = 0
                    ),
                    PodcastEntity(
                        idPodcast = 3,
                        descrizione = "Lorem ipsum dolor sit",
                        percorso = "Lorem ipsum dolor sit",
                        ordine = 2,
                        secondiAscoltati = 0
                    ),
                    PodcastEntity(
                        idPodcast = 4,
                        descrizione = "Patente;B. scaricamento e condizionamento del carico, uso degli attrezzi di bordo dell'autotreno/autoarticolato.",
                        percorso = "Lorem ipsum dolor sit",
                        ordine = 3,
                        secondiAscoltati = 0
                    ),
                    PodcastEntity(
                        idPodcast = 5,
                        descrizione = "Patente;B. utilizzo degli attrezzi di bordo, del sequestro del veicolo, operazioni di scortagio.",
                        percorso = "Lorem ipsum dolor sit",
                        ordine = 4,
                        secondiAscoltati = 0
                    ),
                ),

                ),
            goToPodcastPlayer = {}
        )
    }
}

/**
 * Menu screen for extra material. It uses the Hilt-provided MaterialeExtraViewModel for the
 * podcast flag and two callbacks for navigation.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun MaterialeExtraScreen(
    navigateToVideolezioni: () -> Unit,
    navigateToPodcast: () -> Unit,
    model: MaterialeExtraViewModel = hiltViewModel(),
) {
    // onAppearing runs once each time the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.onAppearing()
    }
    Scaffold(
        topBar = { TopBarMaterialeExtra() },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.TopCenter
            ) {
                // Width is 95% of the box, and the box centers it horizontally. The 3 dp spacing
                // adds to the 2 dp vertical padding on each MediaCard, so neighbouring cards sit 3
                // + 2 + 2 = 7 dp apart.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(.95f)
                        .background(MaterialTheme.colors.background),
                    verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(15.dp))
                    // The video lessons card is always shown.
                    MediaCard(description = "Videolezioni", resImage = R.drawable.ic_video_1, onClick = navigateToVideolezioni)
                    // podcastEnabled is read at composition, so the podcast card appears only
                    // while it is true when the screen is composed.
                    if(model.podcastEnabled){
                        MediaCard(description = "Podcast", resImage = R.drawable.ic_generic_podcast, onClick = navigateToPodcast)
                    }
                }
            }
        }
    )

}

/**
 * Generic tappable card with a title and a leading image. resImage is nullable, which chooses
 * between a built-in icon and a drawable resource.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MediaCard(description: String, resImage: Int?, onClick: () -> Unit) {

    val isDarkMode = isSystemInDarkTheme()

    // This padding goes on the Surface's own modifier, outside its shape, so it spaces the card
    // from its neighbours rather than padding its content.
    val cardModifier: Modifier = Modifier.padding(
        horizontal = 8.dp,
        vertical = 2.dp
    )

    val borderCard: BorderStroke
    if (isDarkMode) {
        borderCard = BorderStroke(1.dp, componentiBg)
    } else {
        borderCard = BorderStroke(1.dp, bordiCampi)
    }

    val cardShape = RoundedCornerShape(20.dp)

    // Unlike PodcastCard, this Surface sets no width, and its inner Column's fillMaxWidth makes it
    // span the available width.
    Surface(
        modifier = cardModifier,
        shape = cardShape,
        color = if (isDarkMode) componentiBg else bianco,
        border = borderCard,
        onClick = {
            onClick()
        }
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null resImage shows a 48 dp play icon tinted to the theme text color.
                // Otherwise the drawable is drawn untinted at 44 dp. Both calls in this file pass
                // a drawable.
                if (resImage == null) {
                    Icon(
                        imageVector = Icons.Filled.PlayCircleOutline,
                        contentDescription = "",
                        modifier = Modifier.size(48.dp),
                        tint = if (isDarkMode) testoDark else bluePrincipale
                    )
                } else {
                    Image(painter = painterResource(id = resImage), contentDescription = "", modifier = Modifier.size(44.dp))
                }
                Spacer(modifier = Modifier.width(10.dp))
                // As the only weighted child of the Row, this column takes all remaining width
                // whatever the weight value is.
                Column(
                    modifier = Modifier.weight(8f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = description,
                        color = run {
                            if (isDarkMode) testoDark else bluePrincipale
                        },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true, name = "content-materiale-extra-screen")
@Composable
fun PreviewMaterialeExtraScreen(
    @SuppressLint("ViewModelConstructorInComposable")
    model: MaterialeExtraViewModel = hiltViewModel()
) {
    // Renders the full screen in the light theme with no-op navigation lambdas, so
    // MaterialeExtraScreen obtains its own model through its default argument.
    SidaQuizAppTheme(darkTheme = false) {
        MaterialeExtraScreen({}, {})
    }
}
