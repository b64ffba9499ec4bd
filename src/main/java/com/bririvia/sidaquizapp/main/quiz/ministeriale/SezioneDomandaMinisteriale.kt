/*
 * Renders one ministerial quiz question in Jetpack Compose: a number heading, then a row with the
 * question text in one or two languages beside bookmark and audio icons, then a row that splits
 * its width between the question image and the true/false answer buttons.
 * SezioneDomandaMinisteriale reads sizes from the ComponentInfo that BoxColumn supplies, derives a
 * text column width and a line height from them, and passes these down to
 * SezioneDomandaIconeSegnalibroAudio, which hands the texts to TestiDomandaInLingua and
 * TestoDomanda. User actions leave through the storeRisposta and toggleBookmark callbacks and
 * AudioQuizData.getAudio. Apart from the image retry flag in MinisterialAsyncImage, these
 * composables keep no state of their own, so the caller must update DomandaMinisteriale for any
 * change to show.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.misure.BoxColumn
import com.bririvia.sidaquizapp.main.quiz.CentralCircularProgressIndicator
import com.bririvia.sidaquizapp.main.quiz.ErrorQuestionImage
import com.bririvia.sidaquizapp.main.quiz.commonCompose.QuizTextField
import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType
import com.bririvia.sidaquizapp.quizappmodelclass.EERispostaVF
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.shared.InfoLingue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lays out a whole question from the measured area of BoxColumn; each child gets its size from
 * values computed here and does not measure itself.
 */
@Composable
fun SezioneDomandaMinisteriale(
    domandaMinisteriale:DomandaMinisteriale,
    storeRisposta:(Int) -> Unit,
    toggleBookmark:() -> Unit,
    audioQuizData: AudioQuizData
)
{
    BoxColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top)
    )
    {componentInfo ->
        val height=componentInfo.scaleSize(0f,0.15f).height
        val bookmarkAudioWidth=30.dp//larghezza area icona segnalibro
        val reproduceAudioWidth=60.dp//larghezza area icona audio
        val sumWidth=bookmarkAudioWidth+reproduceAudioWidth
        // The question texts get whatever width the two icon areas and a 5 dp gap leave over, so
        // the icons always fit on the same row; for example, 360 dp of width leaves 360 - 30 - 60
        // - 5 = 265 dp for the text.
        val unspendedFreeWidth= componentInfo.width-sumWidth-5.dp
        Text(
            text=domandaMinisteriale.domandaNumero,
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        )//end Text
        // Receives height as the maximum height for each language text; the icon row then sizes
        // itself to 2.1 times that value.
        SezioneDomandaIconeSegnalibroAudio(
            unspendedFreeWidth,
            domandaMinisteriale,
            height,
            bookmarkAudioWidth,
            reproduceAudioWidth,
            audioQuizData,
            toggleBookmark
        )
        // The two boxes both use weight(1f), so the image and the answer buttons each get half of
        // the row's width inside the 95% bound.
        Row(
            modifier = Modifier
                .fillMaxSize(0.95f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        )
        {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ){
                // Inside its half, the image is limited to 70% of the box, which is then centred.
                MinisterialAsyncImage(
                    urlImmagine=domandaMinisteriale.urlImmagine,
                    modifier= Modifier.fillMaxSize(fraction = 0.70f)
                )//end MinisterialAsyncImage
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ){
                // Passes the user's current answer and esitoX for display; storeRisposta goes
                // through unchanged, so saving the answer is left to the caller.
                PulsantiMinisteriali(
                    vf = domandaMinisteriale.rispostaUtente,
                    x = domandaMinisteriale.esitoX,
                    storeRisposta = storeRisposta
                )//end PulsantiMinisteriali
            }//end Box
        }//end Row
    }//end BoxColumn
}//end SezioneDomandaMinisteriale
/**
 * Draws nothing at all when urlImmagine contains only digits; otherwise it either shows a spinner
 * during a manual retry or hands loading to Coil's SubcomposeAsyncImage with its own loading,
 * success and error content.
 */
