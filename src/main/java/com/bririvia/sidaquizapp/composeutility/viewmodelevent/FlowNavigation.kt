/*
 * Exposes a read-only shared flow that delivers each value sent through navigate.
 */
package com.bririvia.sidaquizapp.composeutility.viewmodelevent

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class FlowNavigation<T> {
    private val _readyToNavigate = MutableSharedFlow<T>()
    val readyToNavigate: SharedFlow<T> = _readyToNavigate

    suspend fun navigate(value: T) {
        // Default shared flow has no replay, so values emitted while nobody collects are lost.
        _readyToNavigate.emit(value)
    }
}
