/*
 * Holds a popup's title, body, subtitle and visibility. The companion factories build visible
 * popups titled "ATTENZIONE!", with the body taken from ErrorMessageUtils for an exception or from
 * a given warning.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.shared.ErrorMessageUtils

open class PopUpContent(
    var title: String = "",
    var content: String = "",
    var show: Boolean = false,
    var subtitle: String = ""
) {
    companion object {
        fun fromConnectionException(exception: Exception): PopUpContent {
            return PopUpContent(
                "ATTENZIONE!",
                ErrorMessageUtils(exception).generateConnectionErrorMessage(),
                true
            )
        }

        /**
         * Passes a new ServerLessModeException, so the text is whatever ErrorMessageUtils produces
         * for that exception.
         */
        fun generateConnectionError(): PopUpContent {
            return fromConnectionException(ServerLessModeException())
        }

        fun fromWarningMessage(message: String): PopUpContent {
            return PopUpContent(
                "ATTENZIONE!",
                message,
                true
            )
        }
    }
}
