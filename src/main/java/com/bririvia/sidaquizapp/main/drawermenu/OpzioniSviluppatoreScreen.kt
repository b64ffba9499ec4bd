/*
 * Builds the developer options page from OpzioniSviluppatoreViewModel: a radio list of the
 * selectable servers and a production switch. The screen keeps no state of its own. Each row
 * compares itself with model.modalitaDiLavoro and each change goes to a model method, so the page
 * shows exactly what the model holds after the change.
 */
package com.bririvia.sidaquizapp.main.drawermenu

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.composeutility.alert.DescriptionTextDialog
import com.bririvia.sidaquizapp.composeutility.buttons.SIDASwitchColor
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Page "Opzioni sviluppatore": the server environment and the Uranus production switch.
 */
@Composable
fun OpzioniSviluppatoreScreen(model: OpzioniSviluppatoreViewModel = hiltViewModel()) {
    val isDarkMode = isSystemInDarkTheme()
    val textColor = if (isDarkMode) testoDark else bluePrincipale
    Scaffold(topBar = { TopBarGeneric(isDarkMode, DrawerItemMain.OpzioniSviluppatore.title) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(modifier = Modifier.fillMaxWidth(0.9f)) {
                Spacer(Modifier.height(20.dp))
                Text("Ambiente di lavoro", color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // One row per entry of selectableServer, in that list's order; the entry equal to
                // modalitaDiLavoro is the checked one.
                model.selectableServer.forEach { modalita ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = modalita == model.modalitaDiLavoro,
                                onClick = { model.selectModalitaDiLavoro(modalita) }
                            )
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick = null makes the radio button display-only. The selectable Row
                        // is the single touch target, so tapping the label or the button makes the
                        // same selectModalitaDiLavoro call and forms one accessibility item.
                        RadioButton(selected = modalita == model.modalitaDiLavoro, onClick = null)
                        // Labelled with modalita.name as it stands, so renaming that value changes
                        // the text on screen.
                        Text(modalita.name, color = textColor, fontSize = 14.sp, modifier = Modifier.padding(start = 10.dp))
                    }
                }
                DescriptionTextDialog(
                    text = "Il server scelto vale dal prossimo avvio dell'app.",
                    isDarkMode = isDarkMode,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 12.sp,
                )
                Spacer(Modifier.height(20.dp))
                // SpaceBetween pushes the title to the left edge and the switch to the right edge
                // of the 90% column.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text("Servizi Uranus in produzione", color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // The switch is controlled: it shows model.uranusInProduction and only passes
                    // the new value to setUranusProduction, so it moves only when the model
                    // updates that state.
                    Switch(
                        checked = model.uranusInProduction,
                        onCheckedChange = model::setUranusProduction,
                        colors = SIDASwitchColor,
                    )
                }
            }
        }
    }
}
