/*
 * Draws a bar chart of quiz results on a Compose Canvas: one bar per entry in
 * StatisticheFacSimili.yPuntiFacSimili, with each bar's height proportional to its yPoint and its
 * color taken from its esito. BarChartFacSimiliCanvas first computes the reserved left strip and
 * the bar width. It gets the vertical scale values from MetricaOrdinata and uses the largest one
 * as the top of the chart. axisMetric then draws the axes and labels, and the bars are drawn last.
 * Both labels and bars use calcolaOrdinataDaValore, so each label sits at the same height as a bar
 * of that value. The two previews render sample data in light mode.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.main.quiz.statistiche.MetricaOrdinata
import com.bririvia.sidaquizapp.main.quiz.statistiche.PointStatFacSimili
import com.bririvia.sidaquizapp.main.quiz.statistiche.StatisticheFacSimili
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.hexTestoDark
import com.bririvia.sidaquizapp.ui.theme.hexTestoLight
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun BarChartFacSimiliCanvas(statFacSimili: StatisticheFacSimili, height: Dp, isDarkMode: Boolean) {
    // Uses a framework Paint because nativeCanvas.drawText in axisMetric takes
    // android.graphics.Paint, not the Compose Paint.
    val paint = androidx.compose.ui.graphics.Paint().asFrameworkPaint().apply {
        isAntiAlias = true
        // The 35f text size is the same 35f used to reserve the left label strip in xOrigineAsse.
        textSize = 35f //non cambio lo spessore della stroke wight del testo
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        // The theme color value is converted to the Int that Paint.color takes.
        color = if(isDarkMode) hexTestoDark.toInt() else hexTestoLight.toInt()
    }

    /*
     * composable disegna qq nello spazio di un rettangolo
     * */
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(height)
        .padding(10.dp)
    ) {

        //margine usato per moltiplicare il margine destro e superiore solo dell'asse del grafico
        val margin = 2f
        // spazio a sinistra riservato alle etichette dell'asse verticale (testo da 35f)
        val xOrigineAsse = 35f / margin + 35f + margin
        // The space right of the axis is split into 61 equal slots, and each bar is one slot wide
        // with a one-slot gap before it. With 30 points, the last bar (i = 29) starts at origin +
        // 59·r and ends at 60·r.
        val raggioBarra = (size.width - xOrigineAsse) / 61
        // The scale values come from the same points that are drawn as bars, so the largest label
        // is also the chart's top value.
        val metricaOrdinata = MetricaOrdinata(statFacSimili.yPuntiFacSimili).calcolaMetrica()
        val ordinataMaxValue = metricaOrdinata.max()

        // Axes and labels are drawn before the bars, so the bars paint over them where they
        // overlap.
        axisMetric(
            pointOffset = 15f,
            paint = paint,
            metricaOrdinata = metricaOrdinata,
            xOrigineAsse = xOrigineAsse,
            ordinataMaxValue = ordinataMaxValue,
            isDarkMode = isDarkMode
        )

        statFacSimili.yPuntiFacSimili.forEachIndexed { i, simili ->

            val ordinataCorrente = simili.yPoint.toInt()
            // Converts the integer part of yPoint to a y coordinate; the bar's height then runs
            // from that point down to just above the horizontal axis.
            val ordinata = calcolaOrdinataDaValore(ordinataMaxValue, size.height, ordinataCorrente)

            //disegna le barre dalla loro base fino al raggiungimento l'altezza capita del gradiente
            drawRect(
                color = simili.esito,
                topLeft = Offset(xOrigineAsse + raggioBarra + i * 2 * raggioBarra, ordinata),
                size = Size(raggioBarra, size.height - ordinata - margin/*non è più il margine in questo caso; serve per far aderire la fine della barra con i numeri dell'asse*/)
            )
        }
    }
}

/**
 * Maps a value linearly, with 0 at canvasH (the bottom) and maxValue at 0 (the top). For example,
 * with canvasH = 500 and maxValue = 10, the value 5 gives 500 − 5·500/10 = 250.
 */
fun DrawScope.calcolaOrdinataDaValore(maxValue: Int, canvasH: Float, valoreCorrente: Int): Float = (canvasH - (if (valoreCorrente == 0) 0.03f /* 0.03 al valore 0 così da non far scomparire la barra e vedere che comunque c'è*/ else valoreCorrente.toFloat()) * canvasH / maxValue)

/**
 * Draws the Y axis at xOrigineAsse and the X axis along the bottom edge, plus one text label for
 * each scale value.
 */
private fun DrawScope.axisMetric(pointOffset: Float, paint: Paint, metricaOrdinata: List<Int>, xOrigineAsse: Float, ordinataMaxValue: Int, isDarkMode: Boolean) {
    //disegna assi X e Y
    drawLine(
        color = if(isDarkMode) testoDark else Color.Black,
        strokeWidth = 4f,
        start = Offset(xOrigineAsse, 0f),
        end = Offset(xOrigineAsse, size.height + 2)
    )
    // The horizontal axis runs from the origin to the full canvas width at y = size.height.
    drawLine(
        color = if(isDarkMode) testoDark else Color.Black,
        strokeWidth = 4f,
        start = Offset(xOrigineAsse, size.height),
        end = Offset(size.width, size.height)
    )

    //disegna metrica verticale
    metricaOrdinata.forEach { valoreMetrica ->

        drawContext.canvas.nativeCanvas.drawText(
            valoreMetrica.toString(),
            if (valoreMetrica < 10) 20f else 0f, //se la metrica ha una singola cifra, va scalata di una posizione a sx
            calcolaOrdinataDaValore(ordinataMaxValue, size.height, valoreMetrica) + pointOffset,
            paint
        )
    }

}

@Preview
@Composable
fun PreviewGraph1Sheet() {

    // Sample with three bars, one of them zero, to show how a zero value is drawn.
    val statFacSimili = StatisticheFacSimili(
        mediaErrori50Error = 0,
        erroriTotali = 0,
        mutableListOf(
            PointStatFacSimili(2f, corretto),
            PointStatFacSimili(0f, corretto),
            PointStatFacSimili(2f, corretto)
        )
    )

    BarChartFacSimiliCanvas(statFacSimili, 250.dp, false)
}

@Preview
@Composable
fun PreviewGraph() {

    // Sample with 30 points, which fill the 61-slot layout, and a maximum of 10.
    val statFacSimili = StatisticheFacSimili(
        mediaErrori50Error = 0,
        erroriTotali = 0,
        mutableListOf(
            PointStatFacSimili(4f, corretto),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, corretto),
            PointStatFacSimili(3f, corretto),
            PointStatFacSimili(0f, corretto),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(3f, corretto),
            PointStatFacSimili(8f, sbagliato),
            PointStatFacSimili(2f, corretto),
            PointStatFacSimili(3f, corretto),
            PointStatFacSimili(2f, corretto),
            PointStatFacSimili(8f, sbagliato),
            PointStatFacSimili(10f, sbagliato),
            PointStatFacSimili(8f, sbagliato),
            PointStatFacSimili(7f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(4f, corretto),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, corretto),
            PointStatFacSimili(3f, corretto),
            PointStatFacSimili(2f, corretto),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(5f, sbagliato),
            PointStatFacSimili(10f, sbagliato)
        )
    )

    BarChartFacSimiliCanvas(statFacSimili, 250.dp, false)
}
