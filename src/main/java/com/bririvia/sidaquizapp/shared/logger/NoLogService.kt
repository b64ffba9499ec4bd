/*
 * Implements every LogService entry point as an empty body returning Unit, so callers keep logging
 * while nothing is written anywhere.
 */
package com.bririvia.sidaquizapp.shared.logger

/**
 * Discards every entry: installed with LogManager.setLogServerInterface when the app must not log
 * at all (neither to the system log nor to a file).
 */
class NoLogService : LogService {
    override fun d(tag: String, message: String) = Unit

    override fun d(tag: String, subTag: String, message: String) = Unit

    override fun e(tag: String, message: String) = Unit

    override fun e(tag: String, exception: Exception) = Unit
}
