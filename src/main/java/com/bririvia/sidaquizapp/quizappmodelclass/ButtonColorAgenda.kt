package com.bririvia.sidaquizapp.quizappmodelclass

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.ui.theme.BluePrincipale

/**
 * Every colour defaults to BluePrincipale and the button starts disabled with empty text until a
 * state is applied.
 */
data class ButtonColorAgenda(
    var textColor:Color = BluePrincipale,
    var backgroundColor:Color = BluePrincipale,
    var borderColor:Color = BluePrincipale,
    var buttonText:String = "",
    var buttonEnabled:Boolean = false
)
