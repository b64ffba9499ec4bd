/*
 * Draws the splash screen and drives the start-up sequence of its view model. One
 * first-composition effect saves the initial settings row, asks for notifications and starts the
 * checks. The view model then exposes its results as state read here: logo visibility, the
 * connection popup and the force-update data. A second effect, keyed on the store state, opens the
 * store page. Navigation away happens only through the view model's readyToNavigate flow.
 */
package com.bririvia.sidaquizapp.splash

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.BuildConfig
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.AlertConnectionError
import com.bririvia.sidaquizapp.composeutility.messagepages.AggiornamentoNecessarioScreen
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenFlow
import com.bririvia.sidaquizapp.database.entity.AppSetting
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.splash.utils.PlaystoreState
import java.util.UUID

/**
 * First page of the app: stores the first settings row, asks for the notification permission and
 * runs SplashScreenViewModel.startApp (network check, forced-update check); when the start-up
 * succeeds the view model emits on its flow and onStartUpCompleted is called. A connection failure
 * shows the retry popup, a forced update the page that opens the store.
 */
@Composable
fun SplashScreenPage(
    model: SplashScreenViewModel = hiltViewModel(),
    onStartUpCompleted: () -> Unit
) {
    val context = LocalContext.current
    val isDarkMode = isSystemInDarkTheme()
    // Read on every composition; its openPlaystore value keys the store effect below, so a change
    // of that state restarts the effect.
    val forceUpdateManager = model.forceUpdateManager

    NavigationScreenFlow({ onStartUpCompleted() }, model.flowNavigation.readyToNavigate)

    // The answer to the permission request is stored as the notificationEnabled setting.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> model.updateNotificationEnabled(granted) }

    // Keyed on Unit, the effect runs once each time the page enters composition, not on
    // recomposition. A new UUID is generated on each entry, and only the first stored row keeps
    // its id.
    LaunchedEffect(Unit) {
        // Written only on the first start (storeAppSetting skips an existing row): the install id
        // identifies this device to the server for the whole life of the installation.
        model.storeAppSetting(
            AppSetting(
                appID = UUID.randomUUID().toString(),
                appVersion = BuildConfig.VERSION_NAME,
                notificationEnabled = model.notificationEnabled,
                deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
            )
        )
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older devices skip the
        // request, as do devices where notifications are already enabled (non-zero).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && model.notificationEnabled == 0)
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // launch does not wait for the user's answer, so startApp runs while the permission dialog
        // may still be open; the answer reaches the view model later through the launcher
        // callback.
        model.startApp()
    }

    // Confirming the forced-update page moves the state to IsOpened; the store page is then opened
    // once.
    LaunchedEffect(forceUpdateManager.openPlaystore) {
        // The effect also runs for every other store state, and this guard limits the actual
        // opening to IsOpened.
        if (forceUpdateManager.openPlaystore == PlaystoreState.IsOpened) {
            forceUpdateManager.openPlaystoreForUpdate {
                // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task, and it lets the
                // start succeed even when the context is not an activity.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(FirebaseRemoteService.getStoreUrl()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    // Children are layered in order: background, then logo, then the connection popup, with the
    // force-update page drawn last on top of everything.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(
                id = if (isDarkMode) R.drawable.sfondo_splash_dark else R.drawable.sfondo_splash_light
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        if (model.showIconApp)
            Image(
                painter = painterResource(id = if (isDarkMode) R.drawable.quizappbianco else R.drawable.quizappblu),
                contentDescription = "logoquizapp",
                modifier = Modifier.fillMaxWidth(0.6f)
            )

        if (model.showPopUpConnessione)
            AlertConnectionError(model.errorMessageData, isDarkMode)

        // Always composed; whether the page shows is decided by its visible flag, not by leaving
        // it out of composition.
        AggiornamentoNecessarioScreen(
            visible = forceUpdateManager.showforceUpdateData,
            message = forceUpdateManager.forceUpdateDataInfo.message,
            onAction = forceUpdateManager.forceUpdateDataInfo.onAction
        )
    }
}
