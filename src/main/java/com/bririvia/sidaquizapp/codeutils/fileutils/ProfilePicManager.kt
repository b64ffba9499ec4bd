/*
 * Stores one profile picture as a fixed-name JPEG in the given directory, loads it back as a
 * Compose ImageBitmap, and deletes it. It also decodes an image picked through a content Uri into
 * a temporary ImageBitmap without saving it. Each call opens and closes its own stream, so no
 * state is kept between calls.
 */
package com.bririvia.sidaquizapp.codeutils.fileutils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class ProfilePicManager(private val fileDir: File, private val contentResolverTemp: ContentResolver) {
    companion object { private const val FILENAME = "profilePic.jpg" }

    suspend fun deletePhoto(): Boolean {
        return CodeUtils.traceAnyException("delete profile pic", false) {
            fileDir.resolve(FILENAME).delete()
        }
    }

    fun getProfilePhoto(): ImageBitmap? {
        val pics = fileDir.resolve(FILENAME)
        if (pics.exists() && pics.absolutePath.isNotEmpty()) {
            return BitmapFactory.decodeFile(pics.absolutePath)?.asImageBitmap()
        }
        return null
    }

    fun saveProfilePhoto(imageBitmap: ImageBitmap) {
        val os: OutputStream
        val file = fileDir.resolve(FILENAME)

        // FileOutputStream overwrites any existing picture, and use closes the stream even if
        // compression throws.
        os = FileOutputStream(file)
        os.use { imageBitmap.asAndroidBitmap().compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    fun getProfileTemp(uri: Uri): ImageBitmap? {
        val imageStream = contentResolverTemp.openInputStream(uri)

        // Data that cannot be decoded yields null.
        imageStream.use { BitmapFactory.decodeStream(it) }?.let {
            return it.asImageBitmap()
        }
        return null
    }
}
