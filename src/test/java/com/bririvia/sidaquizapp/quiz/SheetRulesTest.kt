/*
 * Checks Scheda.canRepeat on four built sheets: one not done, done ones with count 3 and count 4,
 * and one with idb -1 and count 1. Only the first two may be repeated.
 */
package com.bririvia.sidaquizapp.quiz

import com.bririvia.sidaquizapp.database.entity.Scheda
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The repeat limit a done sheet is opened with (PrepareSchedaService -> canIRepeatScheda). */
class SheetRulesTest {
    /**
     * Only fatta, count and idb are set; every other field keeps Scheda's defaults.
     */
    private fun sheet(fatta: Int, count: Int, idb: Int) = Scheda().apply { this.fatta = fatta; this.count = count; this.idb = idb }

    @Test
    fun aDoneSheetRepeatsFewerThanFourTimesAndNeverForSchoolSheets() {
        assertTrue(sheet(fatta = 0, count = 0, idb = 0).canRepeat())
        assertTrue(sheet(fatta = 1, count = 3, idb = 0).canRepeat())
        assertFalse(sheet(fatta = 1, count = 4, idb = 0).canRepeat())
        assertFalse(sheet(fatta = 1, count = 1, idb = -1).canRepeat())
    }
}
