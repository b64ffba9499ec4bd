/*
 * Builds the poll screen as two stacked parts inside a measured BoxColumn: a content area with the
 * poll image and its text, and a fixed 70 dp strip for AulaButtonSection. Every height and font
 * size is derived from the space the BoxColumn measures, so the layout scales with its container.
 * TestoSondaggio draws each language's text as a justified, vertically scrolling block and adds a
 * fade hint when the text is long and actually scrolls. The preview feeds sample DatiSondaggio
 * with both languages filled.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.componentiaula

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.misure.BoxColumn
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalQuizText
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.main.aulainterattiva.AulaButtonSection
import com.bririvia.sidaquizapp.main.aulainterattiva.model.DatiSondaggio
import com.bririvia.sidaquizapp.main.aulainterattiva.model.TestoDoppiaLingua
import com.bririvia.sidaquizapp.main.quiz.AdaptableQuizImage
import com.bririvia.sidaquizapp.main.quiz.RefreshableImageData
import com.bririvia.sidaquizapp.main.quiz.commonCompose.FadeScrollText
import com.bririvia.sidaquizapp.main.quiz.model.ButtonColorRisposte
import com.bririvia.sidaquizapp.quizappmodelclass.AulaQuizButtonText
import com.bririvia.sidaquizapp.ui.theme.testoDark

//MAIN PAGE DI SONDAGGIO
@Composable
fun PageStatoSondaggio(isDarkMode: Boolean, datiSondaggio: DatiSondaggio) {
    // The lambda receives the measured size spaceAvaiable, and every size below is a fraction of
    // it. Both font sizes are computed from its height.
    BoxColumn(
        modifier = Modifier.fillMaxWidth(0.9f)
    ) { spaceAvaiable ->
        val fontSizeQuiz = ProportionalQuizText.adaptFontSizeFromHeight(spaceAvaiable.height.value)
        val buttonFontSize =
            ProportionalTextFullScreen.ConfirmButton().adaptFontSizeFromHeight(spaceAvaiable.height.value)
        // info is the button strip, full width with a fixed height of 70 dp. contentInfo gets
        // whatever height is left; for example, 600 dp available leaves 530 dp for content.
        val info = ComponentInfo(spaceAvaiable.width, 70.dp, isDarkMode)
        val contentInfo =
            ComponentInfo(spaceAvaiable.width, spaceAvaiable.height - info.height, isDarkMode)
        // The image is capped at 55% of the content height, so 530 dp gives a 291.5 dp maximum.
        // ContentScale.Fit keeps the image's aspect ratio within that cap.
        val maxImageHeight = contentInfo.height * 0.55f
        // This Column is fixed to contentInfo.height so the image and text take exactly the height
        // left once info.height is subtracted.
        Column(
            modifier = Modifier
                .height(contentInfo.height),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A 3% spacer sits above the image and another below it, so image and spacers together
            // use at most 61% of the content height.
            Spacer(Modifier.height(contentInfo.height * 0.03f))
            AdaptableQuizImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxImageHeight),
                refreshableImageData = datiSondaggio.refreshableImageData,
                isDarkMode = isDarkMode,
                scale = ContentScale.Fit
            )
            Spacer(Modifier.height(contentInfo.height * 0.03f))
            // The inner BoxColumn fills the height left under the image, and its measured size
            // (it) sizes the text blocks. Horizontal alignment comes from datiSondaggio.alignment,
            // which the preview sets to Alignment.Start.
            BoxColumn(
                modifier = Modifier
                    .fillMaxHeight(),
                horizontalAlignment = datiSondaggio.alignment
            ) { it ->
                TestoSondaggio(
                    testo = datiSondaggio.testoDoppiaLingua.primaria,
                    fontSize = fontSizeQuiz,
                    color = if (isDarkMode) testoDark else Color.Black,
                    modifier = Modifier
                        .heightIn(max = it.height * 0.46f)
                )
                // The two texts are capped at 46% each, and with this 3% spacer they use at most
                // 95% of the inner height.
                Spacer(Modifier.height(it.height * 0.03f))
                // The secondary text is drawn only when it is non-empty; otherwise the primary
                // text appears alone.
                if (datiSondaggio.testoDoppiaLingua.secondaria.isNotEmpty())
                    TestoSondaggio(
                        testo = datiSondaggio.testoDoppiaLingua.secondaria,
                        fontSize = fontSizeQuiz,
                        color = if (isDarkMode) testoDark else Color.Black,
                        modifier = Modifier
                            .heightIn(max = it.height * 0.46f)
                    )
            }
        }
        // The button section gets the 70 dp info strip and the whole datiSondaggio, which in the
        // preview carries the button labels, colours and the rispondiAlQuiz callback.
        AulaButtonSection(
            componentInfo = info,
            fontSizeButton = buttonFontSize,
            datiSondaggio = datiSondaggio
        )
    }
}


/**
 * Draws one text block that scrolls vertically. The caller's modifier, which carries the heightIn
 * cap, is applied before verticalScroll, so the cap bounds the visible area and longer text
 * scrolls inside it.
 */
@Composable
fun TestoSondaggio(
    testo: String,
    fontSize: TextUnit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered across recompositions and shared with FadeScrollText, so the
    // fade hint follows the scroll position.
    val scrollState = rememberScrollState()
    // true when the text spans more than four lines, so the fade hint may be shown
    var hasOverflow by remember { mutableStateOf(false) }
    Box {
        // TextDirection.Content picks the direction from the text itself, so right-to-left text is
        // laid out and justified correctly.
        Text(
            text = testo,
            modifier = modifier
                .verticalScroll(scrollState)
                .fillMaxWidth(),
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Justify,
            onTextLayout = { textLayoutResult ->
                hasOverflow = textLayoutResult.lineCount > 4
            },
            style = TextStyle(textDirection = TextDirection.Content)
        )
        // The fade needs both conditions: more than four lines, and scrollState.maxValue not 0,
        // meaning the text really exceeds the visible area. Six short lines that fit give maxValue
        // 0, so no fade is drawn. hasOverflow is set in onTextLayout, so the fade can appear one
        // recomposition after the first layout.
        if (hasOverflow && scrollState.maxValue != 0)
            FadeScrollText(scrollState, 25.dp)
    }
}


/**
 * Previews the page in light mode with a long secondary text, which lets the scrolling and fade
 * path be seen.
 */
@Preview
@Composable
fun PreviewPageStatoSondaggio() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PageStatoSondaggio(
            isDarkMode = false,
            datiSondaggio = DatiSondaggio(
                testoDoppiaLingua = TestoDoppiaLingua(
                    " il testo segnaposto standard sin dal sedicesimo secolo, quando un anonimo tipografo prese una cassetta di caratteri e li assemblò per preparare un testo campione.",
                    "Lorem Ipsum è un testo segnaposto utilizzato nel settore della tipografia e della stampa. Lorem Ipsum è considerato il testo segnaposto standard sin dal sedicesimo secolo, quando un anonimo tipografo prese una cassetta di caratteri e li assemblò per preparare un testo campione."
                ),
                aulaQuizButtonText = AulaQuizButtonText("Vero", "Falso"),
                buttonColorRisposte = ButtonColorRisposte(),
                rispondiAlQuiz = {},
                refreshableImageData = RefreshableImageData("", false, showDefault = true),
                alignment = Alignment.Start
            )
        )
    }
}
