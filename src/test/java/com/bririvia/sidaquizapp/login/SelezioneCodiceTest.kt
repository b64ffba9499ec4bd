package com.bririvia.sidaquizapp.login

import androidx.lifecycle.ViewModelProvider
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 6 (and job 4 by e-mail, secured/AccountLogin): a candidate with two codes lands on the code
 * choice, picks one (the row's tap, through the page's view model), and the app opens home.
 */
class SelezioneCodiceTest : AppTest() {
    @Test
    fun candidateWithTwoCodesChoosesOne() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        app.type("Username o email", "giulia.bianchi@posta.example")
        app.type("Password", "Quiz2024go")
        app.click("Accedi")
        assertTrue(app.route(), app.waitForRoute("selezioneCodice", 10000))
        app.settle(1000)
        val entry = ScreenNavigation.navigateToPage.navController.currentBackStackEntry!!
        val model = ViewModelProvider(entry)[InsertSelectBarcodeViewModel::class.java]
        assertEquals(2, model.codeList.size)
        model.salvaCodiceAttivoSelezionato(model.codeList[1])
        assertTrue(app.route(), app.waitForRoute("main"))
    }
}
