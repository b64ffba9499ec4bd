package com.bririvia.sidaquizapp.support

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bririvia.sidaquizapp.logicacomune.loading_manager.LoadingOperationResult
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingDependency
import com.bririvia.sidaquizapp.logicacomune.loading_manager.ParallelLoadingOperation
import com.bririvia.sidaquizapp.login.loading.utils.ParallelLoadingResult
import com.bririvia.sidaquizapp.login.temporarylogindata.StaticTemporaryLoginManager
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking

/**
 * Logs the seed candidate in through the app's own login and loading classes (the steps the
 * login and loading screens run), so Room holds the listato and the sheets of the back-end
 * stand-in. Objects come from the app's Hilt singleton component.
 */
object QuizSeed {
    private fun component(): Any =
        (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManagerHolder).generatedComponent()

    @Suppress("UNCHECKED_CAST")
    fun <T> provide(method: String): T {
        val c = component()
        val m = c.javaClass.getDeclaredMethod(method)
        m.isAccessible = true
        return m.invoke(c) as T
    }

    /** The field behind a provision of the component (a Provider) read by reflection. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provider(field: String): T {
        val c = component()
        val f = c.javaClass.getDeclaredField(field)
        f.isAccessible = true
        return (f.get(c) as javax.inject.Provider<*>).get() as T
    }

    /**
     * Starts the app, waits for the login page, logs mrossi in and stores the data as the login and
     * loading steps do, then opens [route] (home itself is left out: its drawing fails under Robolectric).
     */
    fun launchLoggedIn(test: AppTest, route: String): AppDriver {
        val app = test.launch()
        check(app.waitFor("Accedi")) { app.texts().toString() }
        loginMrossi()
        ScreenNavigation.navigateToPage.navController.navigate(route)
        app.settle(6000)
        return app
    }

    /** Opens [route] in the running app's navigation, as the app's own buttons do. */
    fun open(app: AppDriver, route: String, settleMillis: Long = 4000) {
        ScreenNavigation.navigateToPage.navController.navigate(route)
        app.settle(settleMillis)
    }

    fun loginMrossi() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val loginUtils: LoginUtils = provide("loginUtils")
        val prefs: QuizAppPreferences = provide("quizAppPreferences")
        val response = loginUtils.login2("mrossi", "Patente2024")
        if (response.mobileMgrToken.isNotEmpty()) prefs.saveAuthTokenMobileMgr(response.mobileMgrToken)
        val loginData = StaticTemporaryLoginManager().getLoginData()
        check(loginUtils.performLogin(loginData, false)) { "performLogin failed" }
        val dependency: ParallelLoadingDependency = provide("parallelLoadingDependency")
        val operation = ParallelLoadingOperation(dependency, loginData.majorUpdate)
        val result = operation.downloadOperation(LoadingOperationResult(ParallelLoadingResult.createForLoadingPage()))
        result.parallelLoadingResult.exceptionRiseUp.forEach { it.printStackTrace() }
        operation.storeOperation(result)
        StaticTemporaryLoginManager().resetAll()
    }

    /** The first exam sheet answered with its first quiz wrong, corrected in Room and sent (SaveSchede2). */
    fun sendExamSheetWithOneError() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val sheet = com.bririvia.sidaquizapp.shared.BookCache.getSchedeByIdBook(1).first()
        val quizzes = RepositoryQuizApp.quizDbManager.getQuizBySchedaId(sheet.id)
        quizzes.forEachIndexed { i, q ->
            RepositoryQuizApp.quizDbManager.updateFromQEstatQuiz(if (i == 0) 4L else 3L, q.idQeStatQuiz!!, sheet.id)
        }
        RepositoryQuizApp.schedeDbManager.correggiScheda(sheet.id, 0, 1, 1, 1, 120, 1, "2026-12-14T10:00:00")
        provide<com.bririvia.sidaquizapp.shared.sheet.SchedeService>("schedeService").uploadSchedeNonSincronizzate(101, 5001)
    }
}

/**
 * Home -> Quiz -> the first exam sheet in the mode whose description starts with [mode] (the
 * ministerial landscape one by default), until its first question, [firstText], shows.
 */
fun AppDriver.openExamSheet(mode: String = "Per fare come se fossi", firstText: String = "Domanda 1 di 4") {
    click("Quiz")
    click("Schede d'esame")
    click(mode)
    click("Schede d'esame")
    org.junit.Assert.assertTrue(waitFor("checklist"))
    click("checklist")
    org.junit.Assert.assertTrue(texts().toString(), waitFor(firstText))
}
