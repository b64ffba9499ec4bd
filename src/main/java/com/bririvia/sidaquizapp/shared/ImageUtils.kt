/*
 * Builds the remote URL of a numbered JPEG image, picking a storage folder from the kid variant
 * and from the leading digits of the id. It also reads an already decoded bitmap back from Coil's
 * in-memory cache, keyed by that URL string.
 */
package com.bririvia.sidaquizapp.shared

import android.content.Context
import android.graphics.Bitmap
import coil.Coil
import coil.memory.MemoryCache
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.quizappmodelclass.EKid

object ImageUtils {

    /**
     * Id 0 means no image. With placeholder set, the caller gets a drawable resource id as text;
     * otherwise it gets an empty string.
     */
    fun getUrlImage(imageId: Int, placeholder: Boolean = true, kid: EKid): String {

        if (imageId == 0) {
            return if (placeholder) R.drawable.placeholder_app_600.toString() else ""
        }

        val strImageId = imageId.toString()
        //
        // Aggiunge "vga" alla directory immagini richiesta.
        //
        var imageStorageDirectory = "vga"
        // Only ADR and the three NAU variants get their own folder prefix; every other kid stays
        // in plain vga before the shared /vga suffix is added.
        if (kid == EKid.ADR) {
            imageStorageDirectory = "vga.ADR"
        } else if (kid == EKid.NAU || kid == EKid.NAUGENOVA || kid == EKid.NAU22) {
            imageStorageDirectory = "vga.NAU"
        }
        imageStorageDirectory += "/vga"

        //
        // Individuo la directory finale dell'immagine
        //
        var imageStorageDirectoryEnd = ""
        // The folder suffix is the id without its last two digits, so each folder holds up to 100
        // ids. For example, 1234 with kid ADR gives vga.ADR/vga12/1234g.jpg. Ids below 100,
        // negatives included, go to folder 0, and ids from 1000000 up get no suffix.
        if (imageId < 100) {
            imageStorageDirectoryEnd = "0"
        } else if (imageId in 100..999) {
            imageStorageDirectoryEnd = strImageId.substring(0, 1) // 123 -> 1
        } else if (imageId in 1000..9999) {
            imageStorageDirectoryEnd = strImageId.substring(0, 2) // 1234 -> 12
        } else if (imageId in 10000..99999) {
            imageStorageDirectoryEnd = strImageId.substring(0, 3) // 12345 -> 123
        } else if (imageId in 100000..999999) {
            imageStorageDirectoryEnd = strImageId.substring(0, 4) // 123456 -> 1234
        }

        val baseUri = AmbienteDiLavoro.baseUriForVideo
        return "$baseUri/wwwcommon/$imageStorageDirectory$imageStorageDirectoryEnd/${imageId}g.jpg"

    }

    /**
     * Returns null when the loader has no memory cache or nothing is cached under this exact URL.
     */
    fun getCachedBitmap(url: String, context: Context): Bitmap? {
        return Coil.imageLoader(context).memoryCache?.get(MemoryCache.Key(url))?.bitmap
    }
}
