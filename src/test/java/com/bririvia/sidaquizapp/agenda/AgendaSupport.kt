package com.bririvia.sidaquizapp.agenda

import android.content.Intent
import android.content.pm.ActivityInfo
import com.bririvia.sidaquizapp.main.mainactivity.MainActivity
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.support.AppDriver
import com.bririvia.sidaquizapp.support.AppTest
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** The root of the stand-in tree of the Firebase app [name], signed in so the test may write. */
fun tree(name: String): DatabaseReference {
    // first throws when no Firebase app with that name is registered yet, that is, before the app
    // has set its apps up.
    val app = FirebaseApp.getApps(org.robolectric.RuntimeEnvironment.getApplication()).first { it.name == name }
    FirebaseAuth.getInstance(app).signInWithCustomToken("seed-writer")
    return Firebase.database(app).reference
}

/** Reads the value at [ref] once, letting the main looper deliver it. */
fun AppDriver.read(ref: DatabaseReference): Any? {
    // The sentinel tells "no callback yet" apart from a stored null. A cancelled read returns the
    // DatabaseError itself, so callers casting to Number or Map fail loudly.
    var value: Any? = "<none>"
    ref.addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
        override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { value = snapshot.getValue() }
        override fun onCancelled(error: com.google.firebase.database.DatabaseError) { value = error }
    })
    settle(300)
    return value
}

/** A classroom meeting node of school MS0001 starting at [startSeconds] with candidate 101 at [invite]. */
fun meetingNode(startSeconds: Long, invite: Int?, descrizione: String = "Lezione segnali", statoMeeting: Int = 0, statoSessione: Int = 0) = mapOf(
    "id_school" to "MS0001", "kid" to 6, "stato_sessione" to statoSessione,
    "meeting" to mapOf(
        "descrizione_meeting" to descrizione, "formatore" to "Paolo Neri", "id_meeting" to "meet-1",
        "inizio_lezione_unixutc" to startSeconds, "lezione_in_presenza" to false, "posti_aula" to 20,
        "sede" to "Via delle Prove 1", "stato_meeting" to mapOf("is_running" to statoMeeting, "posti_liberi" to 10),
        "lista_candidati" to (if (invite == null) mapOf("999" to 0) else mapOf("101" to invite)),
    ),
)

/** Types [value] into the first text field on screen and clicks the first clickable node after it (an unlabelled send button). */
fun AppDriver.typeAndSend(value: String) {
    val all = nodes()
    val field = all.indexOfFirst { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
    // check fails with the screen texts when no editable field is on screen.
    check(field >= 0) { "no text field: ${texts()}" }
    all[field].config[androidx.compose.ui.semantics.SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value))
    settle(300)
    // The node list is read again after typing because the semantics tree may have changed; the
    // send button is the first clickable node after the field.
    val after = nodes()
    val f = after.indexOfFirst { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
    val send = after.drop(f + 1).first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
    send.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action?.invoke()
    settle(1000)
}

/** Runs [block] on a worker thread (Room refuses the main thread) and returns its result. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    // join makes the call synchronous. runCatching carries an exception across threads, and
    // getOrThrow rethrows it here.
    kotlin.concurrent.thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** Signs the Firebase app [name] out, as an expired session: its next read is refused with PERMISSION_DENIED. */
fun signOutFirebase(name: String) {
    val app = FirebaseApp.getApps(org.robolectric.RuntimeEnvironment.getApplication()).first { it.name == name }
    FirebaseAuth.getInstance(app).signOut()
}

/** The view model of class [cls] held by the current navigation entry (the one its screen uses). */
@Suppress("UNCHECKED_CAST", "RestrictedApi")
fun <T> AppDriver.screenViewModel(cls: Class<T>): T {
    var vm: Any? = null
    // The back-stack entry is read on the UI thread, and settle lets a posted block finish before
    // vm is checked. keys() is the restricted API the suppression covers.
    activity.runOnUiThread {
        val store = ScreenNavigation.navigateToPage.navController.currentBackStackEntry!!.viewModelStore
        vm = store.keys().map { store[it] }.firstOrNull { cls.isInstance(it) }
    }
    settle(100)
    return checkNotNull(vm) { "no ${cls.simpleName} on the current entry" } as T
}

/** The current route of the app's NavController. */
fun AppDriver.route(): String? {
    var route: String? = null
    activity.runOnUiThread { route = ScreenNavigation.navigateToPage.navController.currentDestination?.route }
    settle(100)
    return route
}

/**
 * The system starts [intent] while the app runs: it resolves to MainActivity, whose singleTask
 * launch mode hands it to the running activity's onNewIntent.
 */
fun AppDriver.deliver(intent: Intent) {
    // The intent is first resolved through the manifest, proving MainActivity with singleTask
    // would receive it; controller.newIntent then delivers it straight to the running activity.
    val info = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo
    assertEquals(MainActivity::class.java.name, info?.name)
    assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info?.launchMode)
    controller.newIntent(intent)
}

/** Lets the app run until [condition] holds or about [seconds] of real time have passed. */
fun AppDriver.until(seconds: Int = 20, condition: () -> Boolean): Boolean {
    // Each round settles 300 ms and sleeps 250 ms of real time so background threads can progress.
    // The default 20 gives 60 rounds, and a final check after the loop decides the result.
    repeat(seconds * 3) { if (condition()) return true; settle(300); Thread.sleep(250) }
    return condition()
}

/** Launches the app, logs candidate 101 in, seeds a meeting he is invited to at [startSeconds] and opens the agenda from home until it lists it. */
fun AppTest.agendaWithMeeting(startSeconds: Long): AppDriver {
    val app = launchToHome()
    // The meeting goes under id S1 with candidate 101's answer set to 2.
    tree("aula-interattiva").child("sessioni_aula").child("S1").setValue(meetingNode(startSeconds, invite = 2))
    app.click("Agenda")
    assertTrue(app.texts().toString(), app.waitFor("Lezione segnali"))
    return app
}
