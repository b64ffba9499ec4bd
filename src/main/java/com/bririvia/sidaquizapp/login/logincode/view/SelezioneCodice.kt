/*
 * Shows the list of codes held by the view model and lets the user pick one. On first composition
 * it asks the view model to load login data, then renders each entry of codeList as a CodeListRow
 * inside a lazy column. Tapping a row hands that Codice to salvaCodiceAttivoSelezionato, and
 * NavigationScreenEvent turns the view model's navigation events into NavHostController moves.
 * Both composables use the same view model instance, passed down explicitly. Widths and spacers
 * are fractions of the screen size read from LocalConfiguration, so the layout scales with the
 * device.
 */
package com.bririvia.sidaquizapp.login.logincode.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.login.logincode.viewmodel.InsertSelectBarcodeViewModel
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bordiCampi
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun SelezioneCodiceScreen(navController: NavHostController,
                          viewModel: InsertSelectBarcodeViewModel = hiltViewModel(),) {

    // Read once here and passed to every row, so all rows use the same theme decision as the top
    // bar.
    val isDarkMode = isSystemInDarkTheme()


    // Screen size in dp as floats, used for percentage-based spacing; on an 800dp tall screen the
    // top spacer is 800 * 0.03 = 24dp.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.toFloat()
    val screenWidth = configuration.screenWidthDp.toFloat()

    //GESTISCO LA NAVIGAZIONE TRA SCHERMATE CON IL NAV CONTROLLER
    NavigationScreenEvent(myViewModel = viewModel, navController = navController)

    // With Unit as the key the effect runs only when the screen enters composition, not on each
    // recomposition; leaving and re-entering the screen runs it again.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadLoginData()
    }

    // MAIN CONTENT
    Scaffold (
        topBar = { TopBarGeneric(isDarkMode, "Scelta codice")}
    )  {

        Column(modifier = Modifier
            .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally) {

            Spacer(modifier = Modifier.height((screenHeight*0.03f).dp))


            // Same 0.9 width as the LazyColumn below, so the heading lines up with the list's left
            // edge; on a 400dp wide screen both are 360dp.
            Row(
                modifier = Modifier.width((screenWidth * 0.9f).dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Seleziona il codice",
                    color = if(isDarkMode) testoDark else bluePrincipale,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif
                )
            }

            Spacer(modifier = Modifier.height((screenHeight*0.01f).dp))

            LazyColumn(
                modifier = Modifier.width((screenWidth*0.9f).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each element becomes one row; an empty list shows nothing under the heading.
                val codeList = viewModel.codeList
                items(codeList) { codice -> CodeListRow(codice, viewModel, isDarkMode) }
            }


        }
    }
}


@Composable
fun CodeListRow(codice: Codice, viewModel: InsertSelectBarcodeViewModel, isDarkMode: Boolean) {

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.toFloat()


    // Because clickable comes after padding, the 8dp and 4dp margins are outside the tap area. In
    // dark mode the border uses the background colour, so it does not stand out.
    Surface(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable { viewModel.salvaCodiceAttivoSelezionato(codice) },
        shape = RoundedCornerShape(20.dp),
        color = if (isDarkMode) componentiBg else bianco,
        border = BorderStroke(1.dp, if (isDarkMode) componentiBg else bordiCampi)

    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                //mi serve l'immagine a sinistra
                Image(
                    painter = painterResource(viewModel.getImageByKid(EKid.fromInt(codice.kid))),
                    contentDescription = "Nome Listato",
                    modifier = Modifier.size((screenWidth * 0.1f).dp)
                )

                Spacer(modifier = Modifier.width(5.dp))

                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start
                ){
                    // The second insert works on the already lengthened text, so the dashes fall
                    // after the 5th and 9th original characters: "ABCDEFGHIJKL" becomes
                    // "ABCDE-FGHI-JKL". stringaCodice needs at least 9 characters, otherwise
                    // StringBuilder.insert throws an index exception.
                    Text(
                        text = StringBuilder(codice.stringaCodice).insert(5, "-").insert(10, "-").toString(),
                        color = if(isDarkMode) testoDark else bluePrincipale,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = codice.nomeCD,
                        color = if(isDarkMode) testoDark else bluePrincipale,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.SansSerif
                    )
                }


            }
        }

    }
}
