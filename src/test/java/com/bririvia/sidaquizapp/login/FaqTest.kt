/*
 * Writes one question under faq/login in the app's services database, then opens the F.A.Q page
 * from login and looks for that question. Then it follows Scrivici to the contact form. The seed
 * goes in after the login page is up and before F.A.Q is clicked, so the node exists when the page
 * reads it.
 */
package com.bririvia.sidaquizapp.login

import android.content.Context
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The F.A.Q button of the login page lists the questions of tag login (services Realtime
 * Database, node faq/login, seeded here as the agenda tests seed theirs); Scrivici opens the
 * contact form.
 */
class FaqTest : AppTest() {
    @Test
    fun faqAndContactUsFromLogin() {
        val app = launch()
        assertTrue(app.waitFor("Accedi"))
        // The seed is written before the click that loads the list.
        seedFaq(app.activity)
        app.click("F.A.Q")
        assertTrue(app.route(), app.waitForRoute("faqPage", 5000))
        assertTrue(app.texts().toString(), app.waitFor("Come recupero la password?"))

        app.click("Scrivici")
        assertTrue(app.route(), app.waitForRoute("scrivici", 5000))
    }

    /** The services database of the app (the Firebase app "services" it opens with these options). */
    private fun seedFaq(context: Context) {
        // The options come from the same string resources the app uses for its services project,
        // so the write reaches the database the app reads.
        val options = FirebaseOptions.Builder()
            .setApplicationId(context.getString(R.string.SERVICES_APPLICATION_ID))
            .setApiKey(context.getString(R.string.SERVICES_API_KEY))
            .setDatabaseUrl(context.getString(R.string.SERVICES_DATABASE_URL))
            .build()
        // Firebase allows a name to be initialised only once per process, so this call relies on
        // no app named services existing yet.
        val services = FirebaseApp.initializeApp(context, options, "services")
        // The write is made between a custom-token sign-in and a sign-out, so it runs as that user
        // and does not leave the app's services session signed in.
        FirebaseAuth.getInstance(services).signInWithCustomToken("seed-writer")
        // The entry has a question, an answer with HTML markup, and position 1.
        FirebaseDatabase.getInstance(services).reference.child("faq/login/q1").setValue(
            mapOf("question" to "Come recupero la password?", "answer" to "Tocca <b>Password dimenticata?</b>", "position" to 1)
        )
        FirebaseAuth.getInstance(services).signOut()
    }
}