@Composable
fun MinisterialAsyncImage(
    urlImmagine:String,
    modifier: Modifier= Modifier
)
{
    // Retry flag: while it is true, SubcomposeAsyncImage leaves the composition, and when it turns
    // false again a new instance is composed, which starts a fresh load of the same URL.
    var isLoadingQuizImage by remember{mutableStateOf(false)}

    val scope= rememberCoroutineScope()//consente un meccanismo robusto di invocare lunch nelle varie callback di AsyncImage
    if(!TextUtils.isDigitsOnly(urlImmagine))//urlImmagine non è un numerico
    {
        if(isLoadingQuizImage)
        {
            CentralCircularProgressIndicator(modifier, false)
        }
        else
        {
            SubcomposeAsyncImage(
                model = urlImmagine,
                contentDescription = "QuizNumberAndImage",
                loading =
                {
                    CentralCircularProgressIndicator(modifier, false)
                },//end loading
                success =
                {
                    SubcomposeAsyncImageContent()
                },//end success
                error =
                {//con SubcomposeAsyncImage si viene notificati in caso di errore del caricamento
                    ErrorQuestionImage(modifier, false)
                    {//attraverso ErrorQuestioImage si cerca di ricaricare l'immagine
                        // Sets the flag to true, waits 500 ms, then sets it back, so that removing
                        // and re-adding the image forces a new request; because the scope comes
                        // from rememberCoroutineScope, the coroutine is cancelled if this
                        // composable leaves the composition.
                        scope.launch {
                            isLoadingQuizImage=true
                            delay(500)//ricarico un immagine non trovata attraverso rete
                            isLoadingQuizImage=false
                        }//end scope
                    }//end ErrorQuestionImage
                },
                contentScale = ContentScale.Fit
            )
        }//end if isLoadingQuizImage
    }//end if !isDigitsOnly(urlImmaginte)
}//end MinisterialAsyncImage
/**
 * Builds the row with the question texts on the left and the icons on the right; its height is 2.1
 * times height, which leaves room for two texts each limited to height plus the spacing between
 * them.
 */
@Composable
private fun SezioneDomandaIconeSegnalibroAudio(
    width:Dp,
    ministeriale: DomandaMinisteriale,
    height: Dp,
    bookmarkWidth: Dp,
    audioWidth: Dp,
    data: AudioQuizData,
    onClickBookmark: () -> Unit
)
{
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(height * 2.1f),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start)
    {
        TestiDomandaInLingua(
            modifier = Modifier.width(width),
            domandaMinisteriale =ministeriale,
            maxLineHeight = height
        )//end TestiDomandaInLingua
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp,Alignment.Start),
            verticalAlignment = Alignment.CenterVertically)
        {
            // The yellow background marks an active bookmark; a click only calls onClickBookmark,
            // so the highlight changes only after the caller updates segnalibroAttivo.
            val bookmarkColor=if(ministeriale.segnalibroAttivo) Color.Yellow else Color.Transparent
            Image(painter = painterResource(id = R.drawable.segnalibro),
                contentDescription = "segnalibro",
                modifier = Modifier
                    .width(bookmarkWidth)
                    .background(bookmarkColor)
                    .clickable { onClickBookmark() }
            )//end Image
            // The audio icon appears only when leggoQuiz is set; its flag follows the first
            // language (German or French), and any other language id falls back to the Italian
            // flag; a click asks for audio of type DOMANDA.
            if(data.leggoQuiz) {
                val icona = if (ministeriale.linguaTestoDomanda1.idLingua == ELingua.TEDESCO.value) R.drawable.bandiera_ted_audio
                    else if(ministeriale.linguaTestoDomanda1.idLingua==ELingua.FRANCESE.value)  R.drawable.bandiera_fra_audio
                else R.drawable.bandiera_ita_audio
                Image(
                    painter = painterResource(id = icona),
                    contentDescription = "audio",
                    modifier = Modifier
                        .width(audioWidth)
                        .clickable { data.getAudio(EAudioType.DOMANDA) }
                )//end Image
            }
        }
    }//end Row
}

