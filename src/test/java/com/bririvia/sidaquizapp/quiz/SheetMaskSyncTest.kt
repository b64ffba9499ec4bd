package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.shared.sheet.SchedeService
import com.bririvia.sidaquizapp.support.AppTest
import com.bririvia.sidaquizapp.support.QuizSeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Base64

/**
 * The locked / done / passed marks of the sheet grid come from the code's SchedeMaskBase64
 * (SheetMask, one byte per sheet: 0x01 locked, 0x02 done, 0x04 not passed), applied to the stored
 * sheets by SchedeService.syncSheet.
 */
class SheetMaskSyncTest : AppTest() {
    @Test
    fun theMaskLocksAndMarksStoredSheets() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        QuizSeed.loginMrossi()
        val mask = ByteArray(5).also { it[0] = 0x01; it[2] = 0x02 }   // sheet 1 locked, sheet 3 done and passed
        runBlocking(Dispatchers.IO) {
            QuizSeed.provide<SchedeService>("schedeService").syncSheet(Base64.getEncoder().encodeToString(mask))
            val byLw = RepositoryQuizApp.schedeDbManager.getOfficialSheetList().associateBy { it.idsLw!!.toInt() }
            assertEquals(0, byLw.getValue(1).abilitata)
            assertEquals(1, byLw.getValue(2).abilitata)
            assertEquals(1, byLw.getValue(3).fatta)
            assertEquals(1, byLw.getValue(3).idoneo)
            assertEquals(1, byLw.getValue(3).count)
            assertEquals(0, byLw.getValue(4).fatta)
        }
    }
}
