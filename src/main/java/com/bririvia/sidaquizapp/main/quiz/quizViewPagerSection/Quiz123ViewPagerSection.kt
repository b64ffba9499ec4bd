/*
 * Renders a horizontally paged quiz where each page stacks a quiz image, the question text with
 * optional speech, the answer buttons and an expandable comment. Sizes are fractions of sizePager,
 * and the viewModel supplies per-page state through getViewState plus shared image, text and
 * comment data. When enableCustomDetector() is true, the pager's own scrolling is off, drags add
 * their horizontal distance to swipeLenghtX, and swipeEndQuiz decides the page change on release.
 * The heights of the image, text, spacers and collapsed comment are subtracted from the page
 * height, and the answer buttons get what remains.
 */
package com.bririvia.sidaquizapp.main.quiz.quizViewPagerSection

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import com.bririvia.sidaquizapp.composeutility.misure.getMaxScreenInfo
import com.bririvia.sidaquizapp.main.quiz.commonCompose.BottomCommentoQuizEspandibile
import com.bririvia.sidaquizapp.main.quiz.commonCompose.DimensioniCommento
import com.bririvia.sidaquizapp.main.quiz.commonCompose.QuizNumberAndImage
import com.bririvia.sidaquizapp.main.quiz.commonCompose.QuizTextAndSpeechSingleMode
import com.bririvia.sidaquizapp.main.quiz.buttonRisposte.ButtonSectionMultiple
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel

@Composable
fun Quiz123ViewPagerSection(
    pagerState: PagerState,
    sizePager: ComponentInfo,
    viewModel: CompilazioneSchedaViewModel,
) {
    val modifierPager =
        Modifier
            .height(sizePager.height)

    // userScrollEnabled and the drag detector are driven by the same flag, so exactly one of the
    // two handles horizontal swipes at a time.
    HorizontalPager(
        state = pagerState,
        modifier = modifierPager
            .pointerInput(
                viewModel.enableCustomDetector()
            ) {
                // Drag deltas are in pixels and are summed across the gesture. onDragEnd passes
                // the pager width as a plain dp number.
                detectDragGestures(
                    onDrag = { _, dragAmount ->
                        viewModel.swipeLenghtX += dragAmount.x
                    },
                    onDragEnd = {
                        viewModel.swipeEndQuiz(
                            widthPager = sizePager.width.value,
                        )
                    }
                )
            },
        userScrollEnabled = !viewModel.enableCustomDetector(),
    ) { pagerViewIndex ->
        val viewState = viewModel.getViewState(pagerViewIndex)
        // swipeQuiz runs during composition, and only for the page equal to currentPage, so it
        // fires again on every recomposition of that page.
        if (pagerViewIndex == pagerState.currentPage) {
            viewModel.swipeQuiz(pagerViewIndex)
        }
        Column(
            modifier = Modifier
                .padding(
                    horizontal = sizePager.getScaleWidth(0.05f)
                ),//box esterno che contiene quiz, domanda, e risposte, le risposte dipendono dal numero
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These aliases point to the same ComponentInfo and view model, so no values are
            // copied.
            val column3Quiz = sizePager
            val viewmodel = viewModel
            // The image block takes 70% of the width and 28% of the height.
            val quizNumberAndImageDimensions =
                column3Quiz.scaleSize(
                    widthScale = 0.7f,
                    heightScale = 0.28f
                )

            // This gap is used twice, above and below the question text.
            val spaceBetweenQuizTextAndAnswerHeightDimension = column3Quiz.height * 0.03f

            val quizTextSpeechDimension =
                column3Quiz.getScaleHeight(0.13f)

            // A sized comment region is built only for three-answer quizzes, with a 40% expanded
            // height and a font scaled to the page height. Other answer counts use
            // DimensioniCommento's defaults.
            val quizCommentofullTextRegion =
                if (viewmodel.answerNumber == 3) {
                    DimensioniCommento(
                        sizeEspanso = column3Quiz.scaleSize(heightScale = 0.4f),
                        fontSize = ProportionalCommentText.adaptFontSizeFromHeight(column3Quiz.height.value),
                        padding = 5.dp,
                    )
                } else {
                    DimensioniCommento()
                }


            // altezza rimanente per la sezione delle risposte
            val buttonSectionHeightScroll =
                column3Quiz.height - quizNumberAndImageDimensions.height - quizTextSpeechDimension - spaceBetweenQuizTextAndAnswerHeightDimension * 2 - quizCommentofullTextRegion.heightAndPaddingChiuso - 5.dp


            // With a 600dp page, the answer area gets 600 − 168 − 78 − 2×18 − 5 = 313dp, minus the
            // collapsed comment height.
            QuizNumberAndImage(
                stringaQuizCorrente = viewState.stringaQuizCorrente,
                componentInfo = quizNumberAndImageDimensions,
                isLoading = viewmodel.isLoadingQuizImage,
                blurrerImageData = viewmodel.blurrerImageData,
                refreshQuizImage = viewmodel::refreshQuizImage
            )


            Spacer(modifier = Modifier.height(spaceBetweenQuizTextAndAnswerHeightDimension))


            QuizTextAndSpeechSingleMode(
                quizState = viewState,
                width = column3Quiz.getScaleWidth(0.8f),
                height = quizTextSpeechDimension,
                fontSize = ProportionalQuizText.adaptFontSizeFromHeight(column3Quiz.height.value),
                quizTextData = viewmodel.quizTextAndSpeechData,
                showAudio = viewmodel.leggoQuiz()
            )


            Spacer(modifier = Modifier.height(spaceBetweenQuizTextAndAnswerHeightDimension))
            //button actionbuttonrow contiene sia commento sia bottoni azione
            BoxWithConstraints {
                // The button width comes from getMaxScreenInfo rather than from sizePager.
                val info = getMaxScreenInfo(isSystemInDarkTheme())
                // This is the same font-size formula used for the question text, so answers and
                // question match.
                val textLength = ProportionalQuizText.adaptFontSizeFromHeight(sizePager.height.value)
                ButtonSectionMultiple(
                    quizState = viewState,
                    viewModel = viewmodel,
                    fontSize = textLength,
                    height = buttonSectionHeightScroll,
                    width = info.width
                )
                // It is declared after the buttons inside the box, so it is drawn on top of them
                // when expanded.
                BottomCommentoQuizEspandibile(
                    quizCommentofullTextRegion,
                    viewmodel.composableCommento
                )
            }
        }
    }
}
