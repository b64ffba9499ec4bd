/*
 * Registers the app's main navigation subgraph, nested under AppScreens.AppMain.route, so that
 * navigating to that route opens ScreenMain.Main first. Each composable entry maps a route pattern
 * to a screen. Most screens are built by a factory call that takes the shared NavHostController,
 * and the function it returns is then called with the composable's scope and its
 * NavBackStackEntry. Typed arguments are declared with navArgument, and the screens read them back
 * from the back stack entry. The same navController instance is handed to every screen that
 * navigates.
 */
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

/**
 * Extension on NavGraphBuilder, so the host's graph builder can call it next to other graphs and
 * share one controller across all of them.
 */
fun NavGraphBuilder.mainGraph(
    navController: NavHostController
) {
    navigation(
        startDestination = ScreenMain.Main.route,
        route = AppScreens.AppMain.route
    ) {
        // Start destination of this subgraph, and the only screen here that receives the
        // controller without the factory-then-invoke pattern other than Lingua and Privacy.
        composable(ScreenMain.Main.route) {
            MainScreen(navController = navController)
        }

        composable(DrawerItemMain.Impostazioni.route) {
            ImpostazioniRouteContent(navController)(this, it)
        }

        composable(DrawerItemMain.AreaUtente.route) {
            AreaUtenteRoute(navController)(this, it)
        }

        composable(DrawerItemMain.PrivacyUtente.route) {
            PrivacyUtenteRoute(navController)(this, it)
        }

        composable(DrawerItemMain.ProprietaAccount.route) {
            ProprietaAccountOldLoginRoute(navController)(this, it)
        }

        composable(DrawerItemMain.ProprietaAccountNewest.route) {
            ProprietaAccountNewLoginRoute(navController)(this, it)
        }

        // imagePath has no default, so a route to the cropper must always carry that path segment.
        composable(
            route = DrawerItemMain.ImageCropper.route + "/{imagePath}",
            arguments = listOf(
                navArgument("imagePath") {
                    type = NavType.StringType
                }
            )
        ) {
            ImageCropperRoute(navController)(this, it)
        }

        composable(DrawerItemMain.ImageViewer.route) {
            ImageViewerRoute(navController)(this, it)
        }

        composable(DrawerItemMain.Lingua.route) {
            LinguaScreen(navController = navController)
        }

        composable(DrawerItemMain.Privacy.route) {
            PrivacyScreen(navController = navController)
        }

        // This destination and several below take only the scope and the back stack entry, with no
        // navController.
        composable(DrawerItemMain.Informazioni.route) {
            InformazioniDestination(this, it)
        }

        // The tag is a path segment, with FaqTag.LOGIN.tag declared as its default value.
        composable(DrawerItemMain.Scrivici.route + "/{tag}",
            arguments = listOf(
                navArgument("tag") {
                    type = NavType.StringType
                    defaultValue = FaqTag.LOGIN.tag
                }
            ),
        ) { back ->
            val tag = back.arguments?.getString("tag")?.let { FaqTag.fromTag(it) }
            // tag becomes null when the argument is missing or FaqTag.fromTag returns null; back
            // is then popped on completion instead of navigating forward.
            ScriviciScreen(
                onPopBackStack = { navController.popBackStack() },
                onCompleted = {
                    if (tag == null) navController.popBackStack()
                    else {
                        // With tag FaqTag.LOGIN, completion goes to ScreenLogin.Login.route; with
                        // any other tag it goes to ScreenMain.Main.route.
                        val screen = if (tag == FaqTag.LOGIN)
                            ScreenLogin.Login.route else ScreenMain.Main.route
                        navController.navigateTo(screen, true)
                    }
                }
            )
        }

        composable(DrawerItemMain.Recensione.route) {
            RecensioneDestination(this, it)
        }

        composable(DrawerItemMain.OpzioniSviluppatore.route) {
            OpzioniSviluppatoreDestination(this, it)
        }

        composable(ScreenMain.Agenda.route,
            deepLinks = listOf(
                navDeepLink { uriPattern = "quizapp://${ScreenMain.Agenda.route}" }
            )
        ) {
            AgendaRouteContent(navController)(this, it)
        }

        composable(ScreenMain.VideoLezioni.route) {
            VideoLezioniRouteContent(navController)(this, it)
        }

        // PodcastPlayer is also registered below with an /{id} segment; both patterns go to the
        // same PodcastPlayerRoute, and this bare form declares no id argument.
        composable(ScreenMain.PodcastPlayer.route) {
            PodcastPlayerRoute(navController)(this, it)
        }

        composable(ScreenMain.MaterialeExtra.route) {
            MaterialeExtraRouteContent(navController)(this, it)
        }

        // If the argument is not supplied, idVideoLezioni defaults to -1.
        composable(
            route = ScreenMain.VideoLezioniSelezionate.route + "/{idVideoLezioni}",
            arguments = listOf(
                navArgument("idVideoLezioni") {
                    type = NavType.IntType
                    defaultValue = -1
                }
            )
        ) {
            VideoLezioniSelezionateRouteContent(navController)(this, it)
        }

        // VideoPlayer has two patterns that share a prefix. A route with two integer segments, for
        // example "<VideoPlayer route>/2/15", matches here, while a single segment matches the
        // partialUrl pattern below.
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
            VideoPlayerRouteContent(navController)(this, it)
        }

        // The one-segment variant takes a string and passes it to VideoPlayerDecodedRouteContent
        // instead of the id-based player.
        composable(
            route = ScreenMain.VideoPlayer.route + "/{partialUrl}",
            arguments = listOf(
                navArgument("partialUrl") {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
            VideoPlayerDecodedRouteContent(navController)(this, it)
        }

        composable(ScreenMain.PodcastPlaylist.route) {
            PodcastListRouteContent(navController)(this, it)
        }

        // The id defaults to -1 if the argument is not supplied.
        composable(
            route = ScreenMain.PodcastPlayer.route + "/{id}",
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                    defaultValue = -1
                }
            )
        ) {
            PodcastPlayerRoute(navController)(this, it)
        }

        composable(ScreenMain.QrCodeScanner.route) {
            QrScannerRoute(navController)(this, it)
        }

        composable(DrawerItemMain.Messenger.route) {
            SidaMessengerRoute(navController)(this, it)
        }

        // RegisterCodeNavManager.navMask supplies the rest of the pattern. The two arguments
        // declared below are the ones the screen reads, and their defaults apply when a route
        // leaves them out.
        composable(ScreenMain.RegistraCodice.route + RegisterCodeNavManager.navMask,
            arguments = listOf(
                navArgument("quizAppCode") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("connectionWithGestione") {
                    type = NavType.BoolType
                    defaultValue = false
                }
            )
        ) {
            RegistraCodiceRoute(navController)(this, it)
        }

        // Full-page information screens, reached when no driving school is linked or the agenda is
        // unavailable.
        composable(ScreenMain.AutoscuolaNonCollegata.route) {
            FullPageInformazioniAutoscuolaDestination(this, it)
        }

        composable(ScreenMain.AgendaNonDisponibile.route) {
            FullPageAgendaNonAttivaDestination(this, it)
        }

    }
}