/**
 * Stacks the question texts: the first language is always shown, and the second one only when
 * linguaTestoDomanda2 reports that it is not empty.
 */
@Composable
fun TestiDomandaInLingua(
    modifier:Modifier=Modifier,
    domandaMinisteriale: DomandaMinisteriale,
    maxLineHeight: Dp,
    fontSize: TextUnit=10.sp,
)
{
    Column(
        modifier=modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp,Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // The numeric language id becomes an ELingua through fromInt so that TestoDomanda can look
        // up the matching flag through InfoLingue.
        val lingua1=ELingua.fromInt(domandaMinisteriale.linguaTestoDomanda1.idLingua)
        TestoDomanda(lingua = lingua1,
            testo =domandaMinisteriale.linguaTestoDomanda1.testoDomanda,
            maxLineHeight = maxLineHeight,
            fontSize = fontSize
        )
        if(!domandaMinisteriale.linguaTestoDomanda2.isEmpty())
        {
            val lingua2=ELingua.fromInt(domandaMinisteriale.linguaTestoDomanda2.idLingua)
            TestoDomanda(lingua = lingua2,
                testo =domandaMinisteriale.linguaTestoDomanda2.testoDomanda,
                maxLineHeight = maxLineHeight,
                fontSize = fontSize
            )
        }//end if si riporta il testo della domanda in lingua madre
    }//end Column
}
/**
 * Draws a 20 dp language flag and then the text; the ComponentInfo passed to QuizTextField holds
 * width 0 and maxLineHeight as its height, and its callback does nothing.
 */
@Composable
private fun TestoDomanda(lingua:ELingua,testo:String,maxLineHeight: Dp,fontSize: TextUnit=10.sp)
{
    Row(
        modifier=Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp,Alignment.Start)
    )
    {
        Image(painter = painterResource(id =InfoLingue.getIcon(lingua) ),
            contentDescription = "domanda_ita",
            modifier = Modifier.size(20.dp)
        )
        QuizTextField(
            AnnotatedString(testo),
            ComponentInfo(0.dp, maxLineHeight),
            {},
            fontSize = fontSize,
            color = Color.Black
        )//end QuizTextField
    }//end Row
}//end TestoDomanda
/**
 * Preview with French as the first language and Italian as the second, both with long filler text,
 * and the answer already set to VERO, so the two-language layout and a selected answer can be
 * checked.
 */
@Preview
@Composable
fun PreviewSezioneDomandaMinisteriale()
{
    val domandaMinisteriale= DomandaMinisteriale(
        domandaNumero = "Domanda 12 di 30",
        linguaTestoDomanda1 = LinguaTestoDomanda(
            idLingua=ELingua.FRANCESE.value,
            testoDomanda = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, pretium quis, sem. Nulla consequat massa quis enim. Donec pede justo, fringilla vel, aliquet nec, vulputate eget, arcu. In enim justo, rhoncus ut, imperdiet a, venenatis vitae, justo. Nullam dictum felis eu pede mollis pretium. Integer tincidunt. Cras dapibus. "),
        linguaTestoDomanda2 = LinguaTestoDomanda(
            idLingua = ELingua.ITALIANO.value,
            testoDomanda = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, pretium quis, sem. Nulla consequat massa quis enim. Donec pede justo, fringilla vel, aliquet nec, vulputate eget, arcu. In enim justo, rhoncus ut, imperdiet a, venenatis vitae, justo. Nullam dictum felis eu pede mollis pretium. Integer tincidunt. Cras dapibus. "
        ),
        rispostaUtente = EERispostaVF.VERO
    )
    // The audio and answer callbacks do nothing here, so taps in the preview have no effect.
    val data=AudioQuizData(true,{})
    SezioneDomandaMinisteriale(
        domandaMinisteriale= domandaMinisteriale,
        storeRisposta = {},
        toggleBookmark = {},
        audioQuizData = data
    )
}
