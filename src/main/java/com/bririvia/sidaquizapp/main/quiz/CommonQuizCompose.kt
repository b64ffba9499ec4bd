/*
 * Compose pieces for showing quiz images: centered spinners, a question image that can be blurred,
 * error and placeholder images, and URL images loaded through Coil. Size comes either from a
 * ComponentInfo through getModifierSized or from a Modifier the caller passes, and every tint
 * switches on a dark-mode flag between testoDark and bluePrincipale. QuizImageWithBlur wraps
 * QuestionImage and lays OverBlurImage on top while the image is blurred. RefreshableQuizImage and
 * AdaptableQuizImage show a spinner while isLoading is set, then hand the URL to
 * SubcomposeAsyncImage, whose loading, success and error slots reuse the spinner, a clickable
 * image and the no-connection image.
 */
package com.bririvia.sidaquizapp.main.quiz

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.EDimension
import com.bririvia.sidaquizapp.composeutility.getModifierSized
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Spinner variant sized by getModifierSized, with its color taken from componentInfo.isDarkMode.
 */
@Composable
fun CentralCircularProgressIndicator(componentInfo: ComponentInfo) {
    Column(
        modifier = getModifierSized(componentInfo),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            color = if (componentInfo.isDarkMode) testoDark else bluePrincipale
        )
    }
}

/**
 * Overload for callers that already have a Modifier; when isDarkMode is left out, it follows the
 * system theme at composition time.
 */
@Composable
fun  CentralCircularProgressIndicator(
    modifier: Modifier = Modifier,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            color = if (isDarkMode) testoDark else bluePrincipale
        )
    }
}

// immagine cliccabile, sfocata se blurRadius > 0
// sotto Android 12 il blur non è supportato: l'immagine viene coperta da uno strato quasi opaco
@Composable
fun QuestionImage(painter: Painter, componentInfo: ComponentInfo, blurRadius: Dp, clickable: () -> Unit) {
    // The click handler goes on before any blur, so the whole sized area stays tappable whether or
    // not the picture is blurred.
    var imageModifier = getModifierSized(componentInfo).clickable(
        onClick = clickable
    )
    // A radius of zero or less adds no blur, so the image stays sharp.
    if (blurRadius > 0.dp) {
        imageModifier = imageModifier.blur(blurRadius)
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && blurRadius != 0.dp) {
        Box() {
            Image(
                painter = painter,
                contentDescription = "logoquizapp",
                modifier = imageModifier
            )
            // The cover reuses imageModifier, so it has the image's size and the same click
            // handler. A tap on the cover therefore fires the same callback, and alpha 0.9 leaves
            // a faint trace of the picture visible.
            Box(modifier = imageModifier.alpha(0.9f)) {
                Spacer(modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background))
            }
        }
    }
    else {
        Image(
            painter = painter,
            contentDescription = "logoquizapp",
            modifier = imageModifier
        )
    }
}

@Composable
fun QuizImageWithBlur(
     blurrerImageData: BlurrerImageData,
     painter: Painter,
     imageSize: ComponentInfo) {
    Box() {
        val imageIsBlurred = blurrerImageData.imageIsBlurred
        // Blur strength has only two values, 16.dp while the image is hidden and 0.dp otherwise,
        // so QuestionImage's pre-Android 12 cover appears exactly when imageIsBlurred is true.
        val blurRadius = if (imageIsBlurred) 16.dp else 0.dp
        QuestionImage(
            painter,
            imageSize,
            blurRadius
        ){
            // One click handler with two roles: on a blurred image the first tap only reveals it,
            // and once it is sharp a tap opens urlImageToShow full screen.
            if (imageIsBlurred){
                blurrerImageData.unblur()
            }
            else {
                blurrerImageData.enableImageFullScreen(blurrerImageData.urlImageToShow)
            }
        }

        if (imageIsBlurred) {

            // The badge is centered on the image and sized from its width: with a 200.dp image it
            // is 70.dp wide and about 58.dp tall (70 / 1.2). It also calls unblur, so a tap on the
            // badge reveals the image as well.
            OverBlurImage(isDarkMode = imageSize.isDarkMode,
                modifier = Modifier
                    .width(imageSize.width * 0.35f)
                    .aspectRatio(1.2f)
                    .align(
                        alignment = Alignment.Center
                    )
                    .clickable(onClick = blurrerImageData.unblur)
           )
        }
    }

}

@Preview
@Composable
fun PreviewQuizImageWithBlurBlurred(){
    // Local state lets the interactive preview flip between blurred and sharp through the unblur
    // lambda, while the full-screen lambda does nothing.
    val imageIsBlurred = remember { mutableStateOf(true) }
    QuizImageWithBlur(
        BlurrerImageData(
            "https://cdn.pixabay.com/photo/2014/04/02/10/26/attention-303861_960_720.png",
            imageIsBlurred.value,
            {imageIsBlurred.value = !imageIsBlurred.value},
            {}
        ),
        painterResource(R.drawable.ic_candidato),
        ComponentInfo(200.dp, 200.dp, false)
    )
}

@Composable
fun ErrorQuestionImage(componentInfo: ComponentInfo, clickable: () -> Unit){
    // Shown when loading fails; the drawable follows the theme, and the click callback lets the
    // caller retry.
    Image(
        painter = painterResource(id = if (componentInfo.isDarkMode) R.drawable.no_connection_dark else R.drawable.no_connection_light),
        contentDescription = "logoquizapp",
        modifier = getModifierSized(componentInfo).clickable(
            onClick = clickable
        )
    )
}

