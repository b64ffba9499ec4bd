/*
 * Lays out a quiz screen as a horizontal pager of question pages stacked above a fixed 60dp strip
 * of answer buttons. Every size inside a page is a fraction of the pager area, which is the full
 * width and the height minus that strip. When the view model's custom detector is on, the pager's
 * own scrolling is disabled and drag distances go to the view model, which decides the page change
 * when the drag ends. Composing the current page also reports its index to the view model through
 * swipeQuiz.
 */
package com.bririvia.sidaquizapp.main.quiz.quizViewPagerSection

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalCommentText
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalQuizText
import com.bririvia.sidaquizapp.main.quiz.buttonRisposte.QuizButtonSectionVF
import com.bririvia.sidaquizapp.main.quiz.commonCompose.BottomCommentoQuizEspandibile
import com.bririvia.sidaquizapp.main.quiz.commonCompose.DimensioniCommento
import com.bririvia.sidaquizapp.main.quiz.commonCompose.QuizNumberAndImage
import com.bririvia.sidaquizapp.main.quiz.commonCompose.QuizTextAndSpeechDoubleMode
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel

@Composable
fun QuizViewPagerSectionVF(
    pagerState: PagerState,
    info: ComponentInfo,
    viewModel: CompilazioneSchedaViewModel
){
    val headerHeight = 60.dp
    // Only the height shrinks: an 800dp-tall screen gives a 740dp pager, leaving room for the
    // button strip below.
    val sizePager = ComponentInfo(info.width, info.height - headerHeight, isDarkMode = info.isDarkMode)
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .height(sizePager.height)
                .pointerInput(viewModel.enableCustomDetector()) {
                    // Horizontal deltas accumulate in swipeLenghtX during the drag; at the end
                    // swipeEndQuiz gets the pager width as a plain dp number to compare against.
                    detectDragGestures(
                        onDragEnd = {
                            viewModel.swipeEndQuiz(sizePager.width.value)
                        },
                        onDrag = { change, offset ->
                            viewModel.swipeLenghtX += offset.x
                        }
                    )
                },
            userScrollEnabled = !viewModel.enableCustomDetector(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            val viewState = viewModel.getViewState(page)
            // The pager also composes nearby pages, so only the visible one reports; this runs
            // during composition and can repeat on each recomposition.
            if (page == pagerState.currentPage) {
                viewModel.swipeQuiz(page)
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = sizePager.width * .05f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a 740dp pager: image 244.2dp tall, text 399.6dp, spacer 7.4dp, speech
                // 88.8dp, comment 259dp.
                val quizImageSize = sizePager.scaleSize(widthScale = .70f, heightScale = .33f)
                val quizTextSize = sizePager.scaleSize(widthScale = .95f, heightScale = .54f)
                val spacerNumberEdImagePagerHeight = sizePager.height * .01f
                val quizSpeechSize = sizePager.scaleSize(widthScale = .90f, heightScale = .12f)
                val commentSize = sizePager.scaleSize(widthScale = .90f, heightScale = .35f)
                QuizNumberAndImage(
                    viewState.stringaQuizCorrente,
                    quizImageSize,
                    viewModel.isLoadingQuizImage,
                    viewModel.blurrerImageData,
                    refreshQuizImage = {
                        viewModel.refreshQuizImage()
                    }
                )
                Spacer(Modifier.height(spacerNumberEdImagePagerHeight))
                // Text and speech share this box, sized to their sum plus one spacer, e.g. 399.6 +
                // 7.4 + 88.8 = 495.8dp, with 10dp of inner bottom padding.
                Box (modifier = Modifier
                    .height(quizTextSize.height + spacerNumberEdImagePagerHeight + quizSpeechSize.height)
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                    contentAlignment = Alignment.TopStart) {
                    QuizTextAndSpeechDoubleMode(
                        viewState,
                        quizTextSize,
                        viewModel.quizTextAndSpeechData,
                        ProportionalQuizText.adaptFontSizeFromHeight(sizePager.height.value),
                        viewModel.leggoQuiz()
                    )
                    // The comment is drawn in the same box after the text, so it overlays it, and
                    // only when the view model provides one.
                    if(viewModel.composableCommento != null){
                        BottomCommentoQuizEspandibile(DimensioniCommento(commentSize, fontSize = ProportionalCommentText.adaptFontSizeFromHeight(sizePager.height.value), padding = 0.dp), viewModel.composableCommento)
                    }
                }

            }
        }
        // Fixed-height column under the pager, taking exactly the 60dp subtracted above.
        Column(
            modifier = Modifier
                .height(headerHeight)
        ) {
            // The 10dp goes below the buttons, so the buttons get 50dp.
            val spazioSingoloBottomButton = 10.dp
            QuizButtonSectionVF(
                modifier = Modifier
                    .height(headerHeight - spazioSingoloBottomButton)
                    .padding(horizontal = info.width * .05f),
                buttonColorRisposte = viewModel.buttonsColor,
                selected = viewModel.possoRispondere(),
                storeRisposta = { numero -> viewModel.storeRisposta(numero) }
            )
            Spacer(modifier = Modifier.height(spazioSingoloBottomButton))
        }
    }
}
