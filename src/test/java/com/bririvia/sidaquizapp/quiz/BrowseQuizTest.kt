package com.bririvia.sidaquizapp.quiz

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Job 21 through the screens: home -> Quiz -> "Quiz per Argomento" -> its groups, each card with
 * its lesson's icon from the media host drawn -> a group's sheet.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseQuizTest : AppTest() {
    @Test
    fun booksGroupsAndSheetsAreBrowsed() {
        val app = launchToHome()
        app.click("Quiz")
        app.click("Quiz per Argomento")
        assertTrue(app.texts().toString(), app.waitFor("Norme di comportamento") && app.texts().contains("Segnali di pericolo"))
        // the icon is drawn when its centre differs from the card beside it; Coil's painter
        // starts loading at the first frame drawn (see AppDriver.frame)
        val icon = app.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("icon") }.boundsInWindow
        val y = icon.center.y.toInt()
        assertTrue(app.until { app.frame().run { getPixel(icon.center.x.toInt(), y) != getPixel(icon.right.toInt() + 5, y) } })
        app.click("Segnali di pericolo")
        assertTrue(app.waitFor("checklist"))
    }
}
