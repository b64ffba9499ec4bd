/*
 * Renders a quiz comment as a card: a clickable title row that toggles an animated section holding
 * the comment text, an optional audio button and an image. CommentoQuizEspandibile picks a light
 * or dark palette from DimensioniCommento and keeps the open/closed flag in local state, first
 * taken from ComposableCommento.expandedComment. It passes the dimensions and colours down to
 * AnteprimaCommentoQuiz for the title row and to ContenutoCommentoQuizEspanso for the body. Each
 * click flips the local flag and then reports the new value through afterCommentExpanse.
 * BottomCommentoQuizEspandibile pins the card to the bottom of the space it is given, or keeps
 * that space empty when there is no comment text.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.quiz.ColoriCommento
import com.bririvia.sidaquizapp.main.quiz.ComposableCommento
import com.bririvia.sidaquizapp.main.quiz.RefreshableQuizImage
import com.bririvia.sidaquizapp.main.quiz.model.CommentoCorrente
import com.bririvia.sidaquizapp.main.quiz.utils.EAudioIndicator
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.coommentoColor
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Body shown only while the card is open. Its height comes from the expanded size, and it scrolls
 * when the content is taller than that.
 */
@Composable
private fun ContenutoCommentoQuizEspanso(
    dimensioni: DimensioniCommento,
    colori: ColoriCommento,
    commento: ComposableCommento
) {
    val myScrollState = rememberScrollState()
    val commentoCorrente = commento.commento
    // Logs the comment's image URL under a fixed tag each time this body recomposes.
    LogManager.d("UrlImaggine", commentoCorrente.immagineCommento)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colori.background)
            .heightIn(min = dimensioni.sizeEspanso.height * 0.6f, max = dimensioni.sizeEspanso.height)
            .verticalScroll(myScrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses 92% of the width, centred by the column, so the text and the audio button get a
        // margin on both sides.
        Row(
            modifier = Modifier.fillMaxWidth(0.92f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = commentoCorrente.testoCommento,
                modifier = Modifier.weight(1f),
                color = colori.testo,
                fontSize = dimensioni.fontSize,
            )
            // The audio button appears only when leggoCommento is true; otherwise the text takes
            // the whole row.
            if (commento.leggoCommento) {
                // Keeps one lambda instance while commento stays equal, so ImagePlayerAudio gets
                // the same callback on every recomposition; a different commento builds a new one.
                val riproduciAudio = remember(commento) {
                    { commento.riproduciAudio() }
                }
                ImagePlayerAudio(
                    audioIndicator = commento.audioIndicator,
                    getAudio = riproduciAudio,
                    isDarkTheme = dimensioni.isDarkMode,
                    modifier = Modifier
                        .size(35.dp)
                        .padding(start = 10.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(10.dp))
        // The image gets the same expanded size used to bound this column, and its data comes from
        // the comment.
        RefreshableQuizImage(
            screenInfo = dimensioni.sizeEspanso,
            refreshableImageData = commento.toRefreshableImageData()
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Collapsed title row. The whole row, not just the icon, handles the click, and its height is
 * fixed by altezza whatever the length of the title.
 */
@Composable
private fun AnteprimaCommentoQuiz(
    testo: String,
    altezza: Dp,
    colori: ColoriCommento,
    icona: ImageVector,
    fontSize: TextUnit,
    padding: Dp = 5.dp,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(padding)
            .height(altezza)
            .fillMaxWidth()
            .clickable(
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = testo,
            modifier = Modifier.padding(10.dp),
            color = colori.testo,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif
        )
        // The content description is the fixed Italian label, whichever icon is shown.
        Icon(
            icona, "espandi",
            modifier = Modifier.padding(end = 5.dp),
            tint = colori.tintaIcona
        )
    }
}

/**
 * Card that combines the title row and the animated body; the expanded flag is owned here rather
 * than by the caller.
 */
@Composable
fun CommentoQuizEspandibile(
    dimensioniCommento: DimensioniCommento,
    composableCommento: ComposableCommento
) {
    LogManager.d("commento size",dimensioniCommento.toString())
    val icona2Expand = if (composableCommento.expandedComment) Icons.Outlined.ExpandMore else Icons.Outlined.ExpandLess
    // The palette depends only on dimensioniCommento.isDarkMode, not on the system theme.
    val colori = if (dimensioniCommento.isDarkMode) {
        ColoriCommento(
            background = componentiBg,
            testo = testoDark,
            tintaIcona = bianco,
        )
    } else {
        ColoriCommento(
            background = coommentoColor,
            testo = Color.Black,
            tintaIcona = bluePrincipale,
        )
    }
    // remember has no key, so composableCommento.expandedComment sets only the first value. Later
    // values from the caller do not reset the flag while this composable stays in the composition.
    var expandedComment by remember {
        mutableStateOf(composableCommento.expandedComment)
    }

    // Uses the same background as the body column, so the open section blends into the rounded
    // 15.dp card.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(15.dp),
        color = colori.background,
        elevation = 4.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val titoloCommento = composableCommento.commento.titoloCommento
            // The lambda is cached per composableCommento but reads and writes the delegated
            // state, so each click sees the current value, not the one captured when the lambda
            // was created.
            val onClick = remember(composableCommento) {
                {
                    // Flipping first means the callback gets the new state: a closed card (false)
                    // becomes true, and afterCommentExpanse(true) follows.
                    expandedComment = !expandedComment
                    // callback dopo essere stato espanso o meno
                    composableCommento.afterCommentExpanse(expandedComment)
                }
            }
            AnteprimaCommentoQuiz(
                testo = titoloCommento,
                altezza = dimensioniCommento.heightChiuso,
                colori = colori,
                icona = icona2Expand,
                fontSize = dimensioniCommento.fontSize,
                padding = dimensioniCommento.padding,
                onClick = onClick
            )
            // Opening grows the body from its bottom edge with the default animation. Closing
            // shrinks it over 500 ms.
            AnimatedVisibility(
                visible = expandedComment,
                enter = expandVertically(expandFrom = Alignment.Bottom),
                exit = shrinkVertically(animationSpec = tween(durationMillis = 500))
            ) {
                ContenutoCommentoQuizEspanso(
                    dimensioni = dimensioniCommento,
                    colori = colori,
                    commento = composableCommento
                )
            }
        }
    }
}

/**
 * Wrapper that fills all available space and, through Arrangement.Bottom, pushes its child to the
 * lower edge.
 */
@Composable
fun BottomCommentoQuizEspandibile(
    dimensioniCommento: DimensioniCommento,
    commento: ComposableCommento? = null,
) {
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxSize()
    ) {
        // The card is drawn only when a comment exists and its testoCommento is non-empty. A null
        // comment or an empty text takes the spacer branch.
        if (commento != null && commento.commento.testoCommento.isNotEmpty()) {
            CommentoQuizEspandibile(
                dimensioniCommento = dimensioniCommento,
                composableCommento = commento
            )
        } else {
            // Keeps the layout stable with no card by reserving the collapsed height plus 10.dp;
            // with heightChiuso = 50.dp, that is 60.dp.
            Spacer(modifier = Modifier.height(dimensioniCommento.heightChiuso + 10.dp))
        }
    }
}

/**
 * Previews a closed card with audio enabled, a 400×300 dp expanded size and a 50.dp collapsed row.
 */
@Preview("preview commento quiz prop")
@Composable
fun PreviewCommentQuiz() {
    val commentoCorrente = CommentoCorrente(
        titoloCommento = "ATTENZIONE il segnale preannuncia un tratto di strada dove è possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)",
        immagineCommento = "https://cdn.pixabay.com/photo/2013/11/28/10/36/road-220058__480.jpg",
        testoCommento = "La risposta corretta è la n.2"
    )
    val commento = ComposableCommento(
        commento = commentoCorrente,
        audioIndicator = EAudioIndicator.STOP,
        expandedComment = false,
        conAudio = true,
        leggoCommento = true
    )

    CommentoQuizEspandibile(
        dimensioniCommento = DimensioniCommento(
            sizeEspanso = ComponentInfo(
                400.dp,
                300.dp,
                false,
            ),
            heightChiuso = 50.dp,
            fontSize = 16.sp,
        ),
        composableCommento = commento
    )
}

@Preview("preview commento quiz prop")
@Composable
fun PreviewBottomCommentQuiz() {
    // A three-line title shows how a long title behaves in the fixed-height title row.
    val commentoCorrente = CommentoCorrente(
        titoloCommento = "ATTENZIONE il segnale preannuncia un tratto di strada dove è possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)\n" +
                "il segnale preannuncia un tratto di strada dove è possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)\n" +
                "il segnale preannuncia un tratto di strada dove è possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)",
        immagineCommento = "https://cdn.pixabay.com/photo/2013/11/28/10/36/road-220058__480.jpg",
        testoCommento = "La risposta corretta è la n.2"
    )
    val commento = ComposableCommento(
        commento = commentoCorrente,
        audioIndicator = EAudioIndicator.STOP,
        expandedComment = false,
        conAudio = true,
        leggoCommento = true
    )

    // heightChiuso and padding are not passed here, so DimensioniCommento supplies them;
    // testoCommento is non-empty, so the card branch is used.
    BottomCommentoQuizEspandibile(
        dimensioniCommento = DimensioniCommento(
            sizeEspanso = ComponentInfo(
                400.dp,
                420.dp,
                false,
            ),
            fontSize = 16.sp,
        ),
        commento = commento
    )

}


@Preview("preview bottom quiz commento prop")
@Composable
fun PreviewBottomCommentQuizExpanded() {

    val commentoCorrente = CommentoCorrente(
        titoloCommento = "ATTENZIONE il segnale preannuncia un tratto di strada dove è possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)\n" +
                "il segnale preannuncia un tratto di strada dove è possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)\n" +
                "il segnale preannuncia un tratto di strada dove è possibile una diminuzione dell'aderenza sul terreno dovuta alla presenza di materiale instabile (pietrisco, graniglia)",
        immagineCommento = "https://cdn.pixabay.com/photo/2013/11/28/10/36/road-220058__480.jpg",
        testoCommento = "La risposta corretta è la n.2"
    )
    // expandedComment = true seeds the local flag, so this preview starts with the body open.
    val commento = ComposableCommento(
        commento = commentoCorrente,
        audioIndicator = EAudioIndicator.STOP,
        expandedComment = true,
        conAudio = true,
        leggoCommento = true
    )

    BottomCommentoQuizEspandibile(
        dimensioniCommento = DimensioniCommento(
            sizeEspanso = ComponentInfo(
                400.dp,
                300.dp,
                false,
            ),
            fontSize = 16.sp,
        ),
        commento = commento
    )
}
