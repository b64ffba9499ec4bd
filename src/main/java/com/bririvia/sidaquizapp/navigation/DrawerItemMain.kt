/*
 * Defines a closed set of navigation entries, each a singleton object holding a route string, a
 * Material outlined icon, a display title and an optional drawable resource id. Because the class
 * is sealed, a when over DrawerItemMain can be exhaustive without an else branch, and any entry's
 * route can be read straight from the object.
 */
package com.bririvia.sidaquizapp.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Android
import androidx.compose.material.icons.outlined.Grade
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material.icons.outlined.Message
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector

import com.bririvia.sidaquizapp.R

/**
 * route is read-only, but icon, title and imageId are var. Each subclass is one shared object, so
 * assigning any of them changes that entry everywhere it is referenced for the rest of the
 * process.
 */
sealed class DrawerItemMain(
    val route: String,
    var icon: ImageVector,
    var title: String,
    var imageId: Int? = null,
) {
    /**
     * As a data object, each entry gets a toString equal to its name and a matching equals, which
     * helps in logs and when branches.
     */
    data object AreaUtente : DrawerItemMain(
        route = "areaUtente",
        icon = Icons.Outlined.Person,
        title = "Area Utente"
    )

    /**
     * Lingua is the only entry that sets imageId; every other entry keeps the null default, so
     * readers must check for null before using it as a resource id.
     */
    data object Lingua : DrawerItemMain(
        route = "lingua",
        icon = Icons.Outlined.Language,
        title = "Lingua",
        imageId = R.drawable.ic_lingua_quiz_dark,
    )

    data object Impostazioni : DrawerItemMain(
        route = "impostazioni",
        icon = Icons.Outlined.Settings,
        title = "Impostazioni"
    )

    data object PrivacyUtente : DrawerItemMain(
        route = "privacyUtente",
        icon = Icons.Outlined.Lock,
        title = "Privacy utente"
    )

    data object Scrivici : DrawerItemMain(
        route = "scrivici",
        icon = Icons.Outlined.Mail,
        title = "Contattaci"
    )

    data object Informazioni : DrawerItemMain(
        route = "informazioni",
        icon = Icons.Outlined.Info,
        title = "Informazioni"
    )

    data object Recensione : DrawerItemMain(
        route = "recensione",
        icon = Icons.Outlined.Grade,
        title = "Recensione"
    )

    data object OpzioniSviluppatore : DrawerItemMain(
        route = "opzioniSviluppatore",
        icon = Icons.Outlined.Android,
        title = "Opzioni sviluppatore"
    )

    data object ProprietaAccount : DrawerItemMain(
        route = "proprietaAccount",
        icon = Icons.Outlined.Lock,
        title = "Proprietà account"
    )

    /**
     * This entry has the same title and icon as ProprietaAccount, and only the route tells the two
     * apart, so a list showing titles and icons alone would render them identically.
     */
    data object ProprietaAccountNewest : DrawerItemMain(
        route = "proprietaAccountNewest",
        icon = Icons.Outlined.Lock,
        title = "Proprietà account"
    )

    data object Privacy: DrawerItemMain(
        route = "privacy",
        icon = Icons.Outlined.Lock,
        title = "Privacy"
    )

    data object Messenger: DrawerItemMain(
        route = "messenger",
        icon = Icons.Outlined.Message,
        title = "Sida Messenger"
    )

    /**
     * This route and ImageCropper's begin with an uppercase letter, unlike all the others, so
     * callers should read the route field rather than retype the string.
     */
    data object ImageViewer: DrawerItemMain(
        route = "ImmagineProfilo",
        icon = Icons.Outlined.Image,
        title = "Immagine profilo"
    )

    data object ImageCropper: DrawerItemMain(
        route = "RitagliaImmagine",
        icon = Icons.Outlined.Image,
        title = "Ritaglia immagine"
    )
}
