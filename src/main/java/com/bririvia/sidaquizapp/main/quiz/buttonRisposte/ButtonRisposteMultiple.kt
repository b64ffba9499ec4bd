/*
 * Renders the multiple-choice answers of a quiz screen with Jetpack Compose. ButtonSectionMultiple
 * splits the given height among the answers and emits one AnswerSingleMode row for each entry of
 * the quiz state's answer list. Each row shows an optional thumbnail, the answer text through
 * TextWithFade, an optional error icon and a square label built by ButtonAnswerSingleMode. Data
 * flows down from QuizViewState and CompilazioneSchedaViewModel, and taps on the image, the error
 * icon, an annotated word or the button go back to the view model. TextWithFade keeps its own
 * remembered font size, which it lowers while the text overflows, and a fade strip that hints at
 * scrollable text.
 */
package com.bririvia.sidaquizapp.main.quiz.buttonRisposte

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.QuizViewState
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.RispostaQuiz
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.quizappmodelclass.ERispostaABCD
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun ButtonSectionMultiple(
    quizState: QuizViewState,
    viewModel: CompilazioneSchedaViewModel,
    fontSize: TextUnit,
    isDarkMode: Boolean = isSystemInDarkTheme(),
    height: Dp,
    width: Dp
) {
    // With exactly three answers the labels are the digits 1, 2 and 3. Otherwise each label is
    // ERispostaABCD.fromInt(index) turned into a string.
    val is123 = viewModel.answerCount == 3
    // The row height is divided by answerNumber, not by the size of elencoRisposte. For example,
    // 400dp with answerNumber 4 gives 100dp per row.
    val heightSingleAnswer = height / viewModel.answerNumber
    // The list is fixed to the given height, so rows that do not fit scroll inside it.
    LazyColumn(
        modifier = Modifier.height(height)
    ) {
        // The index is the position in elencoRisposte and is reused for the error-image lookup,
        // the button colour and storeRisposta. The list order must therefore match the view
        // model's indexing.
        itemsIndexed(items = quizState.elencoRisposte) { index, quiz ->
            AnswerSingleMode(
                isDarkMode = isDarkMode,
                risposta = quiz,
                fontSize = fontSize,
                index = index,
                viewModel = viewModel,
                elencoRisposteConErroreImage = quizState.elencoRisposteConErroreImage,
                textButton = if (is123) (index + 1).toString() else ERispostaABCD.fromInt(index)
                    .toString(),
                sizeComponent = ComponentInfo(
                    width = width,
                    height = heightSingleAnswer
                )
            )
        }
    }
}

