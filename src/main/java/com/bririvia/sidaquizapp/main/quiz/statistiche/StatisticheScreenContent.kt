/*
 * Lays out the exam-sheet summary of the statistics screen as one column: a centered heading, a
 * bar chart and two lines of error averages. All of these read the same facSimili object held by
 * the view model. Every text is drawn in testoDark when isDarkMode is true and in black otherwise.
 * The chart height comes from screenHeight, so the caller controls how large the chart is relative
 * to the screen.
 */
package com.bririvia.sidaquizapp.main.quiz.statistiche

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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

import unnamed.BarChartFacSimiliCanvas

// Summary of the exam sheets: title, bar chart of the errors and the average error counts.
@Composable
internal fun StatisticheScreenContent(

    isDarkMode: Boolean,
    viewModel: StatisticheViewModel,
    screenHeight: Float

) {

            // Padding is asymmetric: 10 dp at the start, none at the end, and 15 dp above and
            // below. Children are centered horizontally unless a nested column overrides this.
            Column(
                modifier = Modifier.padding(start = 10.dp, end = 0.dp, top = 15.dp, bottom = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                androidx.compose.material.Text(
                    text = "Riepilogo schede d'esame",
                    color =  if (isDarkMode) {testoDark} else {Color.Black},
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(15.dp))

                // The height is a quarter of screenHeight, read as dp. For example, 800 gives
                // 200.dp. The chart and the two texts below read the same facSimili object in each
                // recomposition.
                BarChartFacSimiliCanvas(
                    viewModel.datiStatArgomentiEFacSimili.facSimili,
                    (screenHeight * 0.25f).dp,
                    isDarkMode
                 )

                Spacer(modifier = Modifier.height(15.dp))

                // This inner column fills the width and aligns its texts to the start, which
                // overrides the outer centering. Their TextAlign.Center only acts within each
                // text's own width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The number is appended by string concatenation, so it shows in its default
                    // toString form, without rounding or formatting.
                    androidx.compose.material.Text(
                        text =  "Media errori ultime 30 schede d'esame: " + viewModel.datiStatArgomentiEFacSimili.facSimili.mediaErrori50Error,
                        color = if (isDarkMode) {testoDark} else {Color.Black},
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                    )

                    androidx.compose.material.Text(
                        text =  "Media errori totale schede d'esame: " + viewModel.datiStatArgomentiEFacSimili.facSimili.erroriTotali,
                        color = if (isDarkMode) {testoDark} else {Color.Black},
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                    )
                }

                // Adds a small gap after the averages, before the outer column's 15 dp bottom
                // padding.
                Spacer(modifier = Modifier.height(5.dp))

            }//Column
    }//StatisticheScreenContent