/**
 * Same error image, but sized by the caller's modifier instead of a ComponentInfo.
 */
@Composable
fun ErrorQuestionImage(modifier: Modifier, isDarkMode: Boolean, clickable: () -> Unit){
    Image(
        painter = painterResource(id = if (isDarkMode) R.drawable.no_connection_dark else R.drawable.no_connection_light),
        contentDescription = "logoquizapp",
        modifier = modifier.clickable(
            onClick = clickable
        )
    )
}

@Composable
fun PlaceHolderQuestionImage(componentInfo: ComponentInfo, placeHolder: String){
    // A non-empty placeHolder must be a drawable resource id written in decimal; Integer.parseInt
    // throws NumberFormatException on anything else. An empty string falls back to no_image. A
    // height of 0.dp or less applies no size, so the drawable keeps its intrinsic size.
    Image(
        painter = painterResource(
            id = if (placeHolder.isNotEmpty()) Integer.parseInt(
                placeHolder
            ) else R.drawable.no_image
        ),
        contentDescription = "placeholder",
        modifier = if (componentInfo.height > 0.dp) Modifier.height(componentInfo.height) else Modifier
    )
}

@Composable
fun OverBlurImage(isDarkMode: Boolean, modifier: Modifier) {
    // Rounded badge that uses the background color so it stands out on the blurred picture, with a
    // crossed-eye icon above a two-line label in the theme's text color.
    Surface(modifier = modifier,
        shape = RoundedCornerShape(15.dp),
        color = MaterialTheme.colors.background
        ) {
        Column(verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.Default.VisibilityOff,
                contentDescription = "visibility",
                tint = if (isDarkMode) testoDark else bluePrincipale,
            )
            Text(
                text = "Visualizza\nimmagine",
                color = if (isDarkMode) testoDark else bluePrincipale,
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center,)
        }
    }

}

@Composable
fun RefreshableQuizImage(screenInfo: ComponentInfo, refreshableImageData: RefreshableImageData, fraction: Float = 0.35f) {
    val commentImageUrl = refreshableImageData.url
    // scaledComponentInfo sizes the outer spinner while the request is still flagged as loading.
    // The variant with heightScale 0.0f sizes the content of every Coil slot.
    val scaledComponentInfo =  screenInfo.scaleSize(fraction).toSquareBy(EDimension.Width)
    val scaledComponentInfoResetFraction = scaledComponentInfo.scaleSize(heightScale = 0.0f)

    // An empty URL renders nothing at all, not even a placeholder.
    if (commentImageUrl.isNotEmpty()) {
        // While the caller's isLoading flag is set, no Coil request is made; the request starts
        // only on the recomposition after the flag clears.
        if (refreshableImageData.isLoading) {
            CentralCircularProgressIndicator(scaledComponentInfo)
        }
        else {

            SubcomposeAsyncImage(
                model = commentImageUrl,
                contentDescription = "immagineCommento",
                loading = {
                    CentralCircularProgressIndicator(scaledComponentInfoResetFraction)
                },
                success = { successState ->
                    QuestionImage(
                        successState.painter,
                        scaledComponentInfoResetFraction,
                        0.dp
                    ) {
                        // The success image opens full screen with the same URL it loaded, and its
                        // blur radius is fixed at 0.dp.
                        refreshableImageData.clickedImageFullScreen(commentImageUrl)
                    }
                },
                error = {
                    ErrorQuestionImage(scaledComponentInfoResetFraction, refreshableImageData.refreshImage)
                }
            )
        }
    }

}

@Composable
fun AdaptableQuizImage(
    modifier: Modifier,
    refreshableImageData: RefreshableImageData,
    isDarkMode: Boolean,
    scale: ContentScale = ContentScale.FillWidth) {
    val commentImageUrl = refreshableImageData.url
    // Same flow as RefreshableQuizImage, but sizing comes only from the caller's modifier and the
    // content scale is configurable.
    if (commentImageUrl.isNotEmpty()) {
        if (refreshableImageData.isLoading) {
            CentralCircularProgressIndicator(modifier, isDarkMode)
        }
        else {

            // The modifier goes both to SubcomposeAsyncImage and to each slot's image. On success
            // the image gets a full-screen click only when isFullImageMode is false, so an image
            // already shown full screen does not reopen itself. On error, the no-connection image
            // uses the same content scale, and a tap calls refreshImage.
            SubcomposeAsyncImage(
                model = commentImageUrl,
                contentDescription = "immagineCommento",
                loading = {
                    CentralCircularProgressIndicator(modifier, isDarkMode)
                },
                modifier = modifier,
                success = {
                        val imageModifier = if (!refreshableImageData.isFullImageMode) modifier.clickable(onClick = { refreshableImageData.clickedImageFullScreen(commentImageUrl) }) else modifier
                        Image(painter = painter, contentDescription = "QuizImage", modifier = imageModifier, contentScale = scale)

                },
                error = {
                    Image(
                        painter = painterResource(id = if (isDarkMode) R.drawable.no_connection_dark else R.drawable.no_connection_light),
                        contentDescription = "ErrorQuizImage",
                        modifier = modifier.clickable(
                            onClick = refreshableImageData.refreshImage
                        ),
                        contentScale = scale
                    )
                }
            )

        }
    }
    else {
        // With no URL, the no_image drawable appears only when showDefault is set; otherwise the
        // slot stays empty.
        if (refreshableImageData.showDefault) {
            Image(painter = painterResource(id = R.drawable.no_image),
                contentDescription = "QuizImage",
                modifier = modifier,
                contentScale = scale)
        }
    }

}
