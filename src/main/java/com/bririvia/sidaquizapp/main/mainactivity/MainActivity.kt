/*
 * Hosts the app's Compose UI and routes notification and link intents into its navigation graph.
 * onCreate sets up an edge-to-edge, black-backed window, then composes the theme, which creates
 * the NavHostController and passes it to both ScreenNavigation and SetupNavGraph. The same
 * controller is kept in navHostController so that onNewIntent can later navigate with it. Intents
 * arriving before the first composition find it null and are ignored.
 */
package com.bririvia.sidaquizapp.main.mainactivity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.areNavigationBarsVisible
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp
import com.bririvia.sidaquizapp.navigation.NavigateNotificationManager
import com.bririvia.sidaquizapp.navigation.ScreenNavigation
import com.bririvia.sidaquizapp.navigation.SetupNavGraph
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Main activity
 * @property navHostController controller di navigazione, usato anche per gestire la navigazione dalle notifiche.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Injected during super.onCreate, so it is usable from then on; onNewIntent checks
     * isInitialized before building NavigateNotificationManager with it.
     */
    @Inject
    lateinit var candidatoDao: CandidatoDao

    @Inject
    lateinit var inizializzazioneApp: InizializzazioneApp

    private var navHostController: NavHostController? = null

    @OptIn(ExperimentalLayoutApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {

        // Must come before super.onCreate for the splash screen to attach to this launch.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        LogManager.d("MainActivity","onCreate")

        enableEdgeToEdge()

        // Content draws behind the system bars. With light appearance off for both bars, their
        // icons stay light against the black background set below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightNavigationBars = false
        windowInsetsController.isAppearanceLightStatusBars = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = true
        }

        //Sfondo nero per la decor view
        window.decorView.setBackgroundColor(Color.Black.toArgb())

        // The launch link is only logged here; onCreate does not navigate to it itself.
        intent.data?.let {
            LogManager.d("MainActivity", "deeplink $it")
        }

        // This lambda runs during composition and again whenever its scope recomposes, so each
        // step in it may repeat.
        setContent {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // The flag lives on ScreenNavigation, not in the activity, so portrait is forced only
            // on the first pass and later orientation requests are left alone.
            if (!ScreenNavigation.orientationSetted) {
                // Imposta l'orientamento iniziale in portrait
                requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ScreenNavigation.orientationSetted = true
            }

            // Crea le istanze iniziali dell'app
            inizializzazioneApp.creaIstanzeIniziali(this)
            // Below Android 12, with the navigation bars hidden, decor fitting is switched off
            // again. Reading areNavigationBarsVisible is why onCreate opts into
            // ExperimentalLayoutApi.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S
                && !WindowInsets.areNavigationBarsVisible) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }

            SidaQuizAppTheme {
                val systemUiController = rememberSystemUiController()
                // Applica il colore alla barra di navigazione
                SideEffect {
                    systemUiController.setNavigationBarColor(
                        color = Color.Black,
                    )
                }
                // The window is edge-to-edge, so this padding keeps content clear of the bars and
                // display cutouts.
                Surface(
                    modifier = Modifier.fillMaxSize().safeDrawingPadding(),
                    color = MaterialTheme.colors.background
                ) {
                    // Crea il NavHostController e imposta la navigazione
                    val navController = rememberNavController()
                    // The controller is kept so that onNewIntent can route notification intents and links.
                    // It stays null until the first composition has run.
                    navHostController= navController
                    // Other code can navigate through ScreenNavigation using the same controller
                    // the graph is built on.
                    ScreenNavigation.setScreenNavigation(navController)
                    SetupNavGraph(navController)      // Configura il grafo di navigazione

                }

            }

        }


    }

    /**
     * These lifecycle overrides only log, except onRestart.
     */
    override fun onResume() {
        super.onResume()
        LogManager.d("MainActivity","onResume")
    }

    override fun onStop() {
        super.onStop()
        LogManager.d("MainActivity","onStop")
    }

    override fun onStart() {
        super.onStart()
        LogManager.d("MainActivity","onStart")
    }

    override fun onRestart() {
        super.onRestart()
        // intent is still the launch intent here, because onNewIntent does not replace it.
        LogManager.d("MainActivity","onRestart: init -> RepositoryQuizApp ${RepositoryQuizApp.isInitialized()}\n${intent.data}")
        // Runs each time the stopped activity comes back, with true passed, so the database and
        // web instances are rebuilt before it is shown again.
        inizializzazioneApp.creaIstanzeDbWeb(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogManager.d("MainActivity","onDestroy")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navHostController?.let {
            // The if covers only the notification call. The link navigation below runs whenever a
            // controller exists and the graph declares the link.
            if (::candidatoDao.isInitialized)
            NavigateNotificationManager(it, candidatoDao).handleNavigationInApp(intent)
            // A link opens its page on top of the one shown, so one back returns to it
            // (handleDeepLink would rebuild the back stack or restart the task).
            intent.data?.takeIf { uri -> it.graph.hasDeepLink(uri) }?.let { uri -> it.navigate(uri) }
        }
    }
}
