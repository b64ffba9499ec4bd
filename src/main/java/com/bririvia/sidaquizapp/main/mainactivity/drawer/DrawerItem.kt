/*
 * Lays out one clickable drawer row: the icon from DrawerIcon, a 7 dp gap, then the title in 18 sp
 * bianco text. Tapping anywhere on the row hands the item back through onItemClick, so the caller
 * decides what each entry does.
 */
package com.bririvia.sidaquizapp.main.mainactivity.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.ui.theme.bianco

@Composable
fun DrawerItem(item: DrawerItemMain, onItemClick: (DrawerItemMain) -> Unit) {
    // clickable is applied before height and padding, so the touch area covers the full 45 dp row,
    // including the 10 dp start inset.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable { onItemClick(item) }
        .height(45.dp)
        .padding(start = 10.dp)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        DrawerIcon(item)
        Spacer(modifier = Modifier.width(7.dp))
        // the "Close" item shows only its icon
        Text(text = item.title.takeUnless { it == "Close" }.orEmpty(), fontSize = 18.sp, color = bianco)
    }
}
