/*
 * Builds the drawer's column of entries and decides what each tap does. The review entry opens a
 * popup through the caller's callback and logs an analytics event. The write-to-us entry opens the
 * FAQ page with the main tag, and every other entry navigates to its own route. The background
 * follows the system dark theme, and a top gap scales with the screen height.
 */
package com.bririvia.sidaquizapp.main.mainactivity.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.sfondoPaginaDark

@Composable
fun NavigationDrawer(navController: NavHostController, apriPopUpRecensione: () -> Unit) {
    // List order is the top-to-bottom order on screen.
    val items = mutableListOf(
        DrawerItemMain.Impostazioni,
        DrawerItemMain.AreaUtente,
        DrawerItemMain.Lingua,
        DrawerItemMain.Privacy,
        DrawerItemMain.Informazioni,
        DrawerItemMain.Scrivici,
        DrawerItemMain.Recensione
    )

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    Column(
        modifier = Modifier
            .background(color = if(isSystemInDarkTheme() ) sfondoPaginaDark else bluePrincipale)
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The gap is 3% of the screen height in dp: on an 800 dp tall screen it is 24 dp.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight * 0.03f))

        for (item in items) {
            DrawerItem(item = item) {
                when (item) {
                    DrawerItemMain.Recensione -> {
                        apriPopUpRecensione() //viene aperto il popup di recensione dell'app
                        Analytics.logStoreReview("store_review")
                    }

                    DrawerItemMain.Scrivici -> {
                        // The FAQ tag is appended to the route as an extra path segment.
                        navController.navigate(ScreenLogin.FaqPage.route + "/" + FaqTag.MAIN.tag)
                    }

                    else -> {
                        // Pops back to the graph's start destination and saves the state of what
                        // was popped, so drawer entries act as top-level destinations.
                        // launchSingleTop avoids stacking a second copy when the entry is already
                        // on top, and restoreState brings back any state saved for it earlier. If
                        // the graph has no start route, nothing is popped.
                        navController.navigate(item.route) {
                            navController.graph.startDestinationRoute?.let { screenRoute ->
                                popUpTo(screenRoute) {
                                    saveState = true
                                }
                            }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
            }
        }
    }
}
