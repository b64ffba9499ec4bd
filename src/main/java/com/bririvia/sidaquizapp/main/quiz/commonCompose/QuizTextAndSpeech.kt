/*
 * Lays out a quiz question's text in Compose, with an optional translation, an audio button and an
 * error icon. QuizTextAndSpeechDoubleMode and QuizTextAndSpeechSingleMode each build a row. Its
 * weighted left column holds one or two QuizTextField boxes, and its right column holds
 * ImagePlayerAudio and a clickable error image. Callbacks from QuizTextAndSpeechData are wrapped
 * in remembered lambdas keyed on that data object. QuizTextField caps the height, can strike the
 * box diagonally, and hands font-size and reduced-flag state to QuizTextFieldContent through
 * getter and setter lambdas. FadeScrollText draws a gradient strip over scrolling text, and two
 * previews render sample layouts.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.quiz.compilazioneScheda.QuizViewState
import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.testoDark
import com.bririvia.sidaquizapp.ui.theme.testoSecondarioColor
import com.bririvia.sidaquizapp.ui.theme.testoSecondarioColorDark

/**
 * text1 and text2 are the short question and translation strings shown by
 * PreviewQuizTextAndSpeechDoubleMode.
 */
const val text1 = "Non si intrometta! No, aspetti,"
const val text2 = "Don't get in the way! No, "
const val testoQuiz= "Non si intrometta! No, aspetti, mi porga l'indice; ecco lo alzi così... guardi, guardi, guardi; lo vede il dito? Lo vede"+
        " che stuzzica, che prematura anche. E lei.. cosa si sente? Professore, non le dico. Antani "+
        "come trazione per due anche se fosse supercazzola bitumata, ha lo scappellamento a destra."
const val testoTradotto= "Don't get in the way! No, wait, give me your index finger; here you lift it like this... look, look, look; do you see the finger? She sees him teasing, premature too. And she.. what do you feel? Professor, I won't tell you. Antani as a traction for two even if she were a bitumen supercazzola, she has the unchapping on the right.premature too."

/**
 * Mirrors only the start alignment: TextAlign.Start gives TextAlign.End, while any other value,
 * including End or Center, gives null so the caller can fall back to its own default.
 */
fun getTextAlign(textAlignment: TextAlign): TextAlign? {
    return if (textAlignment == TextAlign.Start){
        TextAlign.End
    } else {
        null
    }
}

@Composable
fun QuizTextField(
    testoQuiz: AnnotatedString,
    sizeQuizText: ComponentInfo,
    createAndShowDictionaryPopUp: (AnnotatedString.Range<String>) -> Unit,
    fontSize: TextUnit,
    color: Color,
    lineHeight: TextUnit = 8.sp,
    underline: Boolean = false
) {
    // Each text field keeps its own scroll state, so in double mode the question box and the
    // translation box scroll independently.
    val scrollState = rememberScrollState()
    // isReduced and the local fontSize are composition state owned here, and QuizTextFieldContent
    // reaches them only through the lambdas passed below. The font size state is seeded from the
    // parameter when this field first enters composition.
    var isReduced by remember { mutableStateOf(false) }
    var fontSize by remember { mutableStateOf(fontSize) }
    // Only the height of sizeQuizText is read here. heightIn lets the box shrink to its content
    // but never grow past this value, for example 100dp per field in the double-mode preview.
    val height = sizeQuizText.height


    BoxWithConstraints(
        modifier = Modifier
            .heightIn(max = height)
            .then(
                // Diagonal line drawn across the whole text box
                if (underline) Modifier
                    .drawBehind {
                        // The line runs from the top-right corner (width, 0) to the bottom-left
                        // corner (0, height), so it crosses the box whatever its size. The 5f
                        // stroke is in pixels, not dp, and drawBehind keeps it under the text.
                        drawLine(
                            color = color,
                            start = Offset(size.width, 0f),
                            end = Offset(0f, size.height),
                            strokeWidth = 5f
                        )
                    } else Modifier
                )
    ) {

        // Each lambda is remembered once, so the same instances reach the content on every
        // recomposition while still reading and writing the current state when they are invoked.
        QuizTextFieldContent(
            scrollState,
            color,
            testoQuiz,
            createAndShowDictionaryPopUp,
            fontSize = remember { { fontSize } },
            onFontSizeChange = remember { { fontSize = it } },
            isReduced = remember { { isReduced } },
            onIsReducedChange = remember { { isReduced = it } }
        )
    }
}

/**
 * Must be called inside a Box, since it uses BoxScope.align. It draws a strip of the given height
 * that fades between transparent and the theme background, so text scrolling under it blends into
 * the background.
 */
