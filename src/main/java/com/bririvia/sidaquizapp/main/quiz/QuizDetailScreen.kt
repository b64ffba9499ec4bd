/*
 * Shows a quiz's cards (schede) as a grid, with a loading message until the view model has them.
 * QuizDetailScreen connects the view model to navigation events, logs the screen once and asks the
 * view model to load the cards. It then reads isLoading and schedaItemDataList to choose between
 * the loading message and a Scaffold whose body is SchedeItemGrid. SchedeItemGrid takes only plain
 * values (screen sizes, padding, the list), so the previews can drive it and SchedaItem without a
 * view model.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.quiz.viewmodel.QuizDetailViewModel
import com.bririvia.sidaquizapp.main.quiz.viewmodel.SchedaItemData
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.shared.TopBarAdaptableTitle
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Screen sizes and dark mode are read once from the current configuration and passed down, so the
 * child composables do not query them again.
 */
@Composable
fun QuizDetailScreen(
    viewModel: QuizDetailViewModel,
    navController: NavHostController
)
{
    val screenInfo = getScreenInfo(
        configuration = LocalConfiguration.current,
        isDarkMode = isSystemInDarkTheme()
    )

    NavigationScreenEvent(viewModel, navController)

    // With a constant key the block runs once when the screen enters composition and is not
    // restarted by recompositions. The screen is logged and the cards are loaded once per visit,
    // and again only if the screen leaves and re-enters composition.
    LaunchedEffect(true) {
        trackScreen("QuizDetailScreen")

        viewModel.loadSchede()
    }

    // Nothing of the scaffold is composed while loading, so the title and the list are read from
    // the view model only after loading has ended.
    if (viewModel.isLoading){
        // messaggio di caricamento mentre le schede vengono lette
        MessaggioDiCaricamento(modifier = Modifier.fillMaxSize(), isDarkMode = screenInfo.isDarkMode)
    }
    else {
        // innerPadding carries the space taken by the top bar; passing it to the grid keeps the
        // first row from being drawn under the bar.
        Scaffold(
            topBar = {
                TopBarAdaptableTitle(
                    isDarkMode = screenInfo.isDarkMode,
                    title = viewModel.schedaItemDataList.title
                )
            }
        )
        { innerPadding ->

            SchedeItemGrid(
                screenInfo = screenInfo,
                paddingValues = innerPadding,
                schedeList = viewModel.schedaItemDataList.list
            )
        }
    }
}

@Composable
fun SchedeItemGrid(
    screenInfo: ComponentInfo,
    paddingValues: PaddingValues,
    schedeList: List<SchedaItemData>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color =  MaterialTheme.colors.background)
            .padding(paddingValues),

        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap is 2% of the screen height, e.g. 16dp on an 800dp screen.
            Spacer(
                modifier = Modifier
                    .height(screenInfo.height * 0.02f)
            )

            // Adaptive columns fit as many columns as can each be at least a quarter of the screen
            // width, and share out the leftover space. In the preview the grid gets 400dp minus
            // 5dp padding per side, 390dp, so it shows 3 columns of 130dp rather than 4 of 100dp.
            if (schedeList.isNotEmpty()){
                // Griglia di schede
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(minSize = screenInfo.width * 0.25f),
                ) {
                    // The index is ignored; each item becomes one SchedaItem card.
                    itemsIndexed(schedeList) { _, item ->
                        SchedaItem(
                            darkMode = screenInfo.isDarkMode,
                            schedaItemData = item
                        )
                    }
                }
            }
            else{
                // Shown in place of the grid when the list is empty, tinted for the current theme.
                Text(
                    text = "Nessuna scheda disponibile",
                    color = if (screenInfo.isDarkMode) testoDark else bluePrincipale,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Uses a fixed 400 by 800 dp screen, so the grid can be checked without a device configuration.
 */
@Composable
@Preview(showSystemUi = true)
fun PreviewSchedeItemGrid() {
    val screenInfo = ComponentInfo(
        width = 400.dp,
        height = 800.dp,
        isDarkMode = false
    )

    // Indices run from 0 until 8, that is 0 to 7, giving four cards in each of the two states
    // below.
    val numberElements = 8

    SchedeItemGrid(
        screenInfo = screenInfo,
        paddingValues = PaddingValues(5.dp),
        schedeList = (0..<numberElements).map {

            // Odd cards are done, with a few errors; even cards are still to do.
            SchedaItemData(
                fatta = if (it % 2 == 1) StatoScheda.Fatta.value else StatoScheda.NonFatta.value,
                idoneo = it % 2,
                abilitata = 1,
                nome = "A*$it",
                errori = if (it % 2 == 1) it else -1,
                tentativi = 4..4
            )
        }
    )
}

/**
 * Previews a single card in the interrupted state, with tentativi set to null.
 */
@Composable
@Preview(showSystemUi = false)
fun PreviewSchedaItemInterrotta() {

    SchedaItem(
        darkMode = false,
        schedaItemData = SchedaItemData(
            fatta = StatoScheda.Interrotta.value,
            idoneo = 0,
            abilitata = 1,
            nome = "A 12",
            tentativi = null
        )
    )
}
