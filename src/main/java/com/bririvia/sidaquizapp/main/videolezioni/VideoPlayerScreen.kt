/*
 * Shows a full-screen video lesson, with the view model owning the player and this screen only
 * displaying it and reacting to lifecycle and back navigation. Lifecycle events go to the view
 * model, and a one-time effect unlocks rotation and prepares the player. While the view model
 * reports loading, only a loading indicator is shown. After that, the player view appears once a
 * player exists, with a spinner over it until preparation finishes. Pressing back marks the video
 * as watched, then releases the player, locks portrait and leaves the screen.
 */
package com.bririvia.sidaquizapp.main.videolezioni

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.bririvia.sidaquizapp.composeutility.ComposableLifecycle
import com.bririvia.sidaquizapp.main.quiz.LoadingIndicator
import com.bririvia.sidaquizapp.shared.IUrlVideoBuilderFactory
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun VideoPlayerScreen(
    navController: NavController,
    builderVideo: IUrlVideoBuilderFactory,
    viewModel: VideoLezioniViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The cast throws if the screen is hosted in a context that is not an Activity.
    val activity = context as Activity
    val isDarkTheme = isSystemInDarkTheme()

    ComposableLifecycle(
        onEvent = { event ->
            viewModel.onPlayerStateChanged(event)
        }
    )

    // The constant key starts this effect only when the screen enters composition; recompositions
    // do not restart it.
    LaunchedEffect(key1 = true) {
        viewModel.once.call {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            viewModel.preparePlayer(context, builderVideo)
        }
    }

    val coroutineScope = rememberCoroutineScope()

    BackHandler {
        // The watched flag is saved off the main thread, and the player, orientation and
        // navigation are then handled on the main thread.
        coroutineScope.launch(Dispatchers.IO) {
            viewModel.setVideoWatched()

            withContext(Dispatchers.Main) {
                // The player is released before popping, so it does not keep playing after the
                // screen is gone.
                viewModel.releasePlayer()
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                navController.popBackStack()
            }
        }
    }

    //where the video is placed
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        if(viewModel.isLoading){ //checks if the player is still loading
            LoadingIndicator(false)
        }else {
            //if it isn't loading the player is shown
            if (viewModel.isPlayerExists()) {
                AndroidView(
                    factory = {
                        PlayerView(it).apply {
                            // The factory runs only when the view is created, so the player is
                            // attached once; a null player throws here.
                            player = viewModel.videoPlayer!!
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                            keepScreenOn = true
                        }
                    }
                )
            }
            //while the player isn't prepared, the loading indicator is shown
            if (!viewModel.isPrepared) {
                // Drawn after the player view inside the centered Box, so it sits on top of the
                // video.
                CircularProgressIndicator(
                    color = if (isDarkTheme) testoDark else bluePrincipale,
                )
            }
        }

    }
}
