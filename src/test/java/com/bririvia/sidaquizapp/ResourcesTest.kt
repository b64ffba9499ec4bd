package com.bririvia.sidaquizapp

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource table gives the committed R ids their names and values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun committedIdsResolveToTheirResources() {
        val res = context.resources
        assertEquals(0x7f110017, R.string.SIDA_API_KEY)
        assertEquals("SIDA_API_KEY", res.getResourceEntryName(R.string.SIDA_API_KEY))
        assertEquals("local-sida-api-key", res.getString(R.string.SIDA_API_KEY))
        assertEquals("quiz_translate", res.getResourceEntryName(R.drawable.quiz_translate))
        assertNotNull(context.getDrawable(R.drawable.quiz_translate))
        assertEquals("colorBackground", res.getResourceEntryName(R.color.colorBackground))
        assertEquals(0xFFF2F5FA.toInt(), context.getColor(R.color.colorBackground))
        assertEquals("remote_config_defaults", res.getResourceEntryName(R.xml.remote_config_defaults))
    }
}
