/*
 * Draws the icon for one drawer entry as a 35 dp square tinted bianco, using the item's drawable
 * resource when it has one and its image vector otherwise.
 */
package com.bririvia.sidaquizapp.main.mainactivity.drawer

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.ui.theme.bianco

@Composable
fun DrawerIcon(item: DrawerItemMain) {
    val modifier = Modifier
        .width(35.dp)
        .aspectRatio(1f/1f)

    // let returns the Icon call's Unit, which is never null, so the elvis fallback runs only when
    // imageId is null. The title is the content description in both branches.
    item.imageId?.let {imageId ->
        Icon(
            painter = painterResource(imageId),
            contentDescription = item.title,
            modifier = modifier,
            tint = bianco
        )
    } ?: Icon(
        imageVector = item.icon,
        contentDescription = item.title,
        modifier = modifier,
        tint = bianco
    )
}
