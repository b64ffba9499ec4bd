/*
 * Keeps a cache of JPEG bitmaps in a folder under the app cache directory and stores each file's
 * ETag in a private SharedPreferences section keyed by the file name. createInstance calls
 * openOrCreateCache, which must run before the other methods because it sets the folder path and
 * the preferences; until then the path is empty and the ETag calls do nothing. saveBitmap writes a
 * file and records its ETag, openBitmap reads the file back, and cleanCacheBitmap empties the
 * folder and the ETag section together.
 */
package com.bririvia.sidaquizapp.codeutils.fileutils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CacheUtils {
    private var directoryName = ""
    private var etagRepo: SharedPreferences? = null

    companion object {
        const val FOLDER_NAME = "Istructors"
        const val ETAG_SECTION = "ImageETags"

        fun createInstance(context: Context): CacheUtils {
            return CacheUtils().also { it.openOrCreateCache(context) }
        }
    }

    private fun saveEtag(fileName: String, Etag: String) {
        etagRepo?.edit()?.run {
            putString(fileName, Etag)
            apply()
        }
    }

    fun readEtag(fileName: String): String? {
        return etagRepo?.getString(fileName, null)
    }

    private fun deleteETagSection() {
        // Clears every key in the ETag section, not just one file's entry.
        etagRepo?.edit()?.let { e -> e.clear()?.apply() }
    }

    fun openOrCreateCache(context: Context) {
        val path = context.cacheDir.absolutePath + "/" + FOLDER_NAME
        val folder = File(path)
        if (!folder.exists()) folder.mkdir()

        directoryName = folder.absolutePath
        etagRepo = context.getSharedPreferences(ETAG_SECTION, Context.MODE_PRIVATE)
    }

    fun saveBitmap(fileName: String, bmp: Bitmap, etag: String?) {
        try {
            val file = File("$directoryName/$fileName")

            // Any earlier copy is removed first, so the new JPEG replaces it.
            if (file.exists()) {
                file.delete()
            }

            val out = FileOutputStream("$directoryName/$fileName")
            var byteOutStream = ByteArrayOutputStream()

            // Quality 100 is the highest JPEG setting, and JPEG drops any alpha channel.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteOutStream)
            byteOutStream.toByteArray().apply {
                out.write(this)
            }

            out.close()
            // The caller's bitmap is recycled here and must not be drawn again after saving.
            bmp.recycle()

            // A null etag leaves any ETag already stored for this name in place.
            if (etag != null) {
                saveEtag(fileName, etag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openBitmap(name: String): Bitmap? {
        try {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // Returns null when the file is missing, cannot be decoded, or decoding throws.
            return if (File("$directoryName/$name").exists()) {
                BitmapFactory.decodeFile("$directoryName/$name", options)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun cleanCacheBitmap() = CodeUtils.traceAnyExceptionMain(tag = "cleanCacheBitmap") {
        val directory = File(directoryName)
        if (directory.exists()) {
            LogManager.d(
                "cleanCacheBitmap",
                "directoryName: $directoryName deleteall: ${directory.deleteRecursively()}"
            )
            // The emptied folder is recreated so later saves still have a directory to write into.
            directory.mkdir()
            deleteETagSection()
        }
    }
}
