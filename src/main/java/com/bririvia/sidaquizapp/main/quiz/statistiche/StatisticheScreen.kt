/*
 * Shows the quiz statistics screen: on first composition it logs the screen and asks the view
 * model to load the statistics, then each recomposition picks what to show from the model's flags.
 * A connection error hides everything else. Otherwise a loading message shows while loading, an
 * empty-state message shows when there are no topics, or a scrolling column shows with an optional
 * fac-simile chart card and a card of per-topic statistics. The legend, the topic row and the
 * animated progress bar below are the building blocks those cards use, and they share only the
 * isDarkMode flag and colours from the theme.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.SubcomposeAsyncImage
import com.bririvia.sidaquizapp.composeutility.ConnectionErrorFullPage
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.Abilitato
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * The default hiltViewModel() gives every call site the same view model instance for the current
 * navigation destination unless a model is passed in, so the content functions below read and
 * change the same state.
 */
@Composable
fun StatisticheScreen(
    model: StatisticheViewModel = hiltViewModel()
) {

    // Computed once here and passed down, so every child changes its colours together when the
    // system theme changes.
    val isDarkMode = isSystemInDarkTheme()
    //recupero le misure a schermo
    val altezzaSchermo = LocalConfiguration.current.screenHeightDp.dp
    // Screen width in dp is the base for every width on this screen, given as fractions of it: on
    // a 360dp screen the content column is 342dp (0.95) and each card is 324dp (0.9).
    val larghezzaSchermo = LocalConfiguration.current.screenWidthDp.dp

    //stati e variabili
    val scrollableState = rememberScrollState()


    //fase di init
    LaunchedEffect(key1 = true) {
        // LaunchedEffect with the constant key true runs only when the composable enters
        // composition, so recompositions caused by the model's state don't log the screen again or
        // reload the data.
        trackScreen("StatisticheScreen")
        // The branches below depend on model.showPopUpConnessione, model.loadingStatistiche and
        // model.datiStatArgomentiEFacSimili.argomenti, read on each composition, so what this call
        // leaves in those values decides the view.
        model.getStatData()
    }

    //scaffold
    Scaffold(
        topBar = {
            TopBarGeneric(isDarkMode, "Statistiche")
        }
    ) {

        // Content is centred horizontally with 10dp top and bottom padding; the cards inside get
        // their widths from the screen-width fractions, not from this column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The Box stacks the statistics content and ConnectionErrorFullPage in the same area,
            // with later children drawn on top.
            Box(
                contentAlignment = Alignment.TopStart
            ) {

                // Checked before loading, so a connection error replaces the loading message as
                // well as the data.
                if (!model.showPopUpConnessione) {
                    // While loading, neither the data nor the empty message is shown, even if old
                    // data is still in the model.
                    if (model.loadingStatistiche) {
                        MessaggioDiCaricamento(isDarkMode = isDarkMode, modifier = Modifier.fillMaxSize())
                    } else {

                        //se le statistiche lista argomenti non è vuota
                        if (model.datiStatArgomentiEFacSimili.argomenti.isNotEmpty()) {

                            //contenuto
                            Column(
                                modifier = Modifier
                                    .width(larghezzaSchermo * 0.95f)
                                    .verticalScroll(scrollableState),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                //rendo visibile il grafico dei fac simili solo se previsto dal model
                                if (model.visualizzaGraficoFacSimili()) {

                                    //contenuto grafico facSimili
                                    Spacer(Modifier.height(15.dp))

                                    // The chart card is shown only when
                                    // visualizzaGraficoFacSimili() is true and the topic list is
                                    // not empty, because it sits inside the argomenti.isNotEmpty()
                                    // branch. With no topics the empty message wins even if
                                    // fac-simile data exists.
                                    Surface(
                                        modifier = Modifier
                                            .width(larghezzaSchermo * 0.9f)
                                            .padding(
                                                bottom = 15.dp
                                            ),
                                        shape = RoundedCornerShape(20.dp),
                                        color = if (isDarkMode) {
                                            // Dark theme uses the solid component background.
                                            componentiBg
                                        } else {
                                            // Light theme uses the Abilitato colour at 8% opacity,
                                            // so the card is only lightly tinted over the page.
                                            Abilitato.copy(alpha = 0.08f)
                                        }) {
                                        // screenHeight is passed as the raw float value of the
                                        // height in dp, for example 800f on an 800dp-tall screen,
                                        // not as a Dp.
                                        StatisticheScreenContent(
                                            isDarkMode = isDarkMode,
                                            viewModel = model,
                                            screenHeight = altezzaSchermo.value,
                                        )
                                    }

                                    //distanziatore in relazione al grafico facsimili
                                    Spacer(Modifier.height(15.dp))

                                } //fine logica per visualizzare il grafico facsimili

                                //statistiche per argomenti

                                //spazio con il grafico facsimili
                                Spacer(Modifier.height(15.dp))

                                // The topic card appears whenever the list is not empty, with or
                                // without the chart card above it, and uses the same width, shape
                                // and colours as the chart card.
                                Surface(
                                    modifier = Modifier
                                        .width(larghezzaSchermo * 0.9f)
                                        .padding(
                                            bottom = 15.dp
                                        ),
                                    shape = RoundedCornerShape(20.dp),
                                    color = if (isDarkMode) {
                                        componentiBg
                                    } else {
                                        Abilitato.copy(alpha = 0.08f)
                                    }) {

                                    // Gets the whole model, not just the list, so it reads the
                                    // topic data from the same state that picked this branch.
                                    ArgomentiContent(
                                        isDarkMode = isDarkMode,
                                        model = model,
                                    )

                                }

                            }


                        } else {

                            //messaggio
                            Column(
                                modifier = Modifier
                                    .width(larghezzaSchermo * 0.95f)
                                    .fillMaxHeight()
                                    .verticalScroll(scrollableState),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {


                                // Shown only when loading has finished with no error and an empty
                                // topic list. fillMaxHeight together with Arrangement.Center
                                // centres it vertically.
                                Text(
                                    text = "Non sono presenti statistiche da visualizzare",
                                    color = if (isDarkMode) {
                                        // Light theme uses the main blue for this message, while
                                        // other texts on the screen use black.
                                        testoDark
                                    } else bluePrincipale,

                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = FontFamily.SansSerif,
                                    textAlign = TextAlign.Center,
                                )

                            }

                        }

                    }

                }

                // Called in every state with the flag and error message as arguments, and placed
                // last in the Box so it is drawn above whichever branch was chosen.
                ConnectionErrorFullPage(
                    model.showPopUpConnessione,
                    model.errorMessageData
                )

            }

        }

    }

}

