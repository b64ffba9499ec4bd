/*
 * Holds the school sync state and an expiry in Unix seconds; the info counts as expired once the
 * current UTC time reaches that value, equality included.
 */
package com.bririvia.sidaquizapp.main.agenda.utils

import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.shared.DateUtils

class SyncroSchool(private val stateSchoolSync: TriState,
                   private val unixSecondsSchoolExpire: Long) {

    fun isSchoolInfoExpired(): Boolean {
        return DateUtils().unixTimeNowUTC >= unixSecondsSchoolExpire
    }

    fun isSchoolAvaiable(): Boolean = stateSchoolSync.isTrue()
}
