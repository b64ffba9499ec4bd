package com.bririvia.sidaquizapp.composeutility.keyboard

import android.view.KeyEvent

fun onEnterEvent(
    keyEvent: KeyEvent,
    onAction: () -> Unit
): Boolean {
    // Only KEYCODE_ENTER is matched, on any action (down or up), so onAction can run twice per
    // press; returning true marks the event consumed, false lets other handlers see it.
    return if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
        onAction.invoke()
        true
    }
    else
        false
}
