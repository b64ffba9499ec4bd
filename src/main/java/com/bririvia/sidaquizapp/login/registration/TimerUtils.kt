/*
 * Computes the seconds left in the email cooldown from a stored send time.
 */
package com.bririvia.sidaquizapp.login.registration

import com.bririvia.sidaquizapp.codeutils.extensions.currentTimeSeconds

class TimerUtils(private val lastTimeSecondsUnit: Long) {
    val remainTime: Long get() {
        if (lastTimeSecondsUnit <= 0)
            return 0
        val current = currentTimeSeconds()
        val diff = current - lastTimeSecondsUnit
        // A send 15 s ago gives 45, and one 75 s ago gives -15, which is clamped to 0.
        return (EmailRemainTimerState.TIMER_SECONDS.toLong() - diff).let {
            it.coerceIn(0, EmailRemainTimerState.TIMER_SECONDS.toLong())
        }
    }
}
