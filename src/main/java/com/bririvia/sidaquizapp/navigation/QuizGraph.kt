/*
 * Registers the quiz section as a nested navigation graph that opens on the quiz main screen when
 * AppScreens.AppQuiz.route is navigated to. Each destination reads its path arguments from the
 * back stack entry's Bundle, where missing values fall back to the declared defaults. It then
 * hands them either to a screen directly or to a view model factory. Some destinations delegate to
 * helper routes that receive the NavHostController and the entry, so the path and argument names
 * declared here must match what those helpers read.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.bririvia.sidaquizapp.main.quiz.QuizCompilazioneSchedaScreen
import com.bririvia.sidaquizapp.main.quiz.QuizDetailScreen
import com.bririvia.sidaquizapp.main.quiz.RipassoErroriScreen
import com.bririvia.sidaquizapp.main.quiz.viewmodel.QuizDetailViewModel
import com.bririvia.sidaquizapp.main.quiz.viewmodel.createQuizDetailViewModel
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizMainScreen
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizSelectionCoursesScreen
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.QuizSelectionCoursesViewModel
import com.bririvia.sidaquizapp.main.quiz.navigazionequiz.createQuizSelectionCoursesViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

/**
 * Must be called inside a NavHost builder. The navController passed in is the one the quiz screens
 * use to move between these destinations.
 */
fun NavGraphBuilder.quizGraph(navController: NavHostController)
{
    navigation(
        startDestination = ScreenMain.Quiz.route,
        route = AppScreens.AppQuiz.route){

        composable(ScreenMain.Quiz.route)
        {
            QuizMainScreen(navController)
        }


        // Two destinations share the BookQuizSelection prefix and differ only by segment count:
        // ".../3/12" matches this one and ".../3/12/Corso" matches the next. Renaming either
        // placeholder breaks the lookup in the helper route.
        composable(route = ScreenQuiz.BookQuizSelection.route+"/{idBook}/{idCorso}",
            arguments = listOf(navArgument(name = "idBook"){ defaultValue = EBookItem.ARGOMENTO.value   },
                navArgument(name = "idCorso"){ defaultValue = 0 },
            )
        ){
                bse ->
            // The groups of the course: the view model is built once per back stack entry.
            QuizGraphQuizPerBookRoute(navController, bse)
        }


        // The title argument defaults to an empty string, so a missing title still resolves here
        // only if the path has three segments.
        composable(route = ScreenQuiz.BookQuizSelection.route + "/{idBook}/{idCorso}/{title}",
            arguments = listOf(navArgument(name = "idBook"){defaultValue = EBookItem.ARGOMENTO.value},
                navArgument(name = "idCorso"){defaultValue = 0},
                navArgument(name = "title"){ defaultValue = ""}
            )){
                bse ->
                    // The groups of the course, titled with the URL-decoded course name.
                    QuizGraphDecodedTitleRoute(navController, bse)
        }

        // The bare RipassoErrori route and the one with "/{idc}" below coexist; only the second
        // carries a course id.
        composable(route = ScreenQuiz.RipassoErrori.route){
            s -> QuizGraphRipassoErroriRoute(navController, s)
        }

        composable(route = ScreenQuiz.RipassoErrori.route + "/{idc}",
            arguments = listOf(navArgument(name = "idc"){defaultValue = 0})){
                // A null Bundle yields 0, the same value as the declared default, so both paths
                // give the screen course 0.
                s -> val idCorso = s.arguments?.getInt("idc") ?: 0

            RipassoErroriScreen(idCorso = idCorso,
                navController = navController
            )
        }

        composable(route = ScreenQuiz.Statistiche.route){
            StatisticheDestination(this, it)
        }

        //idb sarebbe il valore di EBookItem
        //l'argomento kind è solitamente -1
        composable(route = ScreenQuiz.QuizCourseSelection.route+"/{idb}/{kid}",
            arguments = listOf(navArgument(name = "idb"){ defaultValue = ScreenQuiz.QuizPerArgomento.eBookItem.value },
                navArgument(name = "kid"){ defaultValue = -1 },
                )
        ){
            bse ->
            bse.arguments?.let {

                val quizSelectionCoursesViewModelFactory = createQuizSelectionCoursesViewModel(
                    bookId = it.getInt("idb"),
                    kid = it.getInt("kid"))

                // The view model is scoped to this back stack entry. The factory is built on every
                // recomposition but is used only when no instance exists yet, so bookId and kid
                // are fixed at first creation.
                val quizSelectionCoursesViewModel : QuizSelectionCoursesViewModel = viewModel(factory = quizSelectionCoursesViewModelFactory)
                QuizSelectionCoursesScreen(viewModel = quizSelectionCoursesViewModel,
                    navController = navController)
            }
        }

        composable(route = ScreenQuiz.QuizDetail.route+"/{idBook}/{idCorso}/{idGruppo}",
            arguments = listOf(navArgument(name = "idBook"){ defaultValue = -1 },
                navArgument(name = "idCorso"){ defaultValue = -1 },
                navArgument(name = "idGruppo"){ defaultValue = -1 }
            )){
                bse ->
            bse.arguments?.let {

                // The integer book id is converted to an EBookItem before reaching the factory;
                // all three arguments default to -1 when absent.
                val quizDetailViewModelFactory = createQuizDetailViewModel(bookId = EBookItem.fromInt(value = it.getInt("idBook")),
                    idCorso = it.getInt("idCorso"),
                    idGruppo = it.getInt("idGruppo"))

                val quizDetailViewModel : QuizDetailViewModel = viewModel(factory = quizDetailViewModelFactory)
                QuizDetailScreen(viewModel = quizDetailViewModel,
                    navController = navController)
            }


        }

        // The defaultValue types make idScheda an Int and isRipasso a Boolean, so a path such as
        // ".../45/true" parses into 45 and true.
        composable(route = ScreenQuiz.QuizCompilazioneScheda.route+"/{idScheda}/{isRipasso}",
            arguments = listOf(navArgument(name = "idScheda"){defaultValue = 0},
                navArgument(name = "isRipasso"){ defaultValue = false }
            )){

            // These fallbacks apply only if the Bundle itself is null; otherwise the declared
            // defaults already fill absent values.
            val idScheda = it.arguments?.getInt("idScheda") ?: 0
            val isRipasso = it.arguments?.getBoolean("isRipasso") ?: false

                QuizCompilazioneSchedaScreen(
                    navHostController = navController,
                    codiceScheda = idScheda,
                    isRipasso = isRipasso
                )

        }

        // A ministerial sheet opens the landscape exam simulation.
        composable(route = ScreenQuiz.SchedaMinisteriale.route+"/{idScheda}",
            arguments = listOf(navArgument(name = "idScheda"){defaultValue = 0}
                )){
            bse ->
            QuizGraphSchedaMinisterialeRoute(navController, bse)
        }

        // A ScreenMain route is registered inside the quiz graph, so it is reachable only through
        // this nested graph's NavHost.
        composable(route = ScreenMain.Autoscuola.route){
            AutoscuolaDestination(this, it)
        }

        // Information pages for the sections the code does not include. They take no arguments
        // and hold no view model.
        composable(route = ScreenQuiz.SezioneNonPrevista.route){
            FullPageSezioneQuizNonPrevistaDestination(this, it)
        }

        composable(route = ScreenQuiz.QuizAutoNonAttivi.route){
            FullPageSezioneQuizAutoscuolaNonAttivaDestination(this, it)
        }
    }
}
