/*
 * Unregisters the wrapped back-press callback when its Compose disposable effect is disposed.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.runtime.DisposableEffectResult

class BackCallbackDisposable(private val backCallback: BackPressCallback) : DisposableEffectResult {
    override fun dispose() {
        backCallback.remove()
    }
}
