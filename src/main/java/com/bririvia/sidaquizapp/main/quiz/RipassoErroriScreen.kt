/*
 * Shows a course's review topics, lets the user pick some, and asks the view model to build a
 * review sheet from them. On first composition the screen logs itself and asks the view model to
 * load the topics for idCorso. After that it only reads view model state: the topic list, the
 * aggregate entry, the selection, the loading flag and the popup flag. The list shows the
 * aggregate entry first, then a divider, then one row per topic. Each row calls its own
 * onClickArgomento lambda and is coloured by its selection, so selection handling lives in
 * RipassoArgomentoData and the view model rather than here.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoArgomentoData
import com.bririvia.sidaquizapp.main.quiz.viewmodel.RipassoErroriViewModel
import com.bririvia.sidaquizapp.shared.AlertRipassoErroriFailed
import com.bririvia.sidaquizapp.shared.RipassoErroriTopBar
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColorDark
import com.bririvia.sidaquizapp.ui.theme.codiceInUsoColor
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Entry composable for the screen; idCorso is passed unchanged to both loadArgomenti and
 * getRipasso, so loading and generation always target the same course.
 */
@Composable
fun RipassoErroriScreen(
    viewModel: RipassoErroriViewModel = hiltViewModel(),
    idCorso: Int,
    navController: NavHostController
) {
    // Read once here and passed down so the top bar, alert and rows share one theme decision.
    val isDarkMode = isSystemInDarkTheme()
    // Hooks the view model's navigation events to navController; without it, navigation the view
    // model requests after getRipasso would not reach the NavHost.
    NavigationScreenEvent(
        myViewModel = viewModel,
        navController = navController
    )

    // Keyed on Unit, so tracking and loading run when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        trackScreen("RipassoErroriScreen")
        viewModel.loadArgomenti(idCorso)
    }

    // The generate action is enabled only while argomentiSelezionati is non-empty, so getRipasso
    // is never started from this bar with no topic chosen.
    Scaffold(
        topBar = {
            RipassoErroriTopBar(
                isDarkMode = isDarkMode,
                title = "Seleziona gli argomenti",
                isLoading = viewModel.loadingRipassoErrori,
                enabled = viewModel.ripassoArgomentiList.argomentiSelezionati.isNotEmpty(),
                generaSchedaRipasso = { viewModel.getRipasso(idCorso) }
            )
        },
        content = {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
                    .padding(it),
                contentAlignment = Alignment.Center
            ) {
                // Only the rows from ripassoArgomentiList are passed as the list; the aggregate
                // entry travels separately as tuttiGliArgomenti.
                RipassoErroriScreenContent(
                    showRipassoErroriPopUp = viewModel.showRipassoErroriPopUp,
                    tuttiGliArgomenti = viewModel.tuttiGliArgomenti,
                    ripassoArgomenti = viewModel.ripassoArgomentiList.ripassoArgomenti,
                    onChiudiPopup = viewModel::chiudiPopup,
                    isDarkMode = isDarkMode
                )
            }

        }
    )
}

/**
 * Stateless body: everything comes in as parameters, so the previews and the screen can drive it
 * the same way.
 */
@Composable
private fun RipassoErroriScreenContent(
    showRipassoErroriPopUp: Boolean,
    tuttiGliArgomenti: RipassoArgomentoData,
    ripassoArgomenti: List<RipassoArgomentoData>,
    onChiudiPopup: () -> Unit,
    isDarkMode: Boolean = isSystemInDarkTheme(),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The alert is drawn above the list rather than replacing it, and its riprova action only
        // closes the popup through onChiudiPopup.
        if (showRipassoErroriPopUp) {
            AlertRipassoErroriFailed(
                riprova = onChiudiPopup,
                darkMode = isDarkMode
            )
        }
        // An empty topic list shows the message and hides the aggregate entry as well, since that
        // entry is only drawn inside the list branch.
        if (ripassoArgomenti.isNotEmpty()) {
            Spacer(modifier = Modifier.height(5.dp))
            RipassoErroriListaArgomenti(
                tuttiGliArgomenti,
                ripassoArgomenti,
                isDarkMode
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    "Non sono presenti argomenti da ripassare",
                    color = if (isDarkMode) testoDark else bluePrincipale,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }
    }
}

/**
 * data is the aggregate entry pinned at the top; list holds the single topics.
 */
