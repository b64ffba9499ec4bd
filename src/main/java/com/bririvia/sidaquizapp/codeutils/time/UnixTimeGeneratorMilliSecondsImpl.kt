/*
 * Reports the current UTC Unix time in milliseconds, creating a new DateUtils on every read.
 */
package com.bririvia.sidaquizapp.codeutils.time

import com.bririvia.sidaquizapp.shared.DateUtils

class UnixTimeGeneratorMilliSecondsImpl : UnixTimeGenerator {
    override val utcTimeNow: Long
        get() = DateUtils().getUnixTimeNowUTCMilliSeconds()
}
