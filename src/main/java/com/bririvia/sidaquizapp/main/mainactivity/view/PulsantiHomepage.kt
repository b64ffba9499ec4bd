/*
 * Builds the homepage's grid of two rows with three tappable buttons each, wiring every button to
 * a MainButtonsMethods callback. RighePulsantiHomePage derives sizes from the ComponentInfo it
 * receives and passes a scaled copy to both rows. Each row hands three SurfaceButton lambdas to
 * RigaPulsantiHome, which places them in a Row separated by fixed spacers. The isDarkMode flag on
 * the passed ComponentInfo picks the colours at each level.
 */
package com.bririvia.sidaquizapp.main.mainactivity.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.main.mainactivity.model.MainButtonsMethods
import com.bririvia.sidaquizapp.notification.models.NotificheHomepage
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import com.bririvia.sidaquizapp.ui.theme.sfondoPaginaDark

/**
 * Declared on RowScope because weight is only available inside a Row. In dark mode the background
 * and the border use the same colour, so the border blends in. In light mode the border uses
 * bordiCampi over a bianco background.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RowScope.SurfaceButton(surfaceInfo: ComponentInfo,
                   onClick: ()-> Unit,
                  content: @Composable () -> Unit
)
{
    // weight(1f) gives every button an equal share of the width left after the spacers.
    // aspectRatio(1.1f) then sets the height to width divided by 1.1, so a 110dp wide button is
    // 100dp tall.
    val modifierSurface = Modifier
        .weight(1f)
        .aspectRatio(1.1f)

    Surface(
        onClick = { onClick() },
        modifier = modifierSurface,
        shape = RoundedCornerShape(20.dp),
        color = if(surfaceInfo.isDarkMode) componentiBg else bianco,
        border = BorderStroke(1.dp,if(surfaceInfo.isDarkMode) componentiBg else bordiCampi),
        content = content
    )

}

@Composable
fun
RigaPulsantiHome(componentInfo: ComponentInfo,
                    pulsante1: @Composable RowScope.() -> Unit,
                 pulsante2: @Composable RowScope.() -> Unit,
                 pulsante3: @Composable RowScope.() -> Unit)
{
    // The spacers have a fixed width of 1% of the scaled width, while the row spans 90%. The
    // weighted buttons absorb whatever width remains, so the buttons grow or shrink with the
    // screen.
    val spaceWidth = componentInfo.getScaleWidth(0.01f)
    Row(
        modifier = Modifier.width(componentInfo.getScaleWidth(0.90f)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        // The call order of the three slots sets their left-to-right order on screen.
        pulsante1()

        Spacer(modifier = Modifier.width(spaceWidth))


        pulsante2()

        Spacer(modifier = Modifier.width(spaceWidth))


        pulsante3()

    }
}

@Composable
fun RigaQuizMediaAula(componentInfo: ComponentInfo,
                      notificheHomepage: NotificheHomepage,
                      mainButtonsMethods: MainButtonsMethods)
{

    // Every button receives the same componentInfo as the row, so its colours follow the row's
    // dark-mode flag. The content builders are called during composition, and their results are
    // passed as each button's content.
    RigaPulsantiHome(
        componentInfo = componentInfo,
        pulsante1 = {
            SurfaceButton(surfaceInfo = componentInfo,
                onClick = {mainButtonsMethods.quizTapped()},
                content = quizContent(notificheHomepage, componentInfo))
                    },
        pulsante2 = {  SurfaceButton(surfaceInfo = componentInfo,
            onClick =  { mainButtonsMethods.mediaTapped() }
            ,
            content = mediaContent(notificheHomepage, componentInfo))},
        pulsante3 = {  SurfaceButton(surfaceInfo = componentInfo,
            onClick = { mainButtonsMethods.aulaTapped() },
            content = aulaContent(notificheHomepage, componentInfo))}
    )


}

@Composable
fun RigaAgendaQrAutoscuola(
    componentInfo: ComponentInfo,
    notificheHomepage: NotificheHomepage,
mainButtonsMethods: MainButtonsMethods)
{
    RigaPulsantiHome(
        componentInfo = componentInfo,
        pulsante1 = {
            SurfaceButton(surfaceInfo = componentInfo,
                onClick = {  mainButtonsMethods.agendaTapped() },
                content = agendaContent(notificheHomepage, componentInfo)) },

        pulsante2 = {
            SurfaceButton(surfaceInfo = componentInfo,
                onClick = {  mainButtonsMethods.qrTapped() },
                content = qrContent(componentInfo)) },
        pulsante3 = {
            SurfaceButton(surfaceInfo = componentInfo,
                onClick = { mainButtonsMethods.autoscuolaTapped()},
                content = autoscuolaContent(componentInfo)) },

        )

}


@Composable
fun RighePulsantiHomePage(pulsantiSectionSize: ComponentInfo,
                          notificheHomepage: NotificheHomepage,
                          mainButtonsMethods: MainButtonsMethods) {
    // Each scaleSize call is chained on the previous result, so pulsantiSize comes from
    // sectionSize and not from the original section size. Both rows share that one pulsantiSize.
    val verticalSpaceSection = pulsantiSectionSize.scaleSize(heightScale = 0.25f)
    val sectionSize = pulsantiSectionSize
        .scaleSize(heightScale = 0.5f)

    val pulsantiSize = sectionSize
        .scaleSize(
            heightScale = 0.5f
        )

    // The gap between the rows is derived from the width scale, not the height, so it tracks
    // screen width.
    val spaceHeight = sectionSize.getScaleWidth(0.01f)

    Column(
        modifier = Modifier.fillMaxWidth().background(if(sectionSize.isDarkMode) sfondoPaginaDark else sfondoPagina),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same spacer height above and below keeps the two rows vertically centred within the
        // section.
        Spacer(modifier = Modifier.height(verticalSpaceSection.height))

        RigaQuizMediaAula(pulsantiSize,notificheHomepage, mainButtonsMethods)

        Spacer(modifier = Modifier.height(spaceHeight))

        RigaAgendaQrAutoscuola(pulsantiSize,notificheHomepage, mainButtonsMethods)

        Spacer(modifier = Modifier.height(verticalSpaceSection.height))

    }


}
