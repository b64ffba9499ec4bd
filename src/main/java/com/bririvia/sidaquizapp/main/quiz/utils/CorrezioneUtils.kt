/*
 * Builds the display values for correcting a quiz sheet, reading from the sheet held in
 * schedaCorrenteInfo: question and answer image URLs, the title, elapsed seconds and their text,
 * the pass/fail label, and chart slices of wrong answers. Only createChartData reaches the
 * database, turning the topic ids of wrong answers into descriptions through argomentiDbInterface.
 * No method keeps state between calls.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import androidx.compose.ui.graphics.Color
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao
import com.bririvia.sidaquizapp.main.quiz.model.QuizSbagliato
import com.bririvia.sidaquizapp.quizappmodelclass.ChartData
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.SchedaCorrenteInfo
import com.bririvia.sidaquizapp.shared.ImageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.graphColor1
import com.bririvia.sidaquizapp.ui.theme.graphColor2
import com.bririvia.sidaquizapp.ui.theme.graphColor3
import com.bririvia.sidaquizapp.ui.theme.graphColor4
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class CorrezioneUtils(var schedaCorrenteInfo : SchedaCorrenteInfo, var argomentiDbInterface: ArgomentoDao) {
    /**
     * Four colours, picked by rank in createChartData, which is why that method stops at four
     * topics.
     */
    val colorPalette: List<Color> = listOf(
        graphColor1, graphColor2, graphColor3, graphColor4)

    /**
     * A null image id, here and in getImmagineDomanda, becomes 0 before the URL is built with the
     * sheet's kid.
     */
    fun getImmagineRisposta(pageIndex: Int, answerIndex: Int) = ImageUtils.getUrlImage(schedaCorrenteInfo.getRispostaByPage(pageIndex, answerIndex).idImmagine ?: 0, kid = schedaCorrenteInfo.kid)


    fun getImmagineDomanda(index: Int) = ImageUtils.getUrlImage(schedaCorrenteInfo.getDomandaByPage(index).imageId ?: 0, kid = schedaCorrenteInfo.kid)


    fun getTotTimeScheda(dateStartScheda: ZonedDateTime): Long {
        // Time is taken in UTC and cut to whole seconds, and abs makes the order of the two times
        // irrelevant: start 10:00:00 and now 10:02:05.7 give 125.
        val now = ZonedDateTime.now(ZoneId.of("GMT+00:00")).truncatedTo(ChronoUnit.SECONDS)
        val diffTime = Duration.between(now, dateStartScheda).seconds
        return abs(diffTime)
    }

    fun getNomeScheda(): String {
        if(schedaCorrenteInfo.ggetTipoScheda() == EBookItem.SCHOOL_QUIZ)
            return "Correzione (${schedaCorrenteInfo.schedaCorrente.numgruppo})"
        else
            return "Correzione (${schedaCorrenteInfo.schedaCorrente.nomeGruppo}${schedaCorrenteInfo.schedaCorrente.numgruppo})"
    }

    /**
     * 3725 seconds gives 01' 02' 05'' with apici, otherwise 01h 02m 05s; under an hour the hour
     * field is dropped, so 125 gives 02m 05s.
     */
    fun convertSecondsToHoursMinutesAndSeconds(seconds: Long, timeSeparetor: ETimeSeparetor = ETimeSeparetor.ApiciOreMinutiSecondi): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        val textHour = if (timeSeparetor == ETimeSeparetor.ApiciOreMinutiSecondi) "'" else "h"
        val textMinutes = if (timeSeparetor == ETimeSeparetor.ApiciOreMinutiSecondi) "'" else "m"
        val textSeconds = if (timeSeparetor == ETimeSeparetor.ApiciOreMinutiSecondi) "''" else "s"

        return if (hours > 0) {
            String.format("%02d$textHour %02d$textMinutes %02d$textSeconds", hours, minutes, remainingSeconds)
        } else {
            String.format("%02d$textMinutes %02d$textSeconds", minutes, remainingSeconds)
        }
    }

    fun testoEsito(isIdoneo: Boolean): String = if(isIdoneo) "IDONEO" else "NON IDONEO"

    fun createChartData(quizSbagliati: List<QuizSbagliato>): List<ChartData> {
        val chartData = mutableListOf<ChartData>()
        if(quizSbagliati.isNotEmpty()) {
            LogManager.d("createChartData", quizSbagliati.toString())
            var index = 0
            // Topics are counted and sorted by count, and then at most four that resolve to a
            // description are kept; a topic with no record or a null descr is skipped without
            // using a colour, because index grows only when a slice is added.
            quizSbagliati.groupingBy { it.idArgomento }.eachCount().toList()
                .sortedByDescending { it.second } // cioè il numero di quante hanno un determinato idArgomento = key

                .forEach { (key, value) ->

                    if (index < 4) { //dopo 4 anche se ne cè uno in più lo ignoriamo
                        argomentiDbInterface.getArgomentoById(key)?.descr?.let {
                            chartData.add(
                                ChartData(
                                    value = value,
                                    color = colorPalette[index],
                                    legendItem = it
                                )
                            )
                            index++
                        }
                    }
                }
        }
        return chartData
    }
}
