/*
 * Test helpers that move a running AppDriver to a screen. QuizSeed.open jumps straight to a route
 * through the app's navController, then waits for the screen to settle. openExamSheet clicks
 * through the quiz menus and asserts that the sheet's first question shows.
 */
package com.bririvia.sidaquizapp.support

import com.bririvia.sidaquizapp.navigation.ScreenNavigation

object QuizSeed {
    /** Opens [route] in the running app's navigation, for a page no button leads to. */
    fun open(app: AppDriver, route: String, settleMillis: Long = 4000) {
        ScreenNavigation.navigateToPage.navController.navigate(route)
        app.settle(settleMillis)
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
    // Asserting here makes a missing checklist fail at this point, not at the click.
    org.junit.Assert.assertTrue(waitFor("checklist"))
    click("checklist")
    org.junit.Assert.assertTrue(texts().toString(), waitFor(firstText))
}
