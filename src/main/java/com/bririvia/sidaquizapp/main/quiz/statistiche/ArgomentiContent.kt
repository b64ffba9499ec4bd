/*
 * A single column holding a centered title, the legend, and then one item plus a 10 dp spacer for
 * each topic in the model's argomenti, in list order. The list is read from the view model during
 * composition; when it is empty, only the title and the legend appear.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Card content of the statistics per topic: title, the legend of the two bars and one
 * ArgomentoStatItem (completion and correctness) for each topic the view model built from
 * GetStats2.
 */
@Composable
fun ArgomentiContent(
    isDarkMode: Boolean,
    model: StatisticheViewModel
) {
    Column(
        modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 15.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The colour is testoDark in dark mode and black otherwise.
        Text(
            text = "Statistiche per argomento",
            color = if (isDarkMode) testoDark else Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )

        // The legend comes before the items, so it explains the two bars of every item below it.
        LegendaStatistiche(isDarkMode = isDarkMode)

        // Every topic is composed at once in a plain Column rather than lazily, so a long list is
        // built in full.
        model.datiStatArgomentiEFacSimili.argomenti.forEach { argomento ->
            ArgomentoStatItem(
                statisticheArgomento = argomento,
                isDarkMode = isDarkMode
            )
            // The spacer follows every item, including the last one.
            Spacer(Modifier.height(10.dp))
        }
    }
}
