/*
 * Composes the QR scanning screen from state held in QrScannerViewModel: the composables read its
 * flags and hand its methods to child views as callbacks. When the scanner reports a code, the
 * analizeQr flag starts analysis, and a non-empty openUrl makes QrScannerWebView open that address
 * in a custom tab and go back to main. An auth progress dialog, an instructions dialog and a toast
 * for unsupported codes are drawn on top, as their view model flags allow.
 */
package com.bririvia.sidaquizapp.main.qrscanner

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.BottomToastAdvise
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogHoLetto
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.login.logincode.QrScannerView
import com.bririvia.sidaquizapp.shared.AlertSIDAAuth
import com.bririvia.sidaquizapp.shared.logger.LogManager

@Composable
fun QrScannerScreen(
     navController: NavHostController,
    model: QrScannerViewModel = hiltViewModel(),
) {
    val isSystemInDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    NavigationScreenEvent(model, navController)

    // The key is constant, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        trackScreen("QrScannerScreen")
        model.mostroIstruzioniAllAvvio()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        if (model.isScannerOpen)
            Column(modifier = Modifier.fillMaxSize()) {
                QrScannerView(
                    closeScanner = model::closeScanner,
                    isQrSupported = model::isQrSupported,
                    goBack = model::backToMain,
                    patenteApp = model::mostraIstruzioni
                )
            }

        // Keyed on the flag, so it runs again each time analizeQr changes, but it only analyzes
        // while the flag is true.
        LaunchedEffect(model.analizeQr) {
            if(model.analizeQr) model.analyzeAndStartQrCodeAction(context)
        }

        if (model.openUrl.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxSize()) {
                QrScannerWebView(model)
            }
            // openUrl is cleared in the same pass that composed the web view, so the next
            // recomposition drops this branch and the URL is not launched again.
            model.openUrl = ""
        }

        if (model.loadingAuthIndicator)
            AlertSIDAAuth(isDarkMode = isSystemInDarkTheme,
                waitingMessage = model.waitingMessagePopup)
        if (model.istruzioniQr.show)
            AlertDialogHoLetto(model.istruzioniQr, isDarkMode = isSystemInDarkTheme,
                onDismiss = { model.chiudiIstruzioni() })

        // Always composed, and showToastAdvise alone decides whether it shows.
        BottomToastAdvise(messaggio = "Codice non supportato",
            isDarkMode =isSystemInDarkTheme,
            vector=Icons.Outlined.QrCodeScanner,
            visible = model.showToastAdvise)

    }
}

@Composable
fun QrScannerWebView(viewModel: QrScannerViewModel){

    val context = LocalContext.current
    // These are plain locals, so they start as null on every composition of this function.
    var client: CustomTabsClient? = null
    var session: CustomTabsSession? = null

    // Binding is asynchronous: on connect, the callback warms up Chrome and creates a session.
    CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", object : CustomTabsServiceConnection(){

        override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
            client = customTabsClient
            client?.warmup(0L)
            session = client?.newSession(null)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            client = null
        }

    })

    // The builder takes the session as it stands right now, which stays null unless the connection
    // callback has already run.
    val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder(session)
        .setShowTitle(false)
        .build()
    // On success, the URL is cleared and the screen goes back to main. If launching throws, the
    // error is only logged and neither step runs.
    try {
        customTabsIntent.launchUrl(context, Uri.parse(viewModel.openUrl))
        viewModel.openUrl = ""
        viewModel.backToMain()
    }catch (e:Exception){
        LogManager.d("code", e.toString())
    }
}
