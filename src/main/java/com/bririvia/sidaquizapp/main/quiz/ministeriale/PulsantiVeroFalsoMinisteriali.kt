/*
 * Draws a pair of true/false answer squares, V and F, and puts a hand-drawn X over the square of
 * the answer the user chose. PulsantiMinisteriali adds a caption above RowVeroFalsoMinisteriali.
 * That row gets each square's fill from ColorRispostaCorrettaVF, using the chosen answer and the
 * outcome, and the isRisposta helpers decide which square gets the cross. A tap sends the Int
 * value of VERO or FALSO through storeRisposta. The buttons hold no state, so the caller must
 * store the answer and recompose with the new vf before the cross moves.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.main.quiz.ministeriale.utils.ColorRispostaCorrettaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.EEsitoX
import com.bririvia.sidaquizapp.ui.theme.BluMinisteriale

/**
 * Shared body of V and F. The outer Box stacks the cross on top of the square because Crocetta is
 * added after it, and Crocetta needs this Box as its BoxScope.
 */
@Composable
private fun VeroFalsoMinisteriale(
    width: Dp = 60.dp,
    selected: Boolean,
    text: String,
    enabled:Boolean = true,
    clickable: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The letter scales with the square: 60.dp gives 60 / 1.3 ≈ 46.2 sp.
        val fontSize = (width.value / 1.3f).sp

        // Clickable squares get a rounded blue border and a click handler, and only these read
        // enabled. Non-clickable squares are a plain filled Box that ignores taps and enabled.
        if (clickable) {
            Surface(
                modifier = Modifier
                    .clickable(enabled = enabled, onClick = onClick),
                shape = RoundedCornerShape(4.dp),
                color = backgroundColor,
                border = BorderStroke(2.dp, BluMinisteriale)
            ) {
                Box(
                    modifier = Modifier.size(width),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        fontSize = fontSize,
                        fontWeight = FontWeight.W300
                    )
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .size(width)
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    fontSize = fontSize,
                    fontWeight = FontWeight.W300
                )
            }
        }

        // Drawn after the square so the X covers the letter.
        if (selected) {
            Crocetta(width)
        }
    }
}

@Composable
fun VeroMinisteriale(
    width: Dp = 60.dp,
    selected: Boolean,
    enabled:Boolean = true,
    clickable: Boolean = true,
    color: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    // Passes arguments by position, so their order must match VeroFalsoMinisteriale's parameter
    // list.
    VeroFalsoMinisteriale(width, selected, "V", enabled, clickable, color, onClick)
}

@Composable
fun FalsoMinisteriale(
    width: Dp = 60.dp,
    selected: Boolean,
    enabled: Boolean = true,
    clickable: Boolean = true,
    color: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    VeroFalsoMinisteriale(width, selected, "F", enabled, clickable, color, onClick)
}

/**
 * Draws an X of two diagonals in a width-sized square, centered in the caller's Box.
 */
@Composable
fun BoxScope.Crocetta(width: Dp) {
    // The stroke is width / 30, so 60.dp gives 2 dp. Each end is inset by one stroke width so the
    // line caps stay inside the canvas.
    Canvas(
        modifier = Modifier
            .align(Alignment.Center)
            .size(width),
        onDraw = {
            val strokeWidth = (width / 30f).toPx()
            // Disegna la diagonale sinistra
            drawLine(
                color = Color.Black,
                start = Offset(strokeWidth, strokeWidth),
                end = Offset(size.width - strokeWidth, size.height - strokeWidth),
                strokeWidth = strokeWidth
            )
            // Disegna la diagonale destra
            drawLine(
                color = Color.Black,
                start = Offset(strokeWidth, size.height - strokeWidth),
                end = Offset(size.width - strokeWidth, strokeWidth),
                strokeWidth = strokeWidth
            )
        })
}

/**
 * Design-time preview of a selected F square with the default width and no action.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCustomButton() {
    FalsoMinisteriale(
        selected = true,
        onClick = { }
    )
}

/**
 * A null answer gives false, so no square is crossed before the user answers.
 */
fun isRispostaUtenteVera(rispostaScelta: EERispostaVF?): Boolean {
    return (rispostaScelta != null && (rispostaScelta == EERispostaVF.VERO))
}

/**
 * Same as isRispostaUtenteVera, but for FALSO.
 */
fun isRispostaUtenteFalso(rispostaScelta: EERispostaVF?): Boolean {
    return (rispostaScelta != null && (rispostaScelta == EERispostaVF.FALSO))
}

/**
 * Full answer area, centered in all the space it gets. It always uses 60.dp squares and keeps them
 * clickable.
 */
@Composable
fun PulsantiMinisteriali(
    vf:EERispostaVF?,
    x: EEsitoX = EEsitoX.NONINIZIALIZZATO,
    storeRisposta:(Int) -> Unit
){
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(
            text = "Risposta",
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        )
        Spacer(modifier = Modifier.height(10.dp))
        RowVeroFalsoMinisteriali(
                modifier = Modifier.fillMaxWidth(),
                width = 60.dp,
                clickable = true,
                vf = vf,
                x = x,
                storeRisposta = storeRisposta)
    }
}

/**
 * Row of V then F. The storeRisposta default does nothing, so a caller can show a past answer
 * read-only by passing clickable = false.
 */
@Composable
fun RowVeroFalsoMinisteriali(
    modifier: Modifier = Modifier,
    width: Dp = 60.dp,
    clickable:Boolean = true,
    vf:EERispostaVF?,
    x: EEsitoX = EEsitoX.NONINIZIALIZZATO,
    storeRisposta: (Int) -> Unit = {}
){
    // spacedBy puts 10 dp between the two squares and centers the pair across the row's width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Computed on every recomposition from vf and x. Its vero and falso fields become the fill
        // colors of the two squares.
        val coloreRisposta = ColorRispostaCorrettaVF(rispostaUtenteVF = vf, esitoX = x).coloreRisposta

        // A tap reports EERispostaVF.VERO.value, not the enum, so the receiver must map the Int
        // back to an answer.
        VeroMinisteriale(
            width = width,
            selected = isRispostaUtenteVera(vf),
            clickable = clickable,
            color = coloreRisposta.vero,
            onClick = {storeRisposta(EERispostaVF.VERO.value)}
        )
        FalsoMinisteriale(
            width = width,
            selected = isRispostaUtenteFalso(vf),
            clickable = clickable,
            color = coloreRisposta.falso,
            onClick = {storeRisposta(EERispostaVF.FALSO.value)}
        )
    }
}

/**
 * Preview with VERO chosen and an uninitialized outcome, so the V square shows the cross.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPulsantiMinisteriali(){
    val vf = EERispostaVF.VERO
    val x = EEsitoX.NONINIZIALIZZATO
    PulsantiMinisteriali(
        vf = vf,
        x = x,
        storeRisposta = {}
    )
}
