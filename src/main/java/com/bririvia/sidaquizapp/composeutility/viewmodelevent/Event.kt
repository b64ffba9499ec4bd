package com.bririvia.sidaquizapp.composeutility.viewmodelevent

/**
 * Lets a value be consumed once, so a re-delivered event does not act twice.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T? get() {
        // No synchronization, so two threads may both see unhandled and both get the content.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
