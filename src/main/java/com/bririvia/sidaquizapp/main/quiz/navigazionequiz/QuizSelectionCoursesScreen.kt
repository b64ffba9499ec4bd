/*
 * Builds the quiz course-selection screen: a Scaffold with a generic top bar whose body lists the
 * view model's courses as tappable rounded cards. The screen hands the view model and nav
 * controller to NavigationScreenEvent. It then logs the screen with the view model's bookId and
 * asks the view model to load courses with the current theme flag. The list page only renders the
 * CourseQuizData it receives, and each card calls that item's onTapAction when clicked, so whoever
 * builds the list decides what a tap does. Previews render one card and a three-item list, all
 * with empty actions.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun QuizSelectionCoursesScreen(
    viewModel: QuizSelectionCoursesViewModel,
    navController: NavHostController
) {

    val isSystemInDarkMode = isSystemInDarkTheme()

    NavigationScreenEvent(viewModel, navController)

    // Keyed on the dark-mode flag, this block runs when the screen enters composition and again
    // each time the system theme flips. Each run sends trackScreen and calls loadCourses again
    // with the new flag.
    LaunchedEffect(isSystemInDarkMode) {
        // The bookId is appended straight after "bookid" with no separator, so bookId 3 gives
        // "QuizSelectionCoursesScreen:bookid3".
        trackScreen("QuizSelectionCoursesScreen:bookid" + viewModel.bookId)
        viewModel.loadCourses(isSystemInDarkMode)
    }

    // The padding from the content lambda comes after background in the modifier chain. The
    // background colour therefore fills the whole area, while the list is inset below the top bar.
    Scaffold(
        topBar = {
            TopBarGeneric(
                isDarkMode = isSystemInDarkMode,
                title = "Corso"
            )
        }
    ) { paddingValues ->
        //Pagina quiz con lista dei corsi.
        QuizCoursesListPage(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(paddingValues),
            courseList = viewModel.courseList.courses
        )
    }
}


/* -------------------- QUIZ COURSES LIST PAGE -------------------- */

/**
 * Composable preposto a creare e gestire il layout della lista di corsi.
 */
@Composable
fun QuizCoursesListPage(
    modifier: Modifier = Modifier,
    courseList: List<CourseQuizData>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list takes 90% of the column's width and is centred by the parent's
        // CenterHorizontally. With fillMaxHeight it scrolls within the space left by the Scaffold.
        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(.90f)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Items have no key, so each card is identified by its position. An empty list shows
            // an empty column.
            items(courseList) { course ->
                CoursesQuizButton(course)
            }
        }
    }
}


/**
 * Composable preposto a creare e gestire lo stile del bottone dei singoli corsi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CoursesQuizButton(
    courseQuizData: CourseQuizData
) {
    // The dark-mode flag is read again inside each card rather than passed in, so the cards follow
    // the system theme on their own.
    val isSystemInDarkMode = isSystemInDarkTheme()
    val colorBackground = if(isSystemInDarkMode) componentiBg else bianco

    // In dark mode the border uses the same colour as the background (componentiBg), so no outline
    // shows. In light mode a bordiCampi outline frames the bianco card.
    Surface(
        onClick = {
            courseQuizData.onTapAction()
        },
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
        shape = RoundedCornerShape(20.dp),
        color = colorBackground,
        border = BorderStroke(
            width = 1.dp,
            color = if (isSystemInDarkMode) {componentiBg} else {bordiCampi}
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and the text split the row width left after the unweighted 10dp spacer in a
            // 1.5 to 8 ratio. With 285dp left, the icon gets 285 × 1.5 / 9.5 = 45dp and the text
            // 240dp. aspectRatio 1 then makes the icon 45dp tall.
            Image(
                painter = painterResource(courseQuizData.icon),
                contentDescription = "Nome Listato",
                modifier = Modifier
                    .weight(1.5f)
                    .aspectRatio(1.0f)
            )

            Spacer(modifier = Modifier.width(10.dp))

            // The text colour follows the same dark-mode switch as the card: testoDark on dark,
            // bluePrincipale on light.
            Text(
                modifier = Modifier.weight(8f),
                text = courseQuizData.courseName,
                color = if(isSystemInDarkMode) testoDark else bluePrincipale,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}


/* -------------------- PREVIEWS -------------------- */

@Preview(
    showBackground = false,
    name = "Preview CoursesQuizButton",
)
@Composable
fun PreviewCoursesQuizButton() {
    CoursesQuizButton(
        courseQuizData = CourseQuizData(
            icon = R.drawable.ic_quiz,
            courseName = "Specializzazioni cisterne (A)",
            onTapAction = {}
        )
    )
}

@Preview(
    showBackground = true,
    name = "Preview QuizCoursesListPage",
)
@Composable
fun PreviewQuizCoursesListPage() {
    // These CourseQuizData are built by position, in the same order as the named arguments above:
    // icon, courseName, onTapAction.
    QuizCoursesListPage(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        courseList = listOf(
            CourseQuizData(
                R.drawable.ic_quiz,
                "Corso base (B)",
                {}
            ),
            CourseQuizData(
                R.drawable.ic_quiz,
                "Specializzazioni cisterne (A)",
                {}
            ),
            CourseQuizData(
                R.drawable.ic_quiz,
                "Specializzazioni esplosivi",
                {}
            )
        )
    )
}
