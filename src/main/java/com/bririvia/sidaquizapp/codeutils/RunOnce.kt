package com.bririvia.sidaquizapp.codeutils

import com.bririvia.sidaquizapp.shared.logger.LogManager

/* This class allows you to run a piece of code only once.
 * This will return a class that has a function "call" to run the block of code.
 * ex: RunOnce().call { //block of code }.
 * if you want to reset the run once, call reset() */
class RunOnce(private var alreadyCalled: Boolean = false) {

    fun call(method: () -> Unit) {
        if (!alreadyCalled) {
            LogManager.d("RunOnce", "call method")
            method()
            // The flag is set only after the block returns, so a block that throws leaves it unset
            // and the next call runs it again.
            alreadyCalled = true
        }
    }

    suspend fun callSuspend(method: suspend () -> Unit) {
        if (!alreadyCalled) {
            LogManager.d("RunOnce", "call method")
            method()
            alreadyCalled = true
        }
    }

    /**
     * Lets the next call or callSuspend run its block again.
     */
    fun reset() {
        alreadyCalled = false
    }

}
