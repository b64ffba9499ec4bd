/*
 * Reports a video as enabled only when it exists and checked is true.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

fun Video?.isVideoAbilitato(): Boolean {
    if (this == null) {
        return false
    }

    return this.checked != null && this.checked!!
}
