/*
 * Builds the app's homepage screen with Jetpack Compose, driven by a Hilt-provided
 * MainScreenViewModel. MainScreen sets up a Scaffold with a top bar, a navigation drawer and an
 * update-download snackbar. It starts one-time appear tasks, hooks up the view model's broadcast
 * receiver, closes the drawer on back press and checks the Play Store for updates. Its body hosts
 * PopupsHomepage, which turns view-model flags into dialogs, and MainPage, which wires the
 * microphone and camera permission request into the button callbacks. MainSections then lays out
 * the logo area and the feature buttons in one scrolling column.
 */
package com.bririvia.sidaquizapp.main.mainactivity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.update.AnimatedSnackbarDownloadInProgress
import com.bririvia.sidaquizapp.codeutils.update.CheckPlaystoreForUpdates
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.PermissionAula
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogOk
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNoData
import com.bririvia.sidaquizapp.composeutility.alert.AlertPermission
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.mainPermission
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.drawermenu.subview.review.RecensioneQuizAppView
import com.bririvia.sidaquizapp.main.mainactivity.drawer.NavigationDrawer
import com.bririvia.sidaquizapp.main.mainactivity.model.LogoSfondoLogic
import com.bririvia.sidaquizapp.main.mainactivity.model.MainButtonsMethods
import com.bririvia.sidaquizapp.main.mainactivity.model.MainDrawerShape
import com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel
import com.bririvia.sidaquizapp.main.mainactivity.view.BackPressHandler
import com.bririvia.sidaquizapp.main.mainactivity.view.DisposableEffectBroadcast
import com.bririvia.sidaquizapp.main.mainactivity.view.LogoESfondoHomepage
import com.bririvia.sidaquizapp.main.mainactivity.view.PulsantiFunzionalitaHome
import com.bririvia.sidaquizapp.main.schedainterrotta.PopupSchedaInterrotta
import com.bririvia.sidaquizapp.notification.models.NotificheHomepage
import com.bririvia.sidaquizapp.shared.AlertUpdateListati
import com.bririvia.sidaquizapp.shared.TopBar
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hoompage dell'App
 */


/*******************************************************************
 *** SCHERMATA PRINCIPALE *****************************************
 *******************************************************************/
@Composable
fun MainScreen(navController: NavHostController, model:MainScreenViewModel = hiltViewModel()) {

    ////////// Preamblolo chiamato per tutte le view ////////////////
    val isDarkMode = isSystemInDarkTheme()
    // The drawer starts closed and drawerGesturesEnabled is false below, so only the top bar's
    // open action opens it and only the back handler or the drawer itself closes it.
    val scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(initialValue = DrawerValue.Closed))
    // Opening and closing the drawer are suspend calls, so click and back lambdas launch them in
    // this scope, which is tied to MainScreen's time in composition.
    val scope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // Recomputed from the current configuration, so sizes derived through scaleSize follow
    // rotation or window changes on the next recomposition.
    val screenInfo = getScreenInfo(configuration,isDarkMode)

    /////////////////////// EVENTI /////////////////
    NavigationScreenEvent(model, navController)

    ///////////////////////// AppearTask //////////////////////////
    LaunchedEffect(true){
        // The key is a constant, so this block runs once each time MainScreen enters composition,
        // not on every recomposition.
        trackScreen("MainScreen")
        model.onAppear()
    }
    LaunchedEffect(Unit) {
        // The inner launch returns at once, so this effect does not wait for backgroundOperation.
        // That work runs on the IO dispatcher and lives as long as the remembered scope, which is
        // until MainScreen leaves composition.
        scope.launch(Dispatchers.IO) {
            model.backgroundOperation()
        }
    }
    LaunchedEffect(Unit) {
        // Runs in its own effect coroutine, independent of the two effects above.
        model.loadProfilePhoto()
    }

    //////////////////////// BROADCAST RECEIVER ///////////////////
    val broadcastReceiver = model.broadcastReceiver
    DisposableEffectBroadcast(broadcastReceiver)

    //////////////////////// BACK GESTURE OR BACK PRESS ///////////
    // Se premiamo indietro e il drawer è aperto, chiudiamo il drawer:
    BackPressHandler(onBackPressed = {if(scaffoldState.drawerState.isOpen) {scope.launch{scaffoldState.drawerState.close()}}})

    //////////////////////////////////////////////////////////////////////////
    // INSTALLAZIONE UPDATE AUTOMATICA ///////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    CheckPlaystoreForUpdates(quizAppUpdateManager = model.quizAppUpdateManager, onUpdateEvent = model::onUpdateState)

    // Parametri UI
    val shape = MainDrawerShape()
    // Black at alpha 0.5, used as drawerScrimColor to dim the page behind the open drawer.
    val l = Color.Black.copy(alpha = 0.5f)

    /////////////////////////////////////////////////////
    ///////////////// UI ////////////////////////////////
    /////////////////////////////////////////////////////
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(
                topBarSize = screenInfo.scaleSize(widthScale = 1.0f, heightScale = 0.05F),
                openDrawer = { scope.launch { scaffoldState.drawerState.open() } },
                badgeCount = model.notificheHomepage.message,
                showBadge = model.visualizzoMessenger,
                openMessages = {model.navigateToMessenger()},
            )
        },
        snackbarHost = { AnimatedSnackbarDownloadInProgress(model.snackBarUpdateData) },
        drawerContent = { NavigationDrawer(navController = navController, apriPopUpRecensione = { model.quizAppReviewState.openReviewPopup()}) },
        drawerGesturesEnabled = false,
        drawerShape = shape,
        drawerScrimColor = l,
        content = { paddingValues ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = (if (isDarkMode) componentiBg else sfondoPagina))
                            .padding(paddingValues = paddingValues),
                        contentAlignment = Alignment.Center
                    ) {
                        // Popups are composed first and the page second. In a Box, later children
                        // draw on top, so any popup content that is not its own dialog window sits
                        // beneath MainPage.
                        PopupsHomepage(model)
                        MainPage(model, screenInfo)
                    }
        }
    )
}

