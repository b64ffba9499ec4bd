/*
 * Shows one dictionary entry as a modal dialog with a title, an optional image, a description and
 * a close button. The image appears only when the image string is non-empty, does not parse to the
 * `no_image` drawable id, and has not failed to load. A load error clears a remembered flag, and
 * the recomposition that follows removes the image area. Tapping outside the dialog and pressing
 * the close button both call the same close callback. A preview renders the dialog with sample
 * text and no image.
 */
package com.bririvia.sidaquizapp.main.quiz.dictionary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.alert.DividerButtonDialog
import com.bririvia.sidaquizapp.composeutility.alert.TitleDialog
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.quizappmodelclass.DictionaryPopUpData

@Composable
fun AlertDictionary(
    dictionaryPopUpContent: DictionaryPopUpData,
    closeDictionaryPopUp: () -> Unit,
    isDarkMode: Boolean
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    // The flag starts true only for a non-empty image string, so an empty string hides the image
    // before any load. `remember` has no key, so the flag is computed once for each time the
    // dialog enters composition.
    val imageLoaded = remember { mutableStateOf(dictionaryPopUpContent.image.isNotEmpty()) }
    // When loading fails, `onError` sets the flag to false, and the next recomposition drops the
    // Image and its spacer.
    val painter = rememberAsyncImagePainter(
        model = dictionaryPopUpContent.image,
        onError = {
            imageLoaded.value = false
        }
    )

    AlertDialog(
        onDismissRequest = {
            closeDictionaryPopUp()
        },
        confirmButton = {
            DividerButtonDialog {
                // The close button gets the same callback as `onDismissRequest`, so both ways of
                // closing behave alike.
                AlertDictionaryCloseButton(closeDictionaryPopUp, isDarkMode)
            }
        },
        modifier = Modifier.wrapContentHeight(),
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // `replaceFirstChar` uppercases only the first character. An empty title stays
                    // empty.
                    val testo = dictionaryPopUpContent.testo.replaceFirstChar { it.uppercase() }
                    TitleDialog(
                        text = testo,
                        isDarkMode = isDarkMode
                    )
                }
                // Parsing to an int catches a drawable id stored as text. A URL parses to null,
                // which never equals the id, so for URLs only the load flag decides.
                if ((dictionaryPopUpContent.image.toIntOrNull() != R.drawable.no_image) && imageLoaded.value) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The height is 30% of the screen height, so an 800dp screen gives 240dp.
                    // `ContentScale.Fit` keeps the aspect ratio inside that box.
                    Image(
                        painter = painter,
                        contentDescription = "immagineQuiz",
                        modifier = Modifier.height(screenHeight * 0.3f),
                        contentScale = ContentScale.Fit
                    )
                }
                // This spacer is always drawn, so the description keeps its gap below the title
                // even when there is no image.
                Spacer(modifier = Modifier.height(10.dp))
                DescriptionTextDialog(
                    text = dictionaryPopUpContent.descrizione.replaceFirstChar { it.uppercase() },
                    isDarkMode = isDarkMode,
                    fontSize = 14.sp
                )
            }
        },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = getModalBackgroundColor(isDarkMode)
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewAlertDictionary() {

    // The empty image string sets the flag to false at once, so the preview shows only the text.
    val data = DictionaryPopUpData(testo = "Carreggiata", descrizione = "Le lezioni della patente anche a distanza, contemporaneamente alla lezione che si tiene nella le lezioni della patente anche a distanza, contemporaneamente alla lezione che si tiene nella", image = "")
    AlertDictionary(data , {}, false)

}
