/*
 * Compose state holder that a screen sets to ask BrowserPickerImages to open the picker, and that
 * tracks whether the failure popup is showing.
 */
package com.bririvia.sidaquizapp.composeutility.images

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class BrowserPickerImagesState {
    var browseImage by mutableStateOf(false)
    var openFailedPickerPopup by mutableStateOf(false)

    fun canUseVisualMediaPicker(packageManager: PackageManager): Boolean {
        // True when some installed activity resolves an ACTION_IMAGE_CAPTURE intent.
        val canUse = Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null
        return canUse
    }
}