/**
 * Reads view-model state, so showing or hiding a popup only needs a flag change that triggers
 * recomposition. The first three branches are exclusive, in priority order. For example, with both
 * the list-update flag and serverDownMessagePopup.show true, only the update alert appears; once
 * its dismiss clears the flag, the server-down dialog shows on the next recomposition. The later
 * blocks are independent and can appear together.
 */
@Composable
private fun PopupsHomepage(model:MainScreenViewModel) {
    // Captured during composition because the onPositive lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    if (model.showAggiornamentoListatoAlert) {
        // Dismiss clears the flag on the model directly, which lets the next branch in the chain
        // take over.
        AlertUpdateListati(viewModel = model, dismiss = { model.showAggiornamentoListatoAlert = false })
    }else if (model.serverDownMessagePopup.show) {
        AlertDialogOk(popupContent = model.serverDownMessagePopup,
            onDismiss = model::closeServerDownMessage)
    }else {
        // Composed only while neither alert above is active. The drawer's review entry calls
        // openReviewPopup on this same quizAppReviewState object.
        RecensioneQuizAppView(quizAppReviewState = model.quizAppReviewState, sendMail = model::createTicket) // Recensione
    }
    if (model.correggiPuliziaSistemaOperativo) {
        model.eseguiCorrezioneSistemaOperativo()
    }
    if (model.showPopupSchedaInterrotta) {
        // A new PopupSchedaInterrotta is built from schedaInterrottaData on each recomposition
        // while the flag is set.
        PopupSchedaInterrotta(data = model.schedaInterrottaData).ShowPopupSchedaInterrotta()
    }
    if (model.openDisclaimerPopUp) {
        // The boolean chosen in the permission alert is passed straight to updateDisclaimerStatus.
        AlertPermission(onConfirm = {boolean -> model.updateDisclaimerStatus(boolean)})
    }
    if (model.permissionPopUpContent.show) {
        // The positive, negative and dismiss actions all end in closePermissionAlert. Only the
        // positive action first sends the user to the system settings page for this app.
        AlertDialogSiNo(
            alertDialogSiNoData = AlertDialogSiNoData(
                popupContent = model.permissionPopUpContent,
                onPositive = {
                    // Apre le impostazioni dell'app per concedere i permessi
                    CodeUtils.traceAnyExceptionMain(tag = "permissionPopUpContent", logCrashlytics = true) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // ACTION_APPLICATION_DETAILS_SETTINGS expects a package URI; fromParts
                            // builds it from the scheme "package" and this app's package name,
                            // with no fragment.
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        // startActivity throws if nothing handles the intent. The call sits inside
                        // traceAnyExceptionMain with Crashlytics logging enabled.
                        context.startActivity(intent)
                    }
                    model.closePermissionAlert()
                },
                onNegative = model::closePermissionAlert,
                onDismiss = model::closePermissionAlert,
            ),
            isDarkMode = isSystemInDarkTheme()
        )
    }
}