@Composable
private fun RipassoErroriListaArgomenti(
    data: RipassoArgomentoData,
    list: List<RipassoArgomentoData>,
    isDarkMode: Boolean = isSystemInDarkTheme(),
) {
    // Width 0.95f leaves a small margin on each side of the centred list.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The aggregate entry and the divider are separate fixed items, so they scroll with the
        // list but are never part of items(list).
        item {
            RipassoErroriSingoloArgomento(
                ripassoArgomentoData = data,
                isDarkMode = isDarkMode
            )
        }
        item {
            Spacer(modifier = Modifier.height(3.dp))

            Divider(
                color = if (isDarkMode) testoDark else bluePrincipale,
                thickness = 1.dp,
                modifier = Modifier.padding(
                    start = 10.dp,
                    end = 10.dp
                )
            )
            Spacer(modifier = Modifier.height(3.dp))
        }
        // These rows pass no isDarkMode, so they use the parameter default, which reads the system
        // theme directly.
        items(list) {
            RipassoErroriSingoloArgomento(
                ripassoArgomentoData = it
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RipassoErroriSingoloArgomento(
    ripassoArgomentoData: RipassoArgomentoData,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    // The icon and background depend on both the row's data and the theme, so both are worked out
    // per row on each composition.
    val painter: Painter = getPainter(ripassoArgomentoData, isDarkMode)
    val backgroundColor: Color = getBackgroundColor(ripassoArgomentoData, isDarkMode)
    val borderColor: Color = if (isDarkMode) componentiBg else bordiCampi

    // The whole rounded card is the click target; the tap is forwarded to the row's own callback,
    // and any change in selection shows up only when new data arrives.
    Surface(
        onClick = { ripassoArgomentoData.onClickArgomento.invoke() },
        modifier = Modifier.padding(
            horizontal = 8.dp,
            vertical = 4.dp
        ),
        shape = RoundedCornerShape(20.dp),
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 1.5f and 8f split the row about 16% icon to 84% text, and
                // aspectRatio(1f) keeps the icon square at that width.
                Image(
                    painter = painter,
                    contentDescription = "icon",
                    modifier = Modifier
                        .weight(1.5f)
                        .aspectRatio(1f)
                )
                Spacer(modifier = Modifier.width(10.dp))

                Column(
                    modifier = Modifier.weight(8f)
                ) {
                    Text(
                        ripassoArgomentoData.nomeArgomento,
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

/**
 * Picks the icon source. For example, a dark-mode row with a non-empty dark URL gets a Coil
 * painter loading that URL. A row whose URL for the current theme is empty falls back to the
 * bundled ic_ripasso_errori drawable.
 */
@Composable
fun getPainter(
    ripassoArgomentoData: RipassoArgomentoData,
    isDarkMode: Boolean,
): Painter = if (ripassoArgomentoData.getUrlIcona(isDarkMode).isNotEmpty()) {
    rememberAsyncImagePainter(ripassoArgomentoData.getUrlIcona(isDarkMode))
} else {
    painterResource(
        id = R.drawable.ic_ripasso_errori
    )
}

/**
 * Highlights a row only when it is selected and is not the aggregate entry. For example, in light
 * mode a selected topic gets codiceInUsoColor. A selected aggregate entry still gets bianco, and
 * every unselected row gets bianco. Dark mode follows the same rule with buttonGreyColorDark and
 * componentiBg.
 */
@Composable
fun getBackgroundColor(
    ripassoArgomentoData: RipassoArgomentoData,
    isDarkMode: Boolean,
): Color {
    return if (isDarkMode) {
        if (ripassoArgomentoData.isSelezionata && !ripassoArgomentoData.isTuttiArgomenti) {
            buttonGreyColorDark
        } else {
            componentiBg
        }
    } else {
        if (ripassoArgomentoData.isSelezionata && !ripassoArgomentoData.isTuttiArgomenti) {
            codiceInUsoColor
        } else {
            bianco
        }
    }
}

@Preview
@Composable
fun PreviewRipassoErroriSingoloArgomento() {
    // Empty icon URLs make getPainter use the local drawable, so the preview needs no network.
    RipassoErroriSingoloArgomento(
        RipassoArgomentoData(
            idArgomento = 1,
            urlIcona = "",
            urlIconaDark = "",
            nomeArgomento = "1. Veicoli e strade",
            isTuttiArgomenti = false,
            isSelezionata = false,
            onClickArgomento = {}
        )
    )
}

@Preview
@Composable
fun PreviewRipassoErroriListaArgomenti() {
    // isTuttiArgomenti starts false but is set to true on the next line, so this entry is always
    // drawn with the unhighlighted background.
    val data = RipassoArgomentoData(
        idArgomento = 1,
        urlIcona = "",
        urlIconaDark = "",
        nomeArgomento = "Tutti gli argomenti",
        isTuttiArgomenti = false,
        isSelezionata = false,
        onClickArgomento = {}
    )
    data.isTuttiArgomenti = true
    // The same instance is added three times, so all three list rows show identical data and share
    // one click lambda.
    val list = ArrayList<RipassoArgomentoData>(3).apply {
        for (index in 0 until 3) {
            add(data)
        }
    }
    // isDarkMode is left to its default here, so the preview follows the theme of the preview
    // environment.
    RipassoErroriListaArgomenti(
        data = data,
        list = list
    )
}