@Composable
fun BoxScope.FadeScrollText(
        scrollState: ScrollState,
        height: Dp = 35.dp
    ) {
        val backgroundModifier = Modifier
            .height(height)
            .fillMaxWidth()

        // At the end of the scroll range the gradient runs from opaque to transparent going down,
        // which fades the top edge. Anywhere else it runs from transparent to opaque, fading the
        // bottom edge where more text remains.
        val backgroundBrush =
            if (scrollState.value == scrollState.maxValue) {
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colors.background,
                        Color.Transparent
                    )
                )
            } else {
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        MaterialTheme.colors.background
                    )
                )
            }

        // The strip moves to the top only when a box that can actually scroll has reached its end.
        // With maxValue 0 the text fits, value equals maxValue and the first brush is chosen, yet
        // the strip stays at the bottom, opaque at its top edge and transparent at its bottom
        // edge.
        Spacer(
            modifier = backgroundModifier
                .background(
                    backgroundBrush
                )
                .align(
                    if (scrollState.value == scrollState.maxValue && scrollState.maxValue != 0){
                        Alignment.TopCenter
                    } else {
                        Alignment.BottomCenter
                    }
                )
        )
    }

/**
 * The caller supplies the whole area in sizeQuizText. The text column takes what remains after the
 * fixed 30dp icon column and the 10dp spacer.
 */
@Composable
fun QuizTextAndSpeechDoubleMode(
    quizState: QuizViewState,
    sizeQuizText: ComponentInfo,
    quizTextData: QuizTextAndSpeechData,
    fontSize: TextUnit,
    showAudio: Boolean
){
    // The primary text colour and the dimmer translation colour both follow the isDarkMode flag
    // carried in sizeQuizText, not the system theme.
    val textColor = if (sizeQuizText.isDarkMode) testoDark else Color.Black
    val secondaryColor = if (sizeQuizText.isDarkMode) testoSecondarioColorDark else testoSecondarioColor

    // Worked example with the preview's 400 by 210dp: width is 400 - 30 - 10 = 360dp. With the
    // translation shown each field gets (210 - 10) / 2 = 100dp, leaving room for the 10dp spacer
    // between them; otherwise the single field gets all 210dp.
    val singleComponentInfo = ComponentInfo(
        width = sizeQuizText.width - 30.dp - 10.dp,
        height = if (quizTextData.isDoubleModeAndShowTraduzione) {(sizeQuizText.height - 10.dp) / 2f} else {sizeQuizText.height},
        isDarkMode = sizeQuizText.isDarkMode
    )

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ){
        Column(
            modifier = Modifier
                .height(sizeQuizText.height)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = quizTextData.horizontalAlignment
        ) {
            // The question and its translation get the same strike-through flag, so either both
            // are crossed or neither is.
            QuizTextField(
                testoQuiz = quizState.testoQuiz,
                sizeQuizText = singleComponentInfo,
                createAndShowDictionaryPopUp = quizTextData.createAndShowDictionaryPopUp,
                fontSize = fontSize,
                color = textColor,
                underline = quizState.isDepenantoOnlyForVF
            )

            if (quizTextData.isDoubleModeAndShowTraduzione){
                Spacer(Modifier.height(10.dp))
                // The translation is drawn 10% smaller in the secondary colour, so an 18sp base
                // font becomes 16.2sp.
                QuizTextField(
                    testoQuiz = quizState.testoTradotto,
                    sizeQuizText = singleComponentInfo,
                    createAndShowDictionaryPopUp = quizTextData.createAndShowDictionaryPopUp,
                    fontSize = fontSize * 0.9f,
                    color = secondaryColor,
                    underline = quizState.isDepenantoOnlyForVF
                )
            }
        }

        Spacer(Modifier.width(10.dp))
        Column(
            modifier = Modifier.width(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showAudio){
                // remember keyed on quizTextData rebuilds the lambda only when the data object
                // changes, so a new getAudio callback replaces the old closure.
                ImagePlayerAudio(
                    audioIndicator = quizTextData.quizTextAudioIndicator,
                    getAudio = remember(quizTextData){{
                        quizTextData.getAudio(EAudioType.DOMANDA)
                    }},
                    isDarkTheme = sizeQuizText.isDarkMode,
                    modifier = Modifier.size(30.dp)
                )
                Spacer(Modifier.height(10.dp))
            }
            // A null resource id and an id of 0 both mean no error icon. Any other id is loaded
            // with painterResource, and tapping the icon asks for the question's error pop-up
            // data.
            quizState.domandaConErroreImage?.let {
                if (it != 0) {
                    Image(
                        painter = painterResource(it),
                        contentDescription = "ErrorIcon",
                        modifier = Modifier
                            .clickable(
                                onClick = remember(quizTextData) {{
                                    quizTextData.getErrorPopUpData(EAudioType.DOMANDA)
                                }}
                            )
                            .size(25.dp)
                    )
                }
            }
        }
    }
}

