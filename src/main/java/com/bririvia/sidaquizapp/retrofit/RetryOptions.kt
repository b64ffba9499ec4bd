package com.bririvia.sidaquizapp.retrofit

import retrofit2.Response

/**
 * Options for retrying a network call
 * @property attemptsCall is the number of call attempts
 * @property forceServerLess forces working without the server
 * @property retryCondition decides whether a response is worth a retry
 */
data class RetryOptions<T> (
    val attemptsCall: Int = 1,
    val forceServerLess: Boolean = false,
    val retryCondition: ((Response<T>) -> Boolean)? = null
) {

    /**
     * Check if is worth to retry with the provided result
     * @param callRetval is the outcome of the call
     * @return the retry condition's result, or false if no condition is set
     */
    fun canIRetryCondition(callRetval: Response<T>): Boolean {

        // Assert if the condition handler was used, if positive does the configured resolution
        return if (retryCondition != null) {
            // Smart cast works because retryCondition is a val on this data class; the response is
            // passed as-is, so the condition alone decides whether a retry happens.
            retryCondition.invoke(callRetval)
        }
        else {
            // Without a condition no response ever triggers a retry, whatever attemptsCall says.
            false
        }
    }
}
