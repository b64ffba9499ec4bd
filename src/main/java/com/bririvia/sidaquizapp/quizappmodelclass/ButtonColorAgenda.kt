package com.bririvia.sidaquizapp.quizappmodelclass

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale

/**
 * Every colour defaults to bluePrincipale and the button starts disabled with empty text until a
 * state is applied.
 */
data class ButtonColorAgenda(
    var textColor:Color = bluePrincipale,
    var backgroundColor:Color = bluePrincipale,
    var borderColor:Color = bluePrincipale,
    var buttonText:String = "",
    var buttonEnabled:Boolean = false
)
