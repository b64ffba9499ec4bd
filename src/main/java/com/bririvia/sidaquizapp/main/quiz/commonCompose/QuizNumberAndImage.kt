/*
 * Lays out a quiz header row with the current quiz label on the left, then the question image or a
 * loading indicator, with weighted spacers around it. The image slot is chosen in order: a spinner
 * while isLoading is true, a placeholder when urlImageToShow holds only digits, and otherwise a
 * Coil async load. That load hands its painter to the blur wrapper on success and offers a retry
 * through refreshQuizImage on error. Two previews render the row with a remote image: one stays
 * unblurred, and the other keeps its blur flag in remembered state.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.quiz.BlurrerImageData
import com.bririvia.sidaquizapp.main.quiz.CentralCircularProgressIndicator
import com.bririvia.sidaquizapp.main.quiz.ErrorQuestionImage
import com.bririvia.sidaquizapp.main.quiz.PlaceHolderQuestionImage
import com.bririvia.sidaquizapp.main.quiz.QuizImageWithBlur
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun QuizNumberAndImage(
    stringaQuizCorrente: String,
    componentInfo: ComponentInfo,
    isLoading: Boolean,
    blurrerImageData: BlurrerImageData,
    refreshQuizImage: () -> Unit
){
    // The image slot has no weight, so it is measured first, and the remaining width is split 1 :
    // 0.1 : 1.1 among the label and the two spacers. For example, 220dp left over gives the label
    // 100dp, the gap 10dp and the trailing spacer 110dp, which pushes the image left of centre.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringaQuizCorrente,
            modifier = Modifier.weight(1f, true),
            color = if (!componentInfo.isDarkMode) Color.Black else testoDark,
            fontSize = 10.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.weight(0.1f, true))

        // While loading, the spinner takes the image's place, so no URL or placeholder is read
        // until isLoading turns false.
        if(isLoading)
            CentralCircularProgressIndicator(componentInfo)
        else {
            // A purely numeric value refers to a placeholder image instead of a URL
            if (TextUtils.isDigitsOnly(blurrerImageData.urlImageToShow)) {
                PlaceHolderQuestionImage(
                    componentInfo = componentInfo,
                    placeHolder = blurrerImageData.urlImageToShow
                )
            } else {
                // The loading, success and error slots are subcomposed by Coil as the request
                // state changes, so only one of them is shown at a time.
                SubcomposeAsyncImage(
                    model = blurrerImageData.urlImageToShow,
                    contentDescription = "QuizNumberAndImage",
                    loading = {
                        CentralCircularProgressIndicator(componentInfo = componentInfo)
                    },
                    success = {
                        QuizImageWithBlur(
                            blurrerImageData = blurrerImageData,
                            painter = it.painter,
                            imageSize = componentInfo
                        )
                    },
                    error = {
                        ErrorQuestionImage(
                            componentInfo = componentInfo,
                            clickable = { refreshQuizImage() }
                        )
                    },
                    contentScale = ContentScale.Fit
                )
            }
        }

        Spacer(modifier = Modifier.weight(1.1f, true))
    }
}

@Preview
@Composable
fun PreviewQuizNumberAndImageVFNotBlurred(){
    // The callbacks are wrapped in remember so the same no-op instances are passed on every
    // recomposition of the preview.
    QuizNumberAndImage(
        stringaQuizCorrente = "10/30",
        componentInfo = ComponentInfo(
            width = 600.dp,
            height = 400.dp,
            isDarkMode = false
        ).scaleSize(0.7f, 0.35f),
        isLoading = false,
        blurrerImageData = BlurrerImageData(
            urlImageToShow = "https://cdn.pixabay.com/photo/2014/04/02/10/26/attention-303861_960_720.png",
            imageIsBlurred = false,
            unblur = remember{{}},
            enableImageFullScreen = remember{{_ -> }}
        ),
        refreshQuizImage = remember {{  }}
    )
}

@Preview
@Composable
fun PreviewQuizNumberAndImageVFBlurred(){
    // The unblur callback below flips this state, which recomposes the preview with imageIsBlurred
    // toggled, so the blur can be switched in interactive preview.
    val blurred : MutableState<Boolean> = remember{ mutableStateOf(true) }

    QuizNumberAndImage(
        stringaQuizCorrente = "10/30",
        componentInfo = ComponentInfo(
            width = 600.dp,
            height = 400.dp,
            isDarkMode = false
        ).scaleSize(0.7f, 0.35f),
        isLoading = false,
        blurrerImageData = BlurrerImageData(
            urlImageToShow = "https://cdn.pixabay.com/photo/2014/04/02/10/26/attention-303861_960_720.png",
            imageIsBlurred = blurred.value,
            unblur = remember{{ blurred.value = !blurred.value }},
            enableImageFullScreen = remember{{_ ->  }}
        ),
        refreshQuizImage = remember {{  }}
    )
}
