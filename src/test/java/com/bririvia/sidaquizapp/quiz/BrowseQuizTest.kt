/*
 * Edits the server's records before launch, then checks what the quiz screens show after login.
 * The topic book's ring counts attempts made on another device. The groups' icons load from the
 * media host. The sheet grid marks a disabled sheet with the lock and tints a passed sheet green
 * with two attempts filled. The icon, tint and attempt checks read pixels from frames drawn by the
 * app, which is why the class uses native graphics. card, filledAttempts and cardColour locate the
 * sheet's card by its checklist child and sample fixed offsets from its bounds.
 */
package com.bririvia.sidaquizapp.quiz

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bririvia.sidaquizapp.agenda.until
import com.bririvia.sidaquizapp.stubs.backend.BackendState
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Home -> Quiz, whose "Quiz per Argomento" ring counts the attempts made on another device ->
 * "Quiz per Argomento" -> its course -> its groups, each card with its
 * lesson's icon from the media host drawn -> a group's sheet grid, whose marks come from the code's
 * sheet mask at login: a sheet the code does not open shows the lock,
 * a sheet done twice and passed on the server is tinted green with 2 of its 4 attempts filled.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseQuizTest : AppTest() {
    @Test
    fun booksCoursesGroupsAndSheetsShowTheirMarks() {
        // the server's records: the topic book has a second course, the code does not open sheet 2
        // ("Norme di comportamento 1") and sheet 1 was done twice with no error
        backend.state.locked {
            // QuizList is rebuilt field by field with only books changed. Each book whose idb is 0
            // gets a Segnaletica course added, and the others are kept.
            listati[0] = listati[0].run {
                BackendState.QuizList(listId, kid, nome, verData, lastVerData, listType, listPlugin, languages, descr, title,
                    lessons, topics, questions, books.map { b ->
                        if (b.idb != 0) b else BackendState.Book(0, b.name, b.courses + BackendState.Course("Segnaletica", 1, emptyList()))
                    }, modes, sheets)
            }
            // Sheet 2 is disabled for code 5001.
            code(5001)!!.disabledSheets += 2
            // Two results of sheet 1 for candidate 101 and code 5001, on days 13 and 14, both
            // passed. nextSeq gives each its own sequence number.
            for (day in 13..14) results += BackendState.SheetResult(101, 5001, 1, 1, "2026-12-${day}T10:00:00", 0, 0, 0, 120,
                (101L..106L).map { it to 3L }, true, nextSeq())
        }
        val app = launchToHome()
        app.click("Quiz")
        // 2 attempts of the book's 2 sheets x 4
        assertTrue(app.waitFor("Quiz per Argomento"))
        // The book's clickable card is the node whose subtree holds the title.
        val book = app.nodes().first { n -> n.config.contains(SemanticsActions.OnClick) && n.texts().contains("Quiz per Argomento") }
        // Two attempts over 2 sheets × 4 = 8 gives 2/8 = 0.25, within 0.01.
        assertEquals(0.25f, book.tree().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }.current, 0.01f)
        app.click("Quiz per Argomento")
        assertTrue(app.texts().toString(), app.waitFor("Segnaletica"))
        app.click("Teoria")
        assertTrue(app.waitFor("Inizia scheda"))
        assertTrue(app.texts().contains("Segnali di pericolo") && app.texts().contains("Norme di comportamento"))
        // the icon is drawn when its centre differs from the card beside it; Coil's painter
        // starts loading at the first frame drawn (see AppDriver.frame)
        val icon = app.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("icon") }.boundsInWindow
        val y = icon.center.y.toInt()
        // The icon counts as drawn once the pixel at its centre differs from the one 5 px right of
        // its bounds, on the same row. until retries while loading goes on.
        assertTrue(app.until { app.frame().run { getPixel(icon.center.x.toInt(), y) != getPixel(icon.right.toInt() + 5, y) } })

        app.click("Norme di comportamento")
        assertTrue(app.waitFor("checklist"))
        // Sheet 2 shows the lock text bloccata.
        assertTrue(app.texts().toString(), app.texts().contains("bloccata"))
        app.back()
        assertTrue(app.waitForGone("checklist"))
        app.click("Segnali di pericolo")
        assertTrue(app.waitFor("checklist"))
        assertFalse(app.texts().contains("bloccata"))
        val (red, green) = cardColour(app)
        // A green tint shows as green above red by more than 30.
        assertTrue("card colour r=$red g=$green", green - red > 30)
        // Two of the four attempt segments are filled.
        assertEquals(2, filledAttempts(app))
    }

    /**
     * The node followed by all its descendants, depth-first.
     */
    private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }
    /**
     * Every text in the subtree, with each node's texts joined.
     */
    private fun SemanticsNode.texts() = tree().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    /** The sheet's card in the grid. */
    private fun card(app: AppDriver) = app.nodes().first { n ->
        n.config.contains(SemanticsActions.OnClick) &&
            n.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("checklist") == true }
    }.boundsInWindow

    /**
     * Filled segments of the attempts bar under the card: dark runs wider than a segment's outline
     * on the drawn row through the segments' middle (4 dp below the card, 4 dp high, at xxhdpi).
     */
    private fun filledAttempts(app: AppDriver): Int {
        val card = card(app)
        val frame = app.frame()
        // Scans across the card's width at 18 px below its bottom. That is 4 dp down plus half of
        // a 4 dp bar, (4 + 2) × 3 px at xxhdpi. A pixel whose green channel is below 0x80 is dark
        // and marked #.
        val row = (card.left.toInt()..card.right.toInt()).joinToString("") { x ->
            if (frame.getPixel(x, (card.bottom + 18).toInt()) shr 8 and 0xff < 0x80) "#" else "."
        }
        // Only dark runs longer than 10 px count as filled segments, so thin outlines drop out.
        // For example, ##..############..### gives runs of 2, 12 and 3 and counts 1.
        return row.split(".").count { it.length > 10 }
    }

    /** Red and green of the sheet card's fill, read from the drawn screen near its bottom edge. */
    private fun cardColour(app: AppDriver): Pair<Int, Int> {
        val card = card(app)
        // The sample is 9 px above the card's bottom, inside its fill.
        val pixel = app.frame().getPixel(card.center.x.toInt(), (card.bottom - 9).toInt())
        // Red is bits 16–23 of the ARGB pixel, and green is bits 8–15.
        return (pixel shr 16 and 0xff) to (pixel shr 8 and 0xff)
    }
}
