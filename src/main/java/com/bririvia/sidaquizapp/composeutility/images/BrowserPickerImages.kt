/*
 * Opens an image picker when the state's browseImage flag turns true and hands the chosen image's
 * Uri to openImage. A LaunchedEffect keyed on that flag chooses between the visual media picker
 * and an ACTION_PICK intent, using BrowserPickerImagesState.canUseVisualMediaPicker. Both
 * launchers pass on a Uri only when one is returned, so cancelling calls nothing. If launching
 * throws, the state's openFailedPickerPopup flag shows an alert until it is dismissed.
 */
package com.bririvia.sidaquizapp.composeutility.images

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ImageSearch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogIconOk

@Composable
fun BrowserPickerImages(browserPickerImagesState: BrowserPickerImagesState, openImage: (imageUri: Uri) -> Unit) {
    val localContext = LocalContext.current

    /* Recupero l'immagine con onActivityResult */
    val visualMediaLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // A null uri means the picker closed without a choice, so openImage is not called.
                openImage(uri)
            }
        }

    // Fallback launcher: the Uri is read from the returned Intent's data, and only when the result
    // is RESULT_OK.
    val classicPickerLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val uri = data.data
                    if (uri != null) openImage(uri)
                }
            }
        }

    /* Apro il browser per recuperare l'immagine */
    LaunchedEffect(key1 = browserPickerImagesState.browseImage) {
        if (browserPickerImagesState.browseImage) {
            // Reset at once so the key goes back to false; without this, a later request setting
            // true again would not change the key and the picker would not reopen.
            browserPickerImagesState.browseImage = false

            try {
                if (browserPickerImagesState.canUseVisualMediaPicker(packageManager = localContext.packageManager))
                    visualMediaLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                else {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ).apply {
                        type = "image/*"
                    }
                    classicPickerLauncher.launch(intent)
                }
            } catch (_: Exception) {
                // Any exception from launching, such as no activity handling the intent, is
                // swallowed and turned into the popup instead.
                browserPickerImagesState.openFailedPickerPopup = true
            }
        }
    }

    if (browserPickerImagesState.openFailedPickerPopup) {
        AlertDialogIconOk(
            title = "Sembra che il tuo dispositivo non supporti la selezione diretta delle immagini.\n\n" + "Prova ad aggiornare il tuo telefono o scarica un'app per visualizzare le immagini.",
            icon = Icons.Outlined.ImageSearch,
            onDismiss = { browserPickerImagesState.openFailedPickerPopup = false },
            isDarkMode = isSystemInDarkTheme()
        )
    }
}