@Composable
fun TextWithFade(
    testoQuiz: AnnotatedString,
    sizeQuizText: ComponentInfo,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit,
    createAndShowDictionaryPopUp: (AnnotatedString.Range<String>) -> Unit,
    isDepennato: Boolean = false
) {
    // This one scroll state drives the text's verticalScroll and is also read by the fade logic
    // through value and maxValue.
    val scrollState = rememberScrollState()
    var showTextFade by remember {
        mutableStateOf(false)
    }
    // Remembered without keys, so a new fontSize argument does not reset the shrunk size while
    // this composable stays in composition.
    var fontResize by remember { mutableStateOf(fontSize) }
    // Fixed at first composition from sizeQuizText.isDarkMode, and reused for the strike line.
    var textColor by remember {
        mutableStateOf(if (sizeQuizText.isDarkMode) testoDark else Color.Black)
    }
    // The strike-through is one diagonal line from the top-right to the bottom-left corner of the
    // box, 5px wide, in the text colour.
    val modifierDepennato = if (isDepennato)
        Modifier
            .drawBehind {
                val width = this.size.width
                val height = this.size.height
                drawLine(
                    color = textColor,
                    start = Offset(x = width, y = 0f),
                    end = Offset(x = 0F, y = height),
                    strokeWidth = 5f
                )
            }
    else
        Modifier
    // BoxWithConstraints exposes the constraints that onTextLayout compares the measured text
    // against. heightIn caps the box at the height it was given.
    BoxWithConstraints(
        modifier = Modifier
            .heightIn(
                max = sizeQuizText.height
            )
            .then(modifierDepennato)
    ) {
        ClickableText(
            modifier = Modifier
                .width(sizeQuizText.width)
                .verticalScroll(scrollState),
            text = testoQuiz,
            style = TextStyle(
                color = textColor,
                fontSize = fontResize,
                fontFamily = FontFamily.SansSerif,
                textAlign = textAlign
            ),
            onTextLayout = { textLayoutResult ->
                val width = textLayoutResult.size.width
                // Shrink the font one step at a time while the text overflows, down to 12sp
                if (width > constraints.maxWidth || textLayoutResult.size.height > constraints.maxHeight) {
                    // Each step changes state, which recomposes and lays the text out again, so
                    // onTextLayout runs again until the text fits or the floor is reached.
                    // Starting at 18sp, an overflowing text goes to 17, then 16, and so on down to
                    // 12sp.
                    if (fontResize > 12.sp)
                        fontResize = fontResize.value.minus(1f).sp
                }
                if (scrollState.maxValue != 0) {
                    // The fade is wanted only for scrollable text of more than three lines. When
                    // maxValue is 0 the flag keeps its previous value, but the check further down
                    // also requires maxValue to be nonzero.
                    showTextFade = if (textLayoutResult.lineCount <= 3) {
                        false
                    } else {
                        true
                    }
                }
            },

            onClick = { offset ->
                testoQuiz.getStringAnnotations(offset, offset).firstOrNull()?.also {
                    // Only the first string annotation at the tapped character offset is used.
                    // Taps on text without an annotation do nothing.
                    LogManager.d("Annotation", it.item)
                    createAndShowDictionaryPopUp(it)
                }
            }
        )
        // This 35dp gradient strip overlays the text inside the box.
        if (showTextFade && scrollState.maxValue != 0) {
            Spacer(
                modifier = Modifier
                    .height(35.dp)
                    .width(sizeQuizText.width)
                    .background(
                        brush = Brush.verticalGradient(
                            when (scrollState.value == scrollState.maxValue) {
                                // Once scrolled to the end, the gradient runs from the background
                                // to transparent and sits at the top to hint at text above.
                                // Otherwise it fades into the background at the bottom.
                                true -> listOf(
                                    MaterialTheme.colors.background,
                                    Color.Transparent
                                )

                                false -> listOf(
                                    Color.Transparent,
                                    MaterialTheme.colors.background
                                )
                            }
                        )
                    ).align(
                        when (scrollState.value == scrollState.maxValue && scrollState.maxValue != 0) {
                            true -> Alignment.TopCenter
                            false -> Alignment.BottomCenter
                        }
                    )
            )

        }
    }
}

