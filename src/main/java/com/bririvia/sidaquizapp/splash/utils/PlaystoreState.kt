/*
 * Stages of sending the user to the store for a mandatory update.
 */
package com.bririvia.sidaquizapp.splash.utils

enum class PlaystoreState {
    NotOpenedYet,
    IsOpened,
    AlreadyOpened
}
