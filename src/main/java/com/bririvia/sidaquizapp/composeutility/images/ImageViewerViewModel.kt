/*
 * Holds the state for a profile-picture viewer: the loaded bitmap and a yes/no confirmation
 * dialog. Both are Compose state, so the screen recomposes when they change. Choosing delete opens
 * the dialog, and its positive action closes it, deletes the photo in an IO coroutine, then
 * navigates back.
 */
package com.bririvia.sidaquizapp.composeutility.images

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.shared.logger.LogManager

import javax.inject.Inject

class ImageViewerViewModel @Inject constructor(
    private val profilePicManager: ProfilePicManager
) : ViewModelNavigation() {

    var profilePic: ImageBitmap? by mutableStateOf(null)

    var seiSicuroDiCancellare: AlertDialogSiNoData by mutableStateOf(AlertDialogSiNoData())


    fun setProfilePic() {
        try {
            profilePic = profilePicManager.getProfilePhoto()

        } catch (e: Exception) {
            LogManager.d("setProfilePic", e.toString())
        }
    }

    private fun deleteProfilePic() {
        // Closes the dialog before the deletion work starts.
        closeSicuroDiCancellarePopup()
        launchIO {
            CodeUtils.traceAnyException("deleteProfilePic", false) {
                profilePicManager.deletePhoto()
            }
            // Runs after the traced deletion block, inside the same IO coroutine.
            popBackStack()
        }
    }

    fun seiSicuroDiCancellarePopup() {
        seiSicuroDiCancellare = AlertDialogSiNoData(
            popupContent = PopUpContent.fromWarningMessage("Rimuovere l'immagine del profilo?"),
            onPositive = { deleteProfilePic() },
            onDismiss = ::closeSicuroDiCancellarePopup,
            onNegative = ::closeSicuroDiCancellarePopup,
        )
    }

    private fun closeSicuroDiCancellarePopup() {
        seiSicuroDiCancellare = AlertDialogSiNoData()
    }
}
