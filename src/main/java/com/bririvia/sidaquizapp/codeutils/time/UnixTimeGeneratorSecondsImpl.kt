/*
 * Reports the current UTC Unix time in seconds and is the default generator for the expiry
 * validators.
 */
package com.bririvia.sidaquizapp.codeutils.time

import com.bririvia.sidaquizapp.shared.DateUtils

class UnixTimeGeneratorSecondsImpl : UnixTimeGenerator  {
    override val utcTimeNow: Long
        get() = DateUtils().unixTimeNowUTC
}
