package com.bririvia.sidaquizapp.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import androidx.navigation.compose.composable

import com.bririvia.sidaquizapp.composeutility.viewmodelevent.navigateTo
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.main.drawermenu.lingua.LinguaScreen
import com.bririvia.sidaquizapp.main.drawermenu.PrivacyScreen
import com.bririvia.sidaquizapp.main.drawermenu.ScriviciScreen
import com.bririvia.sidaquizapp.main.mainactivity.MainScreen
import com.bririvia.sidaquizapp.main.qrscanner.models.RegisterCodeNavManager

fun NavGraphBuilder.mainGraph(
    navController: NavHostController
) {
    // Nested graph: navigating to AppScreens.AppMain.route opens ScreenMain.Main.route, its start
    // destination.
    navigation(
        startDestination = ScreenMain.Main.route,
        route = AppScreens.AppMain.route
    ) {
        composable(ScreenMain.Main.route) {
            MainScreen(navController = navController)
        }

        composable(DrawerItemMain.Impostazioni.route) {
            SettingsScreen(navController = navController)
        }

        composable(DrawerItemMain.AreaUtente.route) {
            UserAreaScreen(navController = navController)
        }

        composable(DrawerItemMain.PrivacyUtente.route) {
            PrivacyUtenteScreen(navController = navController)
        }

        composable(DrawerItemMain.ProprietaAccount.route) {
            UserInformation(navController = navController)
        }

        composable(DrawerItemMain.ProprietaAccountNewest.route) {
            AccountPropertiesScreen(navController = navController)
        }

        // imagePath has no default, so this destination needs the path segment. A file path
        // containing "/" must be URI-encoded before it is appended.
        composable(
            route = DrawerItemMain.ImageCropper.route + "/{imagePath}",
            arguments = listOf(
                navArgument("imagePath") {
                    type = NavType.StringType
                }
            )
        ) {
            ImageCropperScreen(navController = navController)
        }

        composable(DrawerItemMain.ImageViewer.route) {
            ImageViewerScreen(navController = navController)
        }

        composable(DrawerItemMain.Lingua.route) {
            LinguaScreen(navController = navController)
        }

        composable(DrawerItemMain.Privacy.route) {
            PrivacyScreen(navController = navController)
        }

        composable(DrawerItemMain.Informazioni.route) {
            InformazioniScreen()
        }

        composable(DrawerItemMain.Scrivici.route + "/{tag}",
            arguments = listOf(
                navArgument("tag") {
                    type = NavType.StringType
                    // The default only applies when the argument is not given. The route still
                    // expects a "/{tag}" segment.
                    defaultValue = FaqTag.LOGIN.tag
                }
            ),
        ) { back ->
            val tag = back.arguments?.getString("tag")?.let { FaqTag.fromTag(it) }
            ScriviciScreen(
                onPopBackStack = { navController.popBackStack() },
                onCompleted = {
                    if (tag == null) navController.popBackStack()
                    else {
                        // A LOGIN tag sends the user to the login route; every other resolved tag
                        // goes to the main screen.
                        val screen = if (tag == FaqTag.LOGIN)
                            ScreenLogin.Login.route else ScreenMain.Main.route
                        navController.navigateTo(screen, true)
                    }
                }
            )
        }

        composable(DrawerItemMain.Recensione.route) {
            ScreenRecensione()
        }

        composable(DrawerItemMain.OpzioniSviluppatore.route) {
            OpzioniSviluppatoreScreen()
        }

        composable(ScreenMain.Agenda.route,
            deepLinks = listOf(
                navDeepLink { uriPattern = "quizapp://${ScreenMain.Agenda.route}" }
            )
        ) {
            AgendaScreen(navController = navController)
        }

        composable(ScreenMain.VideoLezioni.route) {
            VideoLezioniHostScreen(navController = navController)
        }

        // Same screen as the "/{id}" route below, but reached without an "id" argument. The screen
        // must cope with the argument being absent, not only with -1.
        composable(ScreenMain.PodcastPlayer.route) {
            AudioPlayerScreen(navController)
        }

        composable(ScreenMain.MaterialeExtra.route) {
            MaterialeExtraScreen(navController = navController)
        }

        composable(
            route = ScreenMain.VideoLezioniSelezionate.route + "/{idVideoLezioni}",
            arguments = listOf(
                navArgument("idVideoLezioni") {
                    type = NavType.IntType
                    // -1 is the value used when no id is supplied.
                    defaultValue = -1
                }
            )
        ) {
            VideoLezioniSelezionateScreen(navController = navController)
        }

        composable(
            route = ScreenMain.VideoPlayer.route + "/{dbiType}/{idVideo}",
            arguments = listOf(
                navArgument("dbiType") {
                    type = NavType.IntType
                    defaultValue = -1
                },
                navArgument("idVideo") {
                    type = NavType.IntType
                    defaultValue = -1
                }
            )
        ) {
            // Shares its base route with the next destination. A path with two segments after
            // VideoPlayer matches here, and both must parse as Int. A single segment matches the
            // partialUrl route below.
            VideoPlayerHstScreen(navController = navController)
        }

        // The single path segment must not contain an unencoded "/", or it will not match this
        // route.
        composable(
            route = ScreenMain.VideoPlayer.route + "/{partialUrl}",
            arguments = listOf(
                navArgument("partialUrl") {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
            VideoPlayerServerScreen(navController = navController)
        }

        composable(ScreenMain.PodcastPlaylist.route) {
            AudioPlaylistScreen(navController = navController)
        }

        composable(
            route = ScreenMain.PodcastPlayer.route + "/{id}",
            arguments = listOf(
                navArgument("id") {
                    // -1 is the value used when no id is supplied.
                    type = NavType.IntType
                    defaultValue = -1
                }
            )
        ) {
            AudioPlayerScreen(navController = navController)
        }

        composable(ScreenMain.QrCodeScanner.route) {
            QrScannerScreen(navController = navController)
        }

        composable(DrawerItemMain.Messenger.route) {
            MessengerScreen(navController = navController)
        }

        // navMask must declare exactly the placeholders quizAppCode and connectionWithGestione
        // listed below, or these arguments never receive values from the route.
        composable(ScreenMain.RegistraCodice.route + RegisterCodeNavManager.navMask,
            arguments = listOf(
                navArgument("quizAppCode") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("connectionWithGestione") {
                    // A value other than true or false in the path fails BoolType parsing, so the
                    // route does not match.
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) {
            RegisterCodeScreen(navController = navController)
        }

        composable(ScreenMain.AutoscuolaNonCollegata.route) {
            AutoscuolaNonCollegataScreen()
        }

        composable(ScreenMain.AgendaNonDisponibile.route) {
            AgendaNonDisponibileScreen()
        }

    }
}
