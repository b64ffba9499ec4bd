/*
 * Renders the fixed label "NO" as 14sp sans-serif text of normal weight, meant to sit inside a Row
 * such as a dialog's button row.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun RowScope.AlertUpdateListatiNoButton(isDarkMode: Boolean){
    // The colour is testoDark when isDarkMode is true and bluePrincipale otherwise. The RowScope
    // receiver only limits where this can be called; nothing from that scope is used.
    Text(
        text = "NO",
        color = if (isDarkMode) testoDark else bluePrincipale,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif
    )
}
