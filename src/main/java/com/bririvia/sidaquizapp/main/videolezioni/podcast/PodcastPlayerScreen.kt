/*
 * Shows a podcast in a Compose screen, using the player that PlaybackService holds. The screen
 * asks the view model to load the podcast, then checks every 200 ms until
 * PlaybackService.getExoPlayer returns a player, and shows a spinner until then. A PlayerView
 * hosted in an AndroidView is bound to that shared player. It adds a listener that passes each new
 * media item's id to the view model's updatePodcast. When the loaded entity has a description, it
 * is drawn over the top of the video next to a back arrow that calls popback.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopCenter
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.ui.theme.testoDark
import kotlinx.coroutines.delay

/**
 * The opt-in covers the media3 PlayerView members marked unstable that the view setup below sets.
 */
@OptIn(UnstableApi::class)
@Composable
fun PodcastPlayerScreen(
    idPodcast: Int,
    popback: () -> Unit,
    viewModel: PodcastPlayerViewModel = hiltViewModel()
) {

    // Keyed on Unit, so the load runs once when the screen enters composition, not again if
    // idPodcast changes during recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadPodcast(idPodcast)
    }

    // Kept as Compose state, so assigning a player recomposes the screen and swaps the spinner for
    // the player view.
    val player = remember { mutableStateOf<ExoPlayer?>(null) }

    // Polls the playback service until its player is available
    LaunchedEffect(Unit) {
        // The loop ends at the first non-null result. Leaving composition cancels the effect's
        // coroutine, which also stops the polling.
        while (player.value == null) {
            player.value = (PlaybackService.getExoPlayer())
            delay(200)
        }
    }


    // Nothing that touches the player is composed until the polling above has found one.
    if (player.value == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        Box(
            contentAlignment = TopStart,
        )
        {
            // Holds the listener so both a recreated view and the dispose block below can reach
            // and remove it.
            val podcastListener = remember { mutableStateOf<Player.Listener?>(null) }
            // Runs only when this content leaves composition. It detaches the listener from
            // whatever player.value holds at that moment.
            DisposableEffect(Unit) {
                onDispose {
                    podcastListener.value?.let { player.value?.removeListener(it) }
                    podcastListener.value = null
                }
            }
            // Remembered per view model so AndroidView always gets the same factory instance. The
            // factory builds the view once per AndroidView instance.
            val podcastViewFactory: (Context) -> PlayerView = remember(viewModel) {

                { ctx ->

                    PlayerView(ctx).apply {
                        useController = true
                        // A timeout of zero keeps the controls from hiding themselves, so they
                        // stay visible after showController.
                        controllerShowTimeoutMs = 0
                        showController()
                        this.player = player.value
                        // One listener is kept for this screen: a recreated view replaces the
                        // previous one, and it is removed from the shared player on dispose.
                        val listener = object : Player.Listener {
                            override fun onMediaItemTransition(
                                mediaItem: MediaItem?,
                                reason: Int
                            ) {
                                // A transition to no item, such as when the playlist empties, is
                                // ignored, so the view model keeps the last podcast.
                                if (mediaItem != null) {
                                    if (mediaItem.mediaId != null) {
                                        viewModel.updatePodcast(mediaItem.mediaId!!)

                                    }
                                }
                            }
                        }
                        podcastListener.value?.let { this.player?.removeListener(it) }
                        podcastListener.value = listener
                        this.player?.addListener(listener)

                        // FIT scales the video to fit inside the view, and the black background
                        // fills any leftover bars.
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        setBackgroundColor(Color.Black.toArgb())
                        // This drawable is displayed when the playing media supplies no artwork of
                        // its own, scaled to fit like the video.
                        defaultArtwork =
                            ContextCompat.getDrawable(ctx, R.drawable.background_podcast_player)
                        artworkDisplayMode = PlayerView.ARTWORK_DISPLAY_MODE_FIT

                    }
                }
            }

            // Usa remember per la lambda di update, così anche quella resta stabile
            val podcastViewUpdate: (PlayerView) -> Unit = remember {
                { playerView ->
                    if (playerView.player != player.value) {
                        // The update lambda runs on recomposition. Reassigning only on a mismatch
                        // avoids rebinding the view to the same player each time.
                        playerView.player = player.value
                    }
                }
            }
            AndroidView(
                factory = podcastViewFactory,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),
                update = podcastViewUpdate
            )

            // Before the podcast loads, or if it has no description, no overlay is drawn, so the
            // back arrow is missing as well.
            val podcastInfo = viewModel.podcastEntity?.descrizione
            if (podcastInfo != null) {
                // The Row is aligned to TopCenter, so it spans the width at the top of the Box,
                // above the player view.
                Row(
                    horizontalArrangement = spacedBy(5.dp, CenterHorizontally),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 15.dp)
                        .align(TopCenter),
                    verticalAlignment = CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.ChevronLeft,
                        contentDescription = "back",
                        modifier = Modifier
                            .size(40.dp)
                            .clickable { popback() }, tint = testoDark
                    )
                    // The 55% black rounded backing keeps the white text readable over light video
                    // frames.
                    Text(
                        podcastInfo,
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(color = Color.Black.copy(alpha = 0.55f)),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }
    }

}
