/*
 * Holds the cooldown after an email is sent, as Compose state so that readers recompose when it
 * changes. The companion keeps one send time shared by all instances. setLastTimeEmailSend records
 * it, and isTimerExpired reports whether more than TIMER_SECONDS have passed since then.
 * startTimer copies the shared time into the instance, and updateTimer stores a remaining count
 * and derives timerOn from it.
 */
package com.bririvia.sidaquizapp.login.registration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.codeutils.extensions.currentTimeSeconds

class EmailRemainTimerState {
    var timerOn: Boolean by mutableStateOf(false)
    var remaining: Long by mutableLongStateOf(0L)
    var lastTimeEmailSendUnix: Long by mutableLongStateOf(0L)

    companion object {
        val TIMER_SECONDS = 60
        var globalLastTimeEmailSendUnix: Long = 0

        fun setLastTimeEmailSend() {
            globalLastTimeEmailSendUnix = currentTimeSeconds()
        }

        fun isTimerExpired(): Boolean {
            val diff =
                currentTimeSeconds() - globalLastTimeEmailSendUnix
            // The check is strict, so exactly 60 seconds after a send is not yet expired.
            val timerExpired = diff > TIMER_SECONDS
            return timerExpired
        }
    }

    fun startTimer() {
        lastTimeEmailSendUnix = globalLastTimeEmailSendUnix
    }

    fun updateTimer(remainSeconds: Long) {
        remaining = remainSeconds
        // A remaining count of 0, or any value above 60, turns the timer off.
        timerOn = remainSeconds in 1..TIMER_SECONDS
    }
}