@Composable
fun AnswerSingleMode(
    isDarkMode: Boolean,
    risposta: RispostaQuiz,
    fontSize: TextUnit,
    index: Int,
    viewModel: CompilazioneSchedaViewModel,
    elencoRisposteConErroreImage: List<Int>?,
    textButton: String,
    sizeComponent: ComponentInfo
) {
    // The gap is taken off the slot height and then applied again as bottom padding. For a 100dp
    // slot the row is 96dp and its content area 92dp, while the text is still given 96dp.
    val answerGap = 4.dp
    val height = sizeComponent.height.minus(answerGap)
    Row(
        modifier = Modifier
            .then(
                other = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .padding(bottom = answerGap)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A drawable resource id. A null list gives 0, which means no error icon.
        val errorImage = elencoRisposteConErroreImage?.get(index) ?: 0
        // Row widths are fractions of sizeComponent.width: image 0.17 when present, text 0.83 (or
        // 0.75 with an error icon) minus the image share, then spacer 0.02, icon 0.06, spacer 0.02
        // and button 0.15.
        val widthImage = if (risposta.urlImage.isNotEmpty()) 0.17f else 0.0f
        // With both image and icon the text gets 0.58, and 0.17 + 0.58 + 0.02 + 0.06 + 0.02 + 0.15
        // = 1.00. Without the icon, 0.17 + 0.66 + 0.02 + 0.15 = 1.00.
        val widthText = (if (errorImage != 0) 0.75f else 0.83f) - widthImage

        if (risposta.urlImage.isNotEmpty()) {
            AsyncImage(
                model = risposta.urlImage,
                contentDescription = risposta.urlImage,
                modifier = Modifier
                    .then(
                        other = Modifier
                            .width(sizeComponent.width.times(widthImage).minus(answerGap))
                            .clickable {
                                // Tapping the thumbnail hands its URL to the view model through
                                // urlImageToShow.
                                viewModel.urlImageToShow = risposta.urlImage
                            }
                            .padding(
                                top = answerGap.div(2f),
                                end = answerGap,
                                bottom = answerGap.div(2f)
                            )
                    ),
                placeholder = painterResource(id = R.drawable.no_image),
                error = painterResource(id = R.drawable.no_image),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        }

        // The text box reuses the row height after the gap is removed. Its alignment and
        // dictionary popup come from the view model.
        TextWithFade(
            testoQuiz = risposta.testo,
            sizeQuizText = ComponentInfo(
                width = sizeComponent.width.times(widthText),
                height = height,
                isDarkMode = isDarkMode
            ),
            textAlign = viewModel.alignment,
            fontSize = fontSize,
            createAndShowDictionaryPopUp = viewModel::createAndShowDictionaryPopUp,
            isDepennato = risposta.isDepennato
        )

        if (errorImage != 0) {
            Spacer(modifier = Modifier.width(sizeComponent.width.times(0.02f)))
            Image(
                painter = painterResource(id = errorImage),
                contentDescription = "ErrorIcon",
                modifier = Modifier
                    .then(
                        other = Modifier
                            .clickable {
                                // The popup request carries EAudioType.RISPOSTA and this answer's
                                // index.
                                viewModel.getErrorPopUpData(EAudioType.RISPOSTA, index)
                            }
                            .size(sizeComponent.width.times(0.06f))
                    )
            )
        }
        Spacer(modifier = Modifier.width(sizeComponent.width.times(0.02f)))
        // Whether the button is enabled and its colour are both asked of the view model on each
        // composition. A tap stores this row's index as the user's answer.
        ButtonAnswerSingleMode(
            textButton = textButton,
            width = sizeComponent.width.times(0.15f),
            enabled = viewModel.possoRispondere(),
            color = viewModel.getButtonColorByIndex(index),
            onClick = { viewModel.storeRisposta(rispostaUtente = index) }
        )
    }
}

/**
 * When enabled is false, a Surface with the same shape, colour and centred label is drawn instead
 * of a disabled Button. This way the colour passed in is shown rather than ButtonDefaults'
 * disabled colours.
 */
@Composable
fun ButtonAnswerSingleMode(
    textButton: String,
    width: Dp,
    enabled: Boolean,
    color: Color,
    onClick: () -> Unit
) {
    val topPadding = 4.dp
    // aspectRatio(1f) makes the label square at the given width, and the 4dp top padding is taken
    // from that square.
    val modifier = Modifier
        .width(width)
        .aspectRatio(1f)
        .padding(top = topPadding)
    if (enabled)
        Button(
            modifier = modifier,
            onClick = onClick,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = color)
        ) {
            Text(
                text = textButton,
                color = testoDark,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        }
    else
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(10.dp),
            color = color,
        ) {
            // The Column centres the label, matching how Button places its content.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = textButton,
                    color = testoDark,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                )
            }
        }
}
