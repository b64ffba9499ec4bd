/*
 * Writes a 40x30 PNG to the cache and returns it as the picker's result. It then rotates and saves
 * the image on the crop page and checks that profilePic.jpg exists in the files directory. From
 * the picture's page it deletes the image after confirmation and checks that the file is gone.
 */
package com.bririvia.sidaquizapp.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.bririvia.sidaquizapp.support.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Area utente -> pick a picture (picker result), rotate, save; view it, delete it. */
class ProfilePictureTest : AppTest() {
    @Test
    fun pickRotateSaveViewDelete() {
        val app = launchToHome()
        val picked = File(app.activity.cacheDir, "picked.png")
        // A real PNG is written so that the crop page gets an image it can decode.
        picked.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val saved = File(app.activity.filesDir, "profilePic.jpg")
        app.click("BurgerMenu")
        app.click("Area Utente")
        app.click("Modifica immagine profilo")
        app.settle(1000)
        // The picker was started for result, and its request intent is needed to send back the
        // picked file's URI.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertTrue(app.route(), app.waitForRoute("RitagliaImmagine", 10000))
        app.settle(2000)
        app.click("rotate")
        app.click("Salva")
        assertTrue(app.texts().toString(), app.waitFor("Sincronizza risultati", 10000))
        // The file is checked only once the user area is back, which follows the save.
        assertTrue(saved.exists())

        app.click("Immagine profilo")
        assertTrue(app.route(), app.waitForRoute("ImmagineProfilo", 10000))
        app.click("trailingIcon")
        app.click("SI")
        assertTrue(app.texts().toString(), app.waitFor("Sincronizza risultati", 10000))
        assertFalse(saved.exists())
    }
}
