/*
 * Lays out the home button rows and overlays the candidate badge on them. The badge size and
 * position are both computed from the section's ComponentInfo, so resizing the section also
 * resizes and moves the badge.
 */
package com.bririvia.sidaquizapp.main.mainactivity.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.EDimension
import com.bririvia.sidaquizapp.main.mainactivity.model.IconaCandidatoGeometry
import com.bririvia.sidaquizapp.main.mainactivity.model.MainButtonsMethods
import com.bririvia.sidaquizapp.notification.models.NotificheHomepage

@Composable
fun PulsantiFunzionalitaHome(
    isDark: Boolean,
    pulsantiSectionSize: ComponentInfo,
    notificheHomepage: NotificheHomepage,
    mainButtonsMethods: MainButtonsMethods,
    logo: ImageBitmap?,
    listatoRes: Int
) {
    // Rebuilt on each recomposition. The section size is scaled by 0.25 and then made square along
    // the width dimension.
    val candidatoGeometry =
        IconaCandidatoGeometry(
            pulsantiSectionSize.scaleSize(0.25f).toSquareBy(EDimension.Width)
        )
    val originTopComponent = candidatoGeometry.getOriginTopComponent(
        pulsantiSectionSize.width,
        pulsantiSectionSize.height
    )

    // Fixed to the section height, with children stacked in the order they are declared.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(pulsantiSectionSize.height)
    ) {
        RighePulsantiHomePage(
            pulsantiSectionSize,
            notificheHomepage,
            mainButtonsMethods,
        )

        // Declared after the button rows, so the badge is drawn on top of them. Tapping it calls
        // mainButtonsMethods.areaUtenteTapped.
        IconaCandidato(
            isDark = isDark,
            candidatoGeometry = candidatoGeometry,
            offset = originTopComponent,
            logo = logo,
            listatoRes = listatoRes,
            clickable = mainButtonsMethods.areaUtenteTapped
        )
    }
}
