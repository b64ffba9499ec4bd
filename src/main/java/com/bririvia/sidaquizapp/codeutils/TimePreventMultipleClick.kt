/*
 * Debounces clicks by time. Each call compares the current time with the last accepted click and
 * runs the action only if at least 500 ms have passed. The plain and suspend entry points share
 * lastClickTimestamp, so a click through either one blocks the other.
 */
package com.bririvia.sidaquizapp.codeutils

import com.bririvia.sidaquizapp.shared.logger.LogManager

class TimePreventMultipleClick : IPreventMultipleClick {

    var lastClickTimestamp: Long = 0
    private val debouncePeriod = 500L

    override fun invoke(onClick: () -> Unit) {
        val currentTimestamp = System.currentTimeMillis()
        val differenceFromLastClick = currentTimestamp - lastClickTimestamp
        // The timestamp is stored before onClick runs. With last=1000 and now=1400, the difference
        // of 400 is rejected.
        if (differenceFromLastClick >= debouncePeriod) {
            lastClickTimestamp = currentTimestamp
            onClick()
        } else {
            LogManager.d("TimePreventMultipleClick", "prevenuto click multiplo")
        }
    }

    override suspend fun suspendInvoke(onClick: suspend () -> Unit) {
        val currentTimestamp = System.currentTimeMillis()
        val differenceFromLastClick = currentTimestamp - lastClickTimestamp
        if (differenceFromLastClick >= debouncePeriod) {
            lastClickTimestamp = currentTimestamp
            onClick()
        }
    }
}
