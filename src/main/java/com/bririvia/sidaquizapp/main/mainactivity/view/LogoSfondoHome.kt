/*
 * Draws the home page header: a logo strip over a photo or an abstract background, using remote
 * images loaded with Coil and bundled drawables as fallbacks. Each remote-image composable takes
 * the next simpler composable when its URL is empty or the load fails, and shows the bundled logo
 * while loading. The chain runs contacts photo, large logo, top logo, text logo, bundled image.
 * LogoESfondoHomepage picks the logo variant from the LogoSfondoLogic mode checks and holds a
 * remembered flag that the photo's load callbacks toggle to resize the photo slot.
 */
package com.bririvia.sidaquizapp.main.mainactivity.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.SubcomposeAsyncImage

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.AutoSizeText
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.FontSizeList
import com.bririvia.sidaquizapp.main.mainactivity.model.EModalitaVistaHome
import com.bririvia.sidaquizapp.main.mainactivity.model.LogoSfondoLogic
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import com.bririvia.sidaquizapp.ui.theme.sfondoPaginaDark
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Shows the bundled logo at 70% of the given width and the full given height. The scale modifier
 * works in the graphics layer, so it enlarges the drawing without changing the measured size.
 */
@Composable
fun ImageLogoQuizApp(componentInfo: ComponentInfo, sonoInPaginaAutoscuola: Boolean = false, scale: Float = 1f) {
    // The blue logo is used only on the driving-school page in light theme, for example true with
    // light mode gives quizappblu. Every other combination, dark mode included, gives the white
    // one.
    val drawableId = if (sonoInPaginaAutoscuola && !componentInfo.isDarkMode) {
        R.drawable.quizappblu
    } else {
        R.drawable.quizappbianco
    }
    val immagine: Painter = painterResource(drawableId)
    Image(
        painter = immagine,
        contentDescription = "logoquizapp",
        modifier = Modifier
            .width(componentInfo.width * 0.7f)
            .height(componentInfo.height)
            .scale(scale),
        contentScale = ContentScale.Fit
    )
}

/**
 * Falls back to the bundled image when the text logo is empty. Otherwise it stacks the school type
 * over the school name, with a colour that follows the same page and theme rule as the image.
 */