//in questa parte posso implementare tutte le componenti della screen che servono
@Composable
fun LegendaStatistiche(
    isDarkMode: Boolean
) {

    // The function has no root container, so this spacer, the Row and the final spacer go straight
    // into the caller's layout, one after another.
    Spacer(Modifier.height(10.dp))

    // SpaceEvenly gives equal gaps around the two legend entries across the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {

        //indice completamento
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // remember is keyed on isDarkMode, so the draw lambda is rebuilt when the theme
            // changes. Without the key the dot would keep the colour of the first composition.
            val spotCompletamento: DrawScope.() -> Unit = remember(isDarkMode) {
                {
                    // The radius is in pixels, while the canvas size is 6dp, so the dot's size on
                    // screen depends on density: at 3x density the canvas is 18px wide and the
                    // circle 30px across, centred on it.
                    drawCircle(
                        color = if (isDarkMode) {
                            testoDark
                        } else {
                            bluePrincipale
                        },
                        radius = 15f
                    )
                }
            }

            //canvas mini
            Canvas(
                modifier = Modifier.size(6.dp),
                onDraw = spotCompletamento
            )

            // Gap between the dot and its label.
            Spacer(Modifier.width(5.dp))

            // The legend entries have fixed texts; the dot colours match the colours of the two
            // bars in ArgomentoStatItem.
            Text(
                text = "Completamento",
                color = if (isDarkMode) {
                    testoDark
                } else Color.Black,

                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        }

        //indice di correttezza
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // No key is needed because the colour is the theme's constant corretto, the same in
            // both themes.
            val drawSpotCorrettezza:DrawScope.() -> Unit = remember {
                {
                    drawCircle(
                        color = corretto,
                        radius = 15f
                    )
                }
            }

            // Same 6dp canvas and same pixel radius as the completion dot, so both dots look the
            // same size.
            Canvas(
                modifier = Modifier.size(6.dp),
                onDraw = drawSpotCorrettezza
            )

            // Same 5dp gap as the completion entry, so the two entries line up.
            Spacer(Modifier.width(5.dp))

            // Light theme text is black here, as in the completion entry.
            Text(
                text = "Correttezza",
                color = if (isDarkMode) {
                    testoDark
                } else Color.Black,

                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )


        }




    }


    // Closing spacer, symmetric with the opening one, to separate the legend from whatever the
    // caller places next.
    Spacer(Modifier.height(10.dp))

}

