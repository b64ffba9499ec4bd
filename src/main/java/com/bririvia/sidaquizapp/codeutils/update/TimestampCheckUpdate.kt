/*
 * Backs TimestampRepository with the given QuizAppPreferences: getLastTimestamp reads
 * lastTimestampUpdateRequest and setNewTimestamp overwrites it, with no state kept here.
 */
package com.bririvia.sidaquizapp.codeutils.update

import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.codeutils.time.TimestampRepository

class TimestampCheckUpdate(private val quizAppPreferences: QuizAppPreferences): TimestampRepository {
    override fun getLastTimestamp(): Long {
        return quizAppPreferences.lastTimestampUpdateRequest
    }

    override fun setNewTimestamp(timestamp: Long){
        quizAppPreferences.lastTimestampUpdateRequest = timestamp
    }
}
