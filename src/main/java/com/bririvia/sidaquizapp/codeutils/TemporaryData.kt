/*
 * Holds the injected preferences and cache helpers as public properties, with no behaviour of its
 * own.
 */
package com.bririvia.sidaquizapp.codeutils

import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences

import javax.inject.Inject

class TemporaryData @Inject constructor(
    val quizAppPreferences: QuizAppPreferences,
    val cacheUtils: CacheUtils
) {

}
