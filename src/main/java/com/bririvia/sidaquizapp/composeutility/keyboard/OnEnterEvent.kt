package com.bririvia.sidaquizapp.composeutility.keyboard

import android.view.KeyEvent

fun onEnterEvent(
    keyEvent: KeyEvent,
    onAction: () -> Unit
): Boolean {
    // Only KEYCODE_ENTER is matched; onAction runs on the key-down only, so once per press;
    // returning true marks the event consumed, false lets other handlers see it.
    return if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) onAction.invoke()
        true
    }
    else
        false
}
