/*
 * Draws a true/false answer row for the quiz. QuizButtonSectionVF lays out two ButtonDoubleMode
 * cells labelled V and F, coloured from ButtonColorRisposte, and turns a tap into a call to
 * storeRisposta with the matching EERispostaVF value. Both cells get the same selected flag, so
 * they switch together between a clickable Button and a plain Surface that shows only the colour
 * and label.
 */
package com.bririvia.sidaquizapp.main.quiz.buttonRisposte

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF

private const val heightLimit = 750
private const val widthLimit = 400

/**
 * Bottom section for the quiz section with possible answers
 */
@Composable
fun QuizButtonSectionVF(
    modifier: Modifier = Modifier,
    buttonColorRisposte: ButtonColorRisposte,
    selected: Boolean,
    storeRisposta: (Int) -> Unit
) {
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each cell passes the value of its EERispostaVF constant, not its label, so storeRisposta
        // receives the Int that the enum defines.
        ButtonDoubleMode(
            textButton = "V",
            color = buttonColorRisposte.trueButtonColor,
            selected = selected,
            onClickAction = {storeRisposta(EERispostaVF.VERO.value)}
        )
        // Both buttons have weight 1 and this spacer has weight 0.1, so the row's width splits
        // into shares of 1/2.1: about 47.6% for each button and 4.8% for the gap.
        Spacer(modifier = Modifier.weight(0.1f))
        ButtonDoubleMode(
            textButton = "F",
            color = buttonColorRisposte.falseButtonColor,
            selected = selected,
            onClickAction = {storeRisposta(EERispostaVF.FALSO.value)}
        )
    }
}

@Composable
fun RowScope.ButtonDoubleMode(
    textButton: String,
    color: Color,
    selected: Boolean,
    onClickAction: () -> Unit
) {
    // weight comes from RowScope, which is why this composable is an extension on it and can only
    // be called inside a Row.
    val modifierButton = Modifier.weight(1f)
    val buttonShape = RoundedCornerShape(20.dp)
    val borderStroke = BorderStroke(-1.dp, color)
    val textStyle = TextStyle(
        color = Color.White,
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.SansSerif
    )

    // Only this branch handles clicks. When selected is false, onClickAction is never attached and
    // taps do nothing.
    if (selected) {
        val colorButton = ButtonDefaults.buttonColors(backgroundColor = color)
        Button(
            modifier = modifierButton,
            onClick = onClickAction,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = buttonShape,
            border = borderStroke,
            colors = colorButton
        )
        {
            Text(
                text = textButton,
                style = textStyle,
            )
        }
    }

    else {
        // fillMaxHeight makes the Surface span the row's height, which the Button branch does not
        // ask for, so the two modes can differ in height.
        Surface(
            modifier = modifierButton.fillMaxHeight(),
            elevation = 0.dp,
            shape = buttonShape,
            color = color,
            border = borderStroke,
        )
        {
            // Surface does not centre its content, so the Column centres the label in both
            // directions.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                Text(
                    text = textButton,
                    style = textStyle
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewQuizButtonSectionVF() {
    // The fixed 50 dp height, together with fillMaxHeight on the section, gives the row a bounded
    // height to fill. Passing selected as false previews the non-clickable Surface mode with
    // default colours.
    Column(
        modifier = Modifier.height(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        QuizButtonSectionVF(
            modifier = Modifier.fillMaxHeight(),
            buttonColorRisposte = ButtonColorRisposte(),
            selected = false,
            storeRisposta = {})
    }
}
