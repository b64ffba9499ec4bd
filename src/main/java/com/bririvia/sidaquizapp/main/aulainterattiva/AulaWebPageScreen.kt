/*
 * Shows a live session page in a WebView, with a bottom sheet that slides up while the session is
 * in a poll state. On first composition the screen logs itself, asks the view model to
 * authenticate and subscribe to the session, and passes it the dark-mode flag. Until
 * viewModel.isLoading turns false only a loading message is drawn; after that the scaffold, back
 * handler and WebView appear. The view model's nodoSessioneData decides whether the sheet is
 * expanded, and its showPopupChiusura decides whether back closes the page or the exit dialog is
 * shown.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import android.content.pm.ActivityInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.KeepScreenOn
import com.bririvia.sidaquizapp.composeutility.LockScreenOrientation
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.composeutility.changeOrientationInPortrait
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.aulainterattiva.componentiaula.PageStatoSondaggio
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.launch

/**
 * idSessione is used only for authAndSubscribe; url is loaded only inside the AndroidView factory,
 * which runs once, so a different url on recomposition does not reload the page.
 */
@Composable
fun AulaWebPageScreen(
    navController:NavHostController,
    idSessione:String,
    url:String,
    viewModel: AulaWebPageViewModel = hiltViewModel()
) {
    val isDarkMode = isSystemInDarkTheme()
    // The width is read in dp and passed to QuizAulaWeb so the sheet content spans the full screen
    // width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val context = LocalContext.current

    // The sheet starts collapsed, and with a peek height of 0 a collapsed sheet is completely
    // hidden.
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val sheetScaffoldState = rememberBottomSheetScaffoldState(sheetState)

    NavigationScreenEvent(viewModel,navController)
    val coroutineScope = rememberCoroutineScope()

    KeepScreenOn()
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)

    // The constant key makes this block run once when the screen enters composition, so
    // setDarkMode receives the theme value read at that moment.
    LaunchedEffect(true,block = {
        trackScreen("AulaWebPageScreen")

        viewModel.authAndSubscribe(
            context = context,
            idSessione = idSessione
        )

        viewModel.setDarkMode(isDarkMode)
    })

    // While loading, no BackHandler is composed, so a back press falls through to the default back
    // behaviour.
    if(viewModel.isLoading) {
        MessaggioDiCaricamento(
            isDarkMode = isDarkMode,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        )
    }else {
        BackHandler {
            LogManager.d("AulaWebPage","Chiusura aula web")
            // When the exit popup is showing, back does nothing more here; otherwise the page
            // closes and the callback returns the screen to portrait after the full-sensor lock.
            if(!viewModel.showPopupChiusura())
                viewModel.closeAulaWeb {
                    changeOrientationInPortrait(context)
                }
        }

        // This effect restarts whenever nodoSessioneData changes. The animations are launched in
        // the screen's coroutine scope, not the effect's, so restarting the effect does not cancel
        // an animation that is already running.
        LaunchedEffect(viewModel.nodoSessioneData) {
            if(viewModel.nodoSessioneData.isStatoSondaggio()) {
                coroutineScope.launch {
                    sheetScaffoldState.bottomSheetState.expand()
                }
            }else {
                coroutineScope.launch {
                    sheetScaffoldState.bottomSheetState.collapse()
                }
            }
        }

        // Because the peek height is 0, collapsing the sheet hides the poll view entirely and
        // leaves only the web page visible.
        BottomSheetScaffold(
            scaffoldState = sheetScaffoldState,
            sheetContent = {
                QuizAulaWeb(
                    viewModel = viewModel,screenWidth = screenWidth,isDarkMode = isDarkMode
                )
            },
            sheetPeekHeight = 0.dp,
            sheetElevation = 8.dp,
            sheetShape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            )
        ) {
            // padding(it) applies the content padding supplied by the scaffold.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .padding(it),
                contentAlignment = Alignment.TopCenter
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The update block runs after the factory and again on recompositions, and it
                    // stores the WebView in viewModel.webView each time.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // A plain WebViewClient keeps link navigation inside this view
                                // instead of handing it to an external browser.
                                webViewClient = WebViewClient()
                                loadUrl(url)

                                settings.apply {
                                    // Replaces the default user agent with a fixed string that is
                                    // sent with every request from this view.
                                    userAgentString ="'Mozilla/5.0 (Linux; Android 8.1.0;) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Mobile Safari/537.36"
                                    javaScriptEnabled = true
                                    // Together with useWideViewPort and setInitialScale(1), this
                                    // lays the page out at its viewport width and zooms out to fit
                                    // the screen.
                                    loadWithOverviewMode = true
                                    useWideViewPort = true
                                    allowFileAccess = true
                                    domStorageEnabled = true
                                    javaScriptCanOpenWindowsAutomatically = true
                                    setSupportMultipleWindows(true)
                                }

                                keepScreenOn = true
                                // Clears the cache, including disk files, and the back/forward
                                // history when the view is created.
                                clearCache(true)
                                clearHistory()
                                setInitialScale(1)

                                webChromeClient = object : WebChromeClient() {}
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        update = {
                            viewModel.webView = it
                        }
                    )
                }

                //visualizza il popup di uscita
                if(viewModel.showPopupChiusura()) {
                    // The dialog's content comes from viewModel.popupSeiSicuroDiUscire, and it is
                    // shown under the same condition that stops the back handler from closing the
                    // page.
                    AlertDialogSiNo(viewModel.popupSeiSicuroDiUscire,isDarkMode)
                }
            }
        }
    }
}

/**
 * Sheet content that rebuilds the poll view from getDatiStatoSondaggio(isDarkMode) on each
 * recomposition, at the width passed in from the screen.
 */
@Composable
fun QuizAulaWeb(viewModel: AulaWebPageViewModel,screenWidth:Dp,isDarkMode:Boolean) {
    Column(
        modifier = Modifier
            .width(screenWidth)
            .fillMaxHeight()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PageStatoSondaggio(
            isDarkMode = isDarkMode,
            datiSondaggio = viewModel.getDatiStatoSondaggio(isDarkMode)
        )
    }
}