@Composable
fun LogoQuizAppTestuale(componentInfo: ComponentInfo, logoSfondoLogic: LogoSfondoLogic) {
    if (logoSfondoLogic.isLogoTestualeVuoto()){
        ImageLogoQuizApp(componentInfo, logoSfondoLogic.sonoInPaginaAutoscuola)
    } else {
        // Colore dei testi
        val colore =
            if (logoSfondoLogic.sonoInPaginaAutoscuola && !componentInfo.isDarkMode) bluePrincipale else testoDark

        // Bottom arrangement pins both text lines to the foot of the given height, and the width
        // is capped by getScaleWidth(0.95f) so a long name cannot spread past it.
        Column(
            modifier = Modifier
                .height(componentInfo.height)
                .widthIn(max = componentInfo.getScaleWidth(0.95f)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = logoSfondoLogic.tipoAutoScuola,
                color = colore,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            )

            // The name is kept to one line with no wrapping, so AutoSizeText picks a size from the
            // suggested list instead of breaking it. The negative y offset lifts it by
            // getOffsetNomeAutoscuola, drawing it closer to the type line.
            AutoSizeText(
                text = logoSfondoLogic.nomeAutoscuola,
                modifier = Modifier.offset(y = -logoSfondoLogic.getOffsetNomeAutoscuola()),
                color = colore,
                fontSizes = FontSizeList.suggestedFontSizes,
                fontWeight = FontWeight.Black,
                fontFamily = FontFamily.SansSerif,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

/**
 * Loads the top logo from its URL. An empty URL or a failed load gives the text logo, and while
 * loading the bundled image stands in.
 */
@Composable
fun LogoQuizAppPersonalizzato(componentInfo: ComponentInfo, logoSfondoLogic: LogoSfondoLogic) {
    if (logoSfondoLogic.urlLogoInAlto.isEmpty()) {
        LogoQuizAppTestuale(componentInfo, logoSfondoLogic)
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // There is no success slot, so the loaded image is drawn by the default content at the
            // given height with Fit scaling.
            SubcomposeAsyncImage(
                model = logoSfondoLogic.urlLogoInAlto,
                contentDescription = "logoquizapp",
                modifier = Modifier
                    .height(componentInfo.height),
                loading = {
                    ImageLogoQuizApp(componentInfo, logoSfondoLogic.sonoInPaginaAutoscuola)
                },
                error = {
                    LogoQuizAppTestuale(componentInfo, logoSfondoLogic)
                },
                contentScale = ContentScale.Fit // <-- mantiene proporzioni, nessuna distorsione
            )
        }
    }
}

/**
 * Two sizes are needed because only a loaded large logo uses sizeLogoGrande. The placeholder and
 * both fallbacks, an empty URL or a load error, use sizeLogoError via LogoQuizAppPersonalizzato.
 */
@Composable
fun FotoQuizAppPersonalizzata(sizeLogoGrande: ComponentInfo, sizeLogoError: ComponentInfo, logoSfondoLogic: LogoSfondoLogic) {
    if (logoSfondoLogic.urlLogoGrande.isEmpty()) {
        LogoQuizAppPersonalizzato(sizeLogoError, logoSfondoLogic)
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SubcomposeAsyncImage(
                model = logoSfondoLogic.urlLogoGrande,
                contentDescription = "logoquizapp",
                loading = {
                    ImageLogoQuizApp(sizeLogoError, logoSfondoLogic.sonoInPaginaAutoscuola)
                },
                success = { state ->
                    Image(
                        painter = state.painter,
                        contentDescription = "logoquizapp",
                        modifier = state.painter.intrinsicSize.getModifier(sizeLogoGrande),
                        contentScale = ContentScale.Fit
                    )
                },
                error = {
                    LogoQuizAppPersonalizzato(sizeLogoError, logoSfondoLogic)
                }
            )
        }
    }
}

/**
 * Tries the contacts photo first. When it has no URL or fails to load, it runs the whole
 * large-logo chain with the same two sizes.
 */
@Composable
fun FotoQuizAppRecapiti(sizeLogoGrande: ComponentInfo, sizeLogoError: ComponentInfo, logoSfondoLogic: LogoSfondoLogic) {
    if (logoSfondoLogic.urlFotoRecapiti.isEmpty()) {
        FotoQuizAppPersonalizzata(sizeLogoGrande, sizeLogoError, logoSfondoLogic)
    } else {
        SubcomposeAsyncImage(
            model = logoSfondoLogic.urlFotoRecapiti,
            contentDescription = "logorecapiti",
            loading = {
                ImageLogoQuizApp(sizeLogoError, logoSfondoLogic.sonoInPaginaAutoscuola)
            },
            success = { state ->
                LogManager.d("recapiti", "painter W=${state.painter.intrinsicSize.width} H=${state.painter.intrinsicSize.height}")
                Image(
                    painter = state.painter,
                    contentDescription = "logorecapiti",
                    modifier = state.painter.intrinsicSize.getModifier(sizeLogoGrande),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            },
            error = {
                FotoQuizAppPersonalizzata(sizeLogoGrande, sizeLogoError, logoSfondoLogic)
            }
        )
    }
}

/**
 * Portrait images fill the full width and all others take 90% of it; the height always comes from
 * componentInfo. For example 300x500 counts as portrait and fills the width, while 500x300 and a
 * square 400x400 both get 0.9.
 */
fun Size.getModifier(componentInfo: ComponentInfo): Modifier {
    val isVerticale = this.height > this.width  // vero se immagine verticale

    return Modifier
        .then(
            if (isVerticale) Modifier.fillMaxWidth()
            else Modifier.fillMaxWidth(0.9f)
        )
        .height(componentInfo.height)
}


@Composable
fun LogoESfondoHomepage(logoSpondoSize: ComponentInfo, logoSfondoLogic: LogoSfondoLogic) {

    // The logo strip and the abstract background split the container height with factors 0.24 and
    // 0.74 through scaleSize.
    val logoSize = logoSpondoSize.scaleSize(heightScale = 0.24f)
    val sfondoSize = logoSpondoSize.scaleSize(heightScale = 0.74f)
    // Kept across recompositions: set true by the photo's onLoading and false by its onSuccess.
    // The photo slot therefore gets the whole header size while loading and the 0.85 height once
    // loaded.
    var sizeOverride by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(logoSpondoSize.height)
            .background(if (logoSpondoSize.isDarkMode) componentiBg else bluePrincipale),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
        ) {

        // The checks run in order and only the first match draws a logo; if no mode matches, the
        // column holds no logo at all.
        if (logoSfondoLogic.isLogoPersonalizzato()) {
            LogoQuizAppPersonalizzato(logoSize, logoSfondoLogic)
        }
        else if (logoSfondoLogic.isLogoTestuale()) {
            LogoQuizAppTestuale(logoSize, logoSfondoLogic)
        }
        else if (logoSfondoLogic.isNessunCollegamento()) {
            ImageLogoQuizApp(logoSize, logoSfondoLogic.sonoInPaginaAutoscuola)
        }

        // A custom photo replaces the abstract background; the two never appear together.
        if (logoSfondoLogic.isFotoPersonalizzata()) {
            // The full size during loading matters because the loading placeholder is itself a
            // complete LogoESfondoHomepage and needs the whole header area.
            val size = if (sizeOverride) logoSpondoSize else logoSpondoSize.scaleSize(heightScale = 0.85f)
            FotoPersonalizzataAutoscuola(size, logoSfondoLogic,
                onLoading = { sizeOverride = true; },
                onSuccess = { sizeOverride = false; },)
        } else {
            SfondoAstrattoHomepage(sfondoSize)
        }
    }
}

@Composable
fun SfondoAstrattoHomepage(sfondoSize: ComponentInfo) {
    // The background is chosen by theme so it matches the container colour, which is componentiBg
    // in dark mode and bluePrincipale otherwise.
    val immagine: Painter = if (sfondoSize.isDarkMode){
        painterResource(R.drawable.sfondo_home_dark)
    } else {
        painterResource(R.drawable.sfondo_home_light)
    }
    // The height comes from sfondoSize and the width fills the column; Fit keeps the drawable's
    // proportions inside that box.
    Image(painter = immagine,
        contentDescription = "Sfondo main",
        modifier = Modifier
            .height(sfondoSize.height)
            .fillMaxWidth(),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit
    )
}

/**
 * Loads the large photo into a box of the given height with a page-coloured background. While it
 * loads, a full header built from a default LogoSfondoLogic is shown. On error the header is
 * redrawn with the logic returned by getModalita for LogoPersonalizzato, which gives the custom
 * top logo. The onLoading and onSuccess callbacks are passed back to the caller, which uses them
 * to resize this slot.
 */
@Composable
fun FotoPersonalizzataAutoscuola(logoSpondoSize: ComponentInfo, logoSfondoLogic: LogoSfondoLogic,
                                 onLoading: () -> Unit = {},
                                 onSuccess: () -> Unit = {}) {
    SubcomposeAsyncImage(
        model = logoSfondoLogic.urlLogoGrande,
        contentDescription = "logoquizapp",
        modifier = Modifier
            .height(logoSpondoSize.height)
            .fillMaxWidth()
            .background(if (logoSpondoSize.isDarkMode) sfondoPaginaDark else sfondoPagina),
        loading = {
            LogoESfondoHomepage(logoSpondoSize, LogoSfondoLogic())
        },
        success = { state ->
            Image(
                painter = state.painter,
                contentDescription = "logoquizapp",
                modifier = Modifier.fillMaxHeight(),
                contentScale = ContentScale.Fit // <-- mantiene proporzioni, nessuna distorsione
            )
        },
        error = {
            LogoESfondoHomepage(logoSpondoSize, logoSfondoLogic.getModalita(EModalitaVistaHome.LogoPersonalizzato))
        },
        onLoading = { onLoading() },
        onSuccess = { onSuccess() },
        contentScale = ContentScale.Fit // <-- mantiene proporzioni, nessuna distorsione
    )
}

/**
 * Preview of the text mode with a long school name in a 400dp square, so the single-line auto-size
 * shrinking is visible.
 */
@Preview(showBackground = false)
@Composable
fun PreviewLogoESfondoHomepageTestuale() {
    LogoESfondoHomepage(
        ComponentInfo(400.dp, 400.dp),
        LogoSfondoLogic(
            EModalitaVistaHome.LogoTestuale,
            "Autoscuola",
            "MIRA VALLE SERENA",
            urlLogoInAlto = "http://media.demo.example/skin/logo3672.png"
        )
    )
}

/**
 * Same as the long-name preview with a short name, for comparing text size and the name offset.
 */
@Preview(showBackground = false)
@Composable
fun PreviewLogoESfondoHomepageTestualeCorto() {
    LogoESfondoHomepage(
        ComponentInfo(400.dp, 400.dp),
        LogoSfondoLogic(
            EModalitaVistaHome.LogoTestuale,
            "Autoscuola",
            nomeAutoscuola = "MIRA",
            urlLogoInAlto = "http://media.demo.example/skin/logo3672.png"
        )
    )
}