/**
 * Single-text variant with no translation: the text is always start-aligned and the icon column
 * has no fixed width. isDarkMode defaults to the system theme but can be forced, as the preview
 * does.
 */
@Composable
fun QuizTextAndSpeechSingleMode(
    quizState: QuizViewState,
    width: Dp,
    height: Dp,
    fontSize: TextUnit,
    quizTextData: QuizTextAndSpeechData,
    isDarkMode: Boolean = isSystemInDarkTheme(),
    showAudio: Boolean
){
    val textColor = if (isDarkMode) testoDark else Color.Black

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ){
        Column(
            modifier = Modifier
                .height(height)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Builds its ComponentInfo from the given width and height, so the text field's height
            // cap is the full height passed in; no strike-through line is requested.
            QuizTextField(
                testoQuiz = quizState.testoQuiz,
                sizeQuizText = ComponentInfo(
                    width = width,
                    height = height,
                    isDarkMode = isDarkMode
                ),
                createAndShowDictionaryPopUp = quizTextData.createAndShowDictionaryPopUp,
                fontSize = fontSize,
                color = textColor
            )
        }

        Spacer(Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showAudio){
                ImagePlayerAudio(
                    audioIndicator = quizTextData.quizTextAudioIndicator,
                    getAudio = remember(quizTextData){{
                        quizTextData.getAudio(EAudioType.DOMANDA)
                    }},
                    isDarkTheme = isDarkMode,
                    modifier = Modifier.size(30.dp)
                )
                Spacer(Modifier.height(10.dp))
            }
            quizState.domandaConErroreImage?.let {
                // Logs the icon resource id, including 0, every time this block recomposes.
                LogManager.d("DomandeConErrore", "$it")
                if (it != 0) {
                    Image(
                        painter = painterResource(it),
                        contentDescription = "ErrorIcon",
                        modifier = Modifier
                            .clickable(
                                onClick = remember(quizTextData) {{
                                    quizTextData.getErrorPopUpData(EAudioType.DOMANDA)
                                }}
                            )
                            .size(25.dp)
                    )
                }
            }
        }
    }
}

/**
 * Renders the single mode at 320 by 78dp (80% of 400 and 13% of 600), with audio shown and no-op
 * callbacks.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewQuizTextAndSpeechSingleMode(){
    val quizViewState = QuizViewState(
        testoQuiz = AnnotatedString("Non si intrometta! No, aspetti, mi porga l'indice; ecco lo alzi così... ")
    )

    // The arguments are positional, so their order must follow the QuizTextAndSpeechData
    // constructor. The callbacks are remembered empty lambdas.
    val quizTextAndSpeechData = QuizTextAndSpeechData(
        remember { {} },
        TextAlign.End,
        TextAlign.Start,
        true,
        true,
        EAudioIndicator.STOP,
        remember { {} },
        remember { {} })


    SidaQuizAppTheme {
        Box(
            modifier = Modifier
                .background(Color.White)
        ) {
            QuizTextAndSpeechSingleMode(
                quizState = quizViewState,
                width = 400.dp * 0.80f,
                height = 600.dp * 0.13f,
                isDarkMode = false,
                fontSize = 14.sp,
                quizTextData = quizTextAndSpeechData,
                showAudio = true
            )
        }
    }
}

/**
 * Renders the double mode with question and translation filled from text1 and text2, at 400 by
 * 210dp with an 18sp base font.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewQuizTextAndSpeechDoubleMode(){
    val quizViewState = QuizViewState(
        testoQuiz = AnnotatedString(text1),
        testoTradotto = AnnotatedString(text2),
        traductionEnabled = true
    )

    val quizTextAndSpeechData = QuizTextAndSpeechData(
        remember { {} },
        TextAlign.End,
        TextAlign.Start,
        true,
        true,
        EAudioIndicator.STOP,
        remember { {} },
        remember { {} })


    SidaQuizAppTheme(false) {
        Box(
            modifier = Modifier
                .background(Color.White)
        ) {
            QuizTextAndSpeechDoubleMode(
                quizState = quizViewState,
                sizeQuizText = ComponentInfo(
                    width = 400.dp,
                    height = 210.dp,
                    isDarkMode = false
                ),
                fontSize = 18.sp,
                quizTextData = quizTextAndSpeechData,
                showAudio = true
            )
        }
    }
}
