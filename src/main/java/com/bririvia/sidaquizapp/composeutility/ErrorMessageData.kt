/*
 * Carries the texts and button settings for an error screen, and exposes the button title and
 * action by reading them from its ButtonProperties.
 */
package com.bririvia.sidaquizapp.composeutility

data class ErrorMessageData (val title: String = "ATTENZIONE!", val message: String = "",
                             val buttonProperties: ButtonProperties = ButtonProperties()){


    /**
     * Lets callers pass the button title and action directly. The default empty titleButton means
     * FullMessageScreen shows no button.
     */
    constructor(title: String = "ATTENZIONE!", message: String = "", titleButton: String = "",
                onAction: () -> Unit = {}) :
            this(
                title = title,
                message = message,
                buttonProperties = ButtonProperties(
                titleButton = titleButton,
                onAction = onAction)
            )

    val titleButton: String
        get() = buttonProperties.titleButton

    val onAction: () -> Unit
        get() = buttonProperties.onAction
}
