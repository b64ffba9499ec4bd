package com.bririvia.sidaquizapp.codeutils.extensions

// Calls action with the previous element (null for the first one) and the current element
inline fun <T> Iterable<T>.forEachCurrentPrevious(action: (prev: T?, curr: T) -> Unit) {
    // elementAtOrNull on an Iterable that is not a List walks from the start each time, so this is
    // quadratic there.
    forEachIndexed { index, item ->
        action(elementAtOrNull(index - 1), item)
    }
}