//componente visuale del'argomento in formato statistica
@Composable
fun ArgomentoStatItem(
    statisticheArgomento: StatisticheArgomento,
    isDarkMode: Boolean
) {

    //verrà utilizzata per dare una larghezza massima ai due tipi di progress bar dell'item
    val larghezzaSchermo = LocalConfiguration.current.screenWidthDp.dp

    //container globale item
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {

        //nome dell'argomento
        Text(
            text = statisticheArgomento.nome,
            color = if (isDarkMode) {
                // The topic name is limited to one line and ends in an ellipsis, so long names
                // never make a row taller.
                testoDark
            } else Color.Black,

            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Left,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Gap between the name and the row with the icon and bars.
        Spacer(Modifier.height(5.dp))

        //container barra indicatori
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            //immagine bordata dell'argomento
            SubcomposeAsyncImage(
                model = statisticheArgomento.icona,
                contentDescription = "iconaArgomentoStat",
                modifier = Modifier
                    .size(35.dp)
                    .clip(CircleShape)
                    .border(
                        width = 1.dp,
                        color = Color.Gray,
                        shape = CircleShape
                    ),
                error = {
                    //segnaposto se l'icona non viene caricata
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color.Gray)
                    )
                },
                contentScale = ContentScale.Crop
            )

            // The icon is fixed at 35dp and clipped to a circle; if loading fails, the error slot
            // fills that circle with grey.
            Spacer(Modifier.width(10.dp))

            //container delle 2 barre indicatori
            Column(
                horizontalAlignment = Alignment.Start
            ) {

                //barra completamento
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The bar takes percentualeCompletamento as a width fraction, while the label
                    // prints the separate field percentualeCompl. Each bar is 0.6 of the screen
                    // width, 216dp on a 360dp screen, so a value of 0.5 fills 108dp.
                    CustomProgressBar(
                        progress = statisticheArgomento.percentualeCompletamento,
                        color = if (isDarkMode) {
                            testoDark
                        } else bluePrincipale,
                        width = larghezzaSchermo * 0.6f
                    )

                    // Fixed gap between the bar and its percentage label.
                    Spacer(Modifier.width(10.dp))

                    // toInt() truncates, not rounds, so 66.9 is shown as "66%".
                    Text(
                        text = "${statisticheArgomento.percentualeCompl.toInt()}%",
                        color = if (isDarkMode) {
                            testoDark
                        } else Color.Black,

                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Left,
                        maxLines = 1
                    )


                }

                //barra correttezza
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Same layout as the completion bar but fed from the correttezza field and
                    // always drawn in the corretto colour, whatever the theme.
                    CustomProgressBar(
                        progress = statisticheArgomento.correttezza,
                        color = corretto,
                        width = larghezzaSchermo * 0.6f
                    )

                    Spacer(Modifier.width(10.dp))

                    // The label comes from percentualeCor, not from the correttezza value that
                    // draws the bar, and toInt() truncates it the same way.
                    Text(
                        text = "${statisticheArgomento.percentualeCor.toInt()}%",
                        color = if (isDarkMode) {
                            testoDark
                        } else Color.Black,

                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Left,
                        maxLines = 1
                    )


                }

            }

        }

    }

}

/**
 * Draws a bar with a translucent track and a filled part whose width is the animated progress
 * times the given width. animateFloatAsState starts at the first target value, so the first
 * composition shows the final width at once. Later changes animate over 1000ms after a 200ms
 * delay: going from 0.2 to 0.8 on a 216dp bar moves the fill from about 43dp to about 173dp.
 */
@Composable
fun CustomProgressBar(
    progress: Float,
    color: Color,
    width: Dp //progress bar relativa all'interno di una column
) {

    //animazione progress
    val progressBarAnimata by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = 1000,
            delayMillis = 200,
            easing = LinearOutSlowInEasing
        )
    )

    // The outer Box fixes the size at the given width and 7dp high; the track and the fill are
    // stacked inside it, both starting at the left edge.
    Box(
        modifier = Modifier
            .width(width)
            .height(7.dp),
        contentAlignment = Alignment.TopStart
    ) {
        
        //prima sezione backgound progressBar
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(5.dp))
                .background(
                    color = color.copy(
                        alpha = 0.2f
                    )
                )
        )

        //seconda sezione colorata fino al progresso inserito
        Box(
            modifier = Modifier
                .fillMaxWidth(progressBarAnimata)
                .fillMaxHeight()
                .clip(
                    RoundedCornerShape(9.dp)
                )
                .background(
                    color = color
                )
                .animateContentSize()
        )


    }


}