/**
 * Opt-in is required for the accompanist permissions API. Two objects work together here:
 * permissionAulaState tracks the current grant status, and launcherPermission performs the system
 * request and reports the result.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainPage(viewModel:MainScreenViewModel, screenInfo: ComponentInfo) {

    //////////////////////// RICHIEDO PER PERMISSION ////////
    // Permission State
    val permissionAulaState = rememberMultiplePermissionsState(permissions = listOf(
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA
        )
    )
    // Launch permission
    val launcherPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionMap ->
        Log.d("mainPermission","Permission granted: $permissionMap")
        // Map lookups give Boolean?, and a key is missing when the result does not include that
        // permission. For example, an empty map from a cancelled request leaves both values null,
        // and nothing happens.
        val recordAudioGranted = permissionMap[android.Manifest.permission.RECORD_AUDIO]
        val cameraPermissionGranted = permissionMap[android.Manifest.permission.CAMERA]
        if (recordAudioGranted != null && cameraPermissionGranted != null) {
            // Navigation needs both grants. For example, audio true and camera false goes to
            // openPermissionAlert(true, false), so the alert can reflect which one was refused.
            if (recordAudioGranted && cameraPermissionGranted) {
                // Permessi ottenuti, naviga alla schermata successiva
                viewModel.checkAndNavigateToAula()
            } else {
                viewModel.openPermissionAlert(recordAudioGranted,cameraPermissionGranted)
            }
        }
    }
    // remember has no keys, so getMainButtonsMethods runs once while MainPage stays in
    // composition. The state is never reassigned, so the callbacks keep the permission state and
    // launcher from that first composition.
    val mainButtonsMethods by remember {
        // The lambda runs mainPermission with the status/launcher pair and passes
        // checkAndNavigateToAula as the action to take when the permissions are available.
        mutableStateOf(viewModel.getMainButtonsMethods { mainPermission(PermissionAula(permissionAulaState, launcherPermission), viewModel::checkAndNavigateToAula) })
    }
    // Reading these view-model properties here ties MainPage's recomposition to their changes when
    // they are Compose state.
    MainSections(
        screenInfo = screenInfo,
        mainButtonsMethods = mainButtonsMethods,
        profilePhoto = viewModel.profilePhoto,
        notificheHomepage = viewModel.notificheHomepage,
        iconaListatoCandidato = viewModel.iconaListatoCandidato,
        logoSfondoLogic = viewModel.logoSfondoLogic,
    )
}

@Composable
fun MainSections(
    screenInfo:ComponentInfo,
    mainButtonsMethods:MainButtonsMethods,
    profilePhoto:ImageBitmap?,
    notificheHomepage:NotificheHomepage,
    iconaListatoCandidato:Int,
    logoSfondoLogic:LogoSfondoLogic,
) {
    // Remembered so the scroll position survives recompositions.
    val scrollState = rememberScrollState()
    // The scroll keeps every button reachable when the two sections are taller than the space left
    // by the top bar; their height scales, 0.5 and 0.45, add up to 0.95.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo area takes the 0.5 height scale of screenInfo, and the buttons below take 0.45.
        LogoESfondoHomepage(screenInfo.scaleSize(heightScale = 0.5f), logoSfondoLogic)

        PulsantiFunzionalitaHome(
            isDark = screenInfo.isDarkMode,
            pulsantiSectionSize = screenInfo.scaleSize(heightScale = 0.45f),
            notificheHomepage = notificheHomepage,
            mainButtonsMethods = mainButtonsMethods,
            logo = profilePhoto,
            listatoRes = iconaListatoCandidato
        )
    }
}

/**
 * Uses default-constructed MainButtonsMethods, NotificheHomepage and LogoSfondoLogic with a null
 * profile photo, so it renders without a view model or Hilt, in dark mode at 400 by 800 dp.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewMainSections() {
    MainSections(
        screenInfo = ComponentInfo(width = 400.dp, height = 800.dp, isDarkMode = true),
        mainButtonsMethods = MainButtonsMethods(),
        profilePhoto = null,
        notificheHomepage = NotificheHomepage(),
        iconaListatoCandidato = R.drawable.ic_ab,
        logoSfondoLogic = LogoSfondoLogic()
    )
}

/**
 * The preview frame is 300 by 600 dp while ComponentInfo reports an 800 dp height, so the sections
 * are sized for 800 dp and the column has to scroll inside the frame.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 300, heightDp = 600)
@Composable
fun PreviewMainSections300x600() {
    MainSections(
        screenInfo = ComponentInfo(width = 300.dp, height = 800.dp, isDarkMode = true),
        mainButtonsMethods = MainButtonsMethods(),
        profilePhoto = null,
        notificheHomepage = NotificheHomepage(),
        iconaListatoCandidato = R.drawable.ic_ab,
        logoSfondoLogic = LogoSfondoLogic()
    )
}
