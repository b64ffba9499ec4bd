/*
 * Builds the quiz home screen: a top bar over either a loading message or a scrolling column of
 * tappable quiz cards. QuizMainScreen gets its view model from Hilt, hooks up navigation events,
 * and on first display (and after each theme switch) records the screen and calls the model's
 * onAppearing with the dark-mode flag. Once the model stops loading, QuizPage turns the model's
 * card list into one BookQuizButton per CardQuizData. Each card draws its icon, title, optional
 * count text, optional progress ring and optional notification badge, and hands taps back through
 * the card's own onTapCard callback. The previews build sample cards in both night and day modes.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import androidx.navigation.NavHostController

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.composeutility.badge.CircleWithText
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model.CardQuizData
import com.bririvia.sidaquizapp.main.quiz.utils.CircularProgressbarQuizScreen
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.argomentoColor
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun QuizMainScreen(
    controller: NavHostController, model: QuizMainViewModel = hiltViewModel()
) {
    // The theme is read once here and passed to the top bar and the loading message, and it also
    // keys the effect below.
    val isDarkMode = isSystemInDarkTheme()

    NavigationScreenEvent(model, controller)
    // Because the effect is keyed on isDarkMode, it runs on first composition and again whenever
    // the system theme changes, so trackScreen and onAppearing are repeated then. Other
    // recompositions do not re-run it.
    LaunchedEffect(isDarkMode) {
        trackScreen("QuizMainScreen")
        model.onAppearing(isDarkMode)
    }

    Scaffold(
        topBar = {
            TopBarGeneric(isDarkMode = isDarkMode, "Quiz")
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Exactly one branch fills the column, so the loading message and the card list are
            // never shown together.
            if (model.isLoading){
                MessaggioDiCaricamento(isDarkMode = isDarkMode, modifier = Modifier.fillMaxSize())
            }else{
                QuizPage(modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background), model.bookList.list)
            }

        }
    }
}



@Composable
fun QuizPage(modifier: Modifier = Modifier, bookList: List<CardQuizData>) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With fillMaxWidth(0.9f) and centred alignment, the cards take 90% of the screen width
        // with equal margins on both sides.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.9f)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Cards appear in list order, one per CardQuizData, and an empty list leaves the
            // column blank.
            items(bookList) {
                BookQuizButton(it)
            }

        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookQuizButton(
    cardQuizdata: CardQuizData,
) {
    // The card reads the system theme itself rather than taking it as a parameter, so the previews
    // render correctly in both modes.
    val isDarkMode = isSystemInDarkTheme()
    // The Box lets the badge further down overlap the card's top-right corner instead of sitting
    // in the row.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // In dark mode the fill and the border both use componentiBg, so the border blends into
        // the card; in light mode a bianco fill gets a bordiCampi outline.
        val color = if (isDarkMode) componentiBg else bianco
        // The clickable Surface overload is experimental, which is why the function opts in to
        // ExperimentalMaterialApi. A tap only invokes the card's callback, so each card carries
        // its own action.
        Surface(
            onClick = {
                cardQuizdata.onTapCard()
            },
            modifier = Modifier.padding(
                horizontal = 0.dp, vertical = 4.dp
            ),
            shape = RoundedCornerShape(20.dp),
            color = color,
            border = BorderStroke(1.dp, if (isDarkMode) componentiBg else bordiCampi),

            ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {


                // The Row first measures its unweighted children (the 10dp spacer and, when
                // present, the 35dp ring), then splits the remaining width 1.5:8. For example,
                // 190dp left over gives the icon 30dp and the text column 160dp, and aspectRatio
                // keeps the icon square.
                Image(
                    painter = painterResource(id = cardQuizdata.icon),
                    contentDescription = "Nome Listato",
                    modifier = Modifier
                        .weight(1.5f)
                        .aspectRatio(ratio = 1f),
                )


                Spacer(modifier = Modifier.width(10.dp))

                //-----------------------Colonna Con titolo e n* schede-----------------------------//

                Column(
                    modifier = Modifier.weight(8f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Text(
                        modifier = Modifier,
                        text = cardQuizdata.nomeBook,
                        color = if (isDarkMode) testoDark else bluePrincipale,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    )

                    // An empty numeroSchede string hides both the smaller text and its 5dp spacer.
                    if (cardQuizdata.numeroSchede.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            modifier = Modifier,
                            text = cardQuizdata.numeroSchede,
                            color = if (isDarkMode) testoDark else bluePrincipale,
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif,
                        )
                    }

                }

                // A negative progress hides the ring, but 0f still draws it as an empty track. The
                // track uses colorProgress at 0.4 alpha, the first parameter of copy.
                if (cardQuizdata.progress >= 0f) {
                    CircularProgressbarQuizScreen(
                        progress = cardQuizdata.progress,

                        size = 35.dp,
                        strokeWidth = 3.dp,
                        color = cardQuizdata.colorProgress,
                        backgroundColor = cardQuizdata.colorProgress.copy(0.4f),

                        )

                }

            }

        }
        // The badge is drawn only for a positive count; 29 shows "29", while zero or a negative
        // count shows nothing. It is declared after the Surface, so it paints on top, aligned to
        // the Box's top end.
        if (cardQuizdata.notifications > 0) {
            CircleWithText(
                s = cardQuizdata.notifications.toString(),
                size = 24.dp,
                textSize = 12.sp,
                backgroundColor = sbagliato,
                textColor = testoDark,
                borderColor = sbagliato,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Stacked previews render the same composable once with a night background and once with a day
 * background.
 */
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Composable
fun PreviewBookQuizButton() {
    // This sample exercises every optional part at once: the count text, a ring at 0.78 and a
    // badge of 29.
    val cardList = CardQuizData(
        nomeBook = "Quiz per argomento",
        icon = R.drawable.ic_argomento,
        onTapCard = { },
        progress = 0.78f,
        colorProgress = bluePrincipale,
        numeroSchede = "253 schede",
        notifications = 29
    )
    BookQuizButton(cardQuizdata = cardList)
}

@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Composable
fun PreviewQuizPage() {
    val modifier = Modifier.fillMaxSize()
    // Each of the three samples covers a different case: the first has no badge, the second shows
    // a ring at 0.0 with an empty track, and the third has a black ring and a badge of 2.
    val cardList = listOf(
        CardQuizData(
            nomeBook = "Quiz per argomento",
            icon = R.drawable.ic_argomento,
            onTapCard = { },
            progress = 0.78f,
            colorProgress = argomentoColor,
            numeroSchede = "253 schede",
            notifications = 0
        ), CardQuizData(
            nomeBook = "Quiz difficili",
            icon = R.drawable.ic_quiz_difficili,
            onTapCard = { },
            progress = 0.0f,
            colorProgress = bluePrincipale,
            numeroSchede = "0 schede",
            notifications = 0
        ), CardQuizData(
            nomeBook = "Quiz dell'autoscuola",
            icon = R.drawable.ic_quiz_autoscuola,
            onTapCard = { },
            progress = 0.78f,
            colorProgress = Color.Black,
            numeroSchede = "10 schede",
            notifications = 2
        )
    )
    QuizPage(modifier = modifier, bookList = cardList)
}
