/*
 * Shows a profile picture full-screen on a black background, with a top bar whose delete icon
 * opens a yes/no confirmation dialog. The picture and the dialog state come from the Hilt view
 * model, and navigation events go through NavigationScreenEvent with the given controller.
 */
package com.bririvia.sidaquizapp.composeutility.images

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSiNo
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.shared.TopBarWithTrailingIcon

@Composable
fun ImageViewer(controller: NavHostController) {
    val isDarkMode = isSystemInDarkTheme()
    val vm : ImageViewerViewModel = hiltViewModel()
    NavigationScreenEvent( vm, controller )
    // The constant key makes setProfilePic run once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = true) {
        vm.setProfilePic()
    }
    Scaffold(
        topBar = {
            TopBarWithTrailingIcon(
                isDarkMode,
                "Immagine profilo",
                false,
                Icons.Outlined.Delete
            ) {
                // The tap only asks for confirmation; nothing is deleted here.
                vm.seiSicuroDiCancellarePopup()
            }
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // While profilePic is null nothing is drawn, so the black box stays empty.
            vm.profilePic?.let {
                // At 0.9 of the space and centred, the image keeps a 5% margin on each side, and
                // Fit keeps its aspect ratio.
                androidx.compose.foundation.Image(
                    bitmap = it,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(.9f),
                    contentScale = ContentScale.Fit
                )
            }
            // The dialog is composed only while show() returns true.
            if ( vm.seiSicuroDiCancellare.show() )
                AlertDialogSiNo( vm.seiSicuroDiCancellare, isDarkMode )
        }
    }
}
