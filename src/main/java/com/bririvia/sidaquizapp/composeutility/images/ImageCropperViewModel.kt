/*
 * Drives an image-cropping screen: loads an image through profilePicManager, lets cropperUtil crop
 * or rotate it, then saves the result and navigates back. Every new image passes through
 * setBitmap, which also resets cropperUtil so mask and canvas state start fresh for the new
 * dimensions.
 */
package com.bririvia.sidaquizapp.composeutility.images

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.UriParser
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.shared.logger.LogManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@HiltViewModel
class ImageCropperViewModel @Inject constructor(
    internal val profilePicManager: ProfilePicManager,
) : ViewModelNavigation() {

    var imageBitmapProfilePic: ImageBitmap? by mutableStateOf(null)

    var load by mutableStateOf(false)

    var cropperUtil = CropperUtil()

    private var runOnce = RunOnce()
    fun loadFromUri(uriParser: UriParser) {
        runOnce.call {
            viewModelScope.launchIO {
                CodeUtils.traceAnyException("loadFromUri") {
                    profilePicManager.getProfileTemp(uriParser.decodeUri)?.let {
                        setBitmap(it)
                    }
                }
            }
        }
    }

    /**
     * Crops first only when the mask differs from the full bitmap; any exception is logged and
     * popBackStack still runs, so the screen closes even if saving fails.
     */
    fun saveEditedImage() = viewModelScope.launchIO {
        try {
            if (cropperUtil.canICrop()) {
                cropImage()
                delay(500)
            }
            // The timer starts after cropping, so the logged time covers only the save.
            val time = System.currentTimeMillis()
            imageBitmapProfilePic?.let {
                profilePicManager.saveProfilePhoto(it)
            }
            LogManager.d("saveEditedImage", "cropImage time: ${System.currentTimeMillis() - time}")

        } catch (e: Exception) {
            LogManager.e("saveEditedImage", e.toString())
        }
        popBackStack()
    }


    /**
     * load is true only while the bitmap is swapped; the reset keeps a mask sized for the previous
     * image from being applied to the new one.
     */
    private fun setBitmap(cropped: ImageBitmap) {
        load = true
        LogManager.d("setBitmap", "new bitmap: ${cropped.width} ${cropped.height}")
        imageBitmapProfilePic = cropped
        cropperUtil.reset()
        load = false
    }

    /**
     * Returns false, leaving the current image, when there is no canvas bitmap.
     */
    private fun cropImage(): Boolean {
        val bitmap = cropperUtil.cropImage()
        bitmap?.let {
            cropperUtil.reset()
            setBitmap(bitmap.asImageBitmap())
            return true
        }
        return false
    }

    /**
     * Replaces the image with a copy rotated 90 degrees, whose width and height are swapped.
     */
    fun rotateBitmap() {
        cropperUtil.rotateBitmap()?.let {
            setBitmap(it.asImageBitmap())
        }
    }
}
