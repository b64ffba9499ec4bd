/*
 * Shows the video lessons of one topic. The screen asks the view model to load the topic by id
 * once, and shows a loading indicator while loadingCall is true. After loading, a scaffold shows
 * the topic description in the top bar and one card per video in the body. Each card shows the
 * cover image, a red strip if the video has a last-vision timestamp, and the title. Tapping an
 * enabled card opens the video player route with the topic's dbiType and the video id.
 */
package com.bririvia.sidaquizapp.main.videolezioni

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.SubcomposeAsyncImage
import com.bririvia.sidaquizapp.database.entity.Videolezione
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.quiz.LoadingIndicator
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * State is read from the view model during composition, and argomentoConListaVideo is only read
 * once loadingCall is false.
 */
@Composable
fun VideoLezioniSelezionateScreen(navController: NavController, idVideoLezioni: Int, model: VideoLezioniSelezionateViewModel = hiltViewModel()) {
    val isDarkMode = isSystemInDarkTheme()
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The constant key makes this effect run once when the screen enters composition, so
    // recompositions neither re-track the screen nor reload the list.
    LaunchedEffect(true) {
        trackScreen("VideoLezioniSelezionateScreen")
        model.loadVideoLezioni(idVideoLezioni)
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // While loading, the Scaffold is not composed at all, so the topic and its list are not
        // read yet.
        if (model.loadingCall) {
            LoadingIndicator()
        } else {

            Scaffold(

                topBar = {
                    TopBarGeneric(isDarkMode,model.argomentoConListaVideo.argomentoVideolezioni.descrizione)
                },
                bottomBar = { },
                content = { contentPadding ->
                    val listaVideo = model.argomentoConListaVideo.listaVideo
                    val dbiType = model.argomentoConListaVideo.argomentoVideolezioni.dbiType
                    if (listaVideo.isNotEmpty()) {
                        // An empty video list leaves the body blank below the top bar, with no
                        // message.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colors.background)
                                .padding(contentPadding)
                            ,
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // The column takes 90% of the screen width and the outer Box centres
                            // it; for example, a 400dp wide screen gives a 360dp column.
                            LazyColumn(
                                modifier = Modifier
                                    .width(screenWidth * 0.9f),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                item { }
                                items(listaVideo) { item ->
                                    VideoLezioneItem(item, dbiType, navController)
                                }
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * The opt-in is needed because the clickable Surface overload that takes onClick is experimental
 * in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoLezioneItem(video: Videolezione, dbiType: Int, navController: NavController) {
    // The cover image is 25% of the screen height; for example, an 800dp tall screen gives a 200dp
    // image.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val isDarkMode = isSystemInDarkTheme()
    // The value always equals video.isAbilitata, because the two branches cover both states of a
    // Boolean.
    val isEnabled : Boolean = when {
         video.isAbilitata -> true
         !video.isAbilitata -> false
         else -> false
    }
    // Any non-empty timestamp string counts as watched, whatever its content.
    val videoViewed = video.lastVisionTimestamp.isNotEmpty()
    // A disabled Surface ignores clicks, and the onClick also checks isEnabled before navigating.
    Surface(
        onClick = {
            if (isEnabled){
                // The route appends dbiType and the id as path segments; for example, dbiType 2
                // and id 15 append "/2/15" to the player route.
                navController.navigate(ScreenMain.VideoPlayer.route+"/"+dbiType+"/"+video.id)
            }
        },
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 4.dp)
        ,
        enabled = isEnabled,
        shape = RoundedCornerShape(20.dp),
        color = if (isDarkMode) componentiBg else bianco,
        border = BorderStroke(1.dp, if (isDarkMode) componentiBg else bordiCampi),
        elevation = 0.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ){
            // The URL is the base video URI concatenated with imgUrl. The error slot is empty, so
            // a failed load draws nothing, and FillBounds stretches the image to the slot without
            // keeping its aspect ratio.
            SubcomposeAsyncImage(
                model = AmbienteDiLavoro.baseUriForVideo+video.imgUrl,
                contentDescription = "immagineVideo",
                modifier = Modifier
                    .height(screenHeight * 0.25f),
                error = { },
                contentScale = ContentScale.FillBounds
            )
            // A 10dp red strip under the image marks a video that has been watched.
            if (videoViewed) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Red)
                        .height(10.dp)
                )
            }
            // titolo video lezione
            Text(
                text = video.descrizione,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = if (isDarkMode) testoDark else bluePrincipale,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}
