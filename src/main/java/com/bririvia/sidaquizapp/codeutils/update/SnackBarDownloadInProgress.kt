/*
 * Draws a snackbar that reports update download progress from one SnackBarUpdateData. The inner
 * composable builds the card with the message and, while a download runs, a circular percentage
 * indicator. The outer composable fades that card in and out according to the isShow flag and
 * centres it horizontally.
 */
package com.bririvia.sidaquizapp.codeutils.update

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.main.quiz.utils.CircularProgressbarPercentage
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.snackbarColor
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Reads only message, isDownloading and percentage; visibility is handled by the animated wrapper
 * below.
 */
@Composable
fun SnackBarDownloadInProgress(snackBarUpdateData: SnackBarUpdateData){
  // The card takes 90% of the parent's width, so it needs a centring parent to avoid hugging the
  // start edge.
  Card(
    modifier = Modifier
      .fillMaxWidth(0.9f)
      .wrapContentHeight()
      .padding(bottom = 10.dp),
    shape = RoundedCornerShape(8.dp),
    backgroundColor = snackbarColor,
    contentColor = testoDark,
    border = BorderStroke(0.7.dp, bordiCampi)
  ) {
    //Row dove sono presenti il testo e la progressbar
    Row(
      modifier = Modifier
        .padding(10.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = snackBarUpdateData.message,
        style = MaterialTheme.typography.subtitle1
      )
      // The indicator is only composed while isDownloading is true, so the same card can show a
      // plain text message once the download ends.
      if (snackBarUpdateData.isDownloading) {
        CircularProgressbarPercentage(
          snackBarUpdateData.percentage,
          size = 35.dp,
          strokeWidth = 3.dp,
          color = testoDark, backgroundColor = testoDark.copy(alpha = 0.4f)
        )
      }
    }
  }
}



/**
 * Recomposing with isShow false plays the 500 ms fade-out before the card leaves the composition.
 */
@Composable
fun AnimatedSnackbarDownloadInProgress(snackBarUpdateData: SnackBarUpdateData) {
  AnimatedVisibility(
    visible = snackBarUpdateData.isShow,
    enter = fadeIn(animationSpec = tween(durationMillis = 500)),
    exit = fadeOut(animationSpec = tween(durationMillis = 500)),
  ) {
    // The full-width Box centres the 90%-wide card, leaving about 5% of margin on each side.
    Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
          ) {
      SnackBarDownloadInProgress(snackBarUpdateData)
    }
  }
}
