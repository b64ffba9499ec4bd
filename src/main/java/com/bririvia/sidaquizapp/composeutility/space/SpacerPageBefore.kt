package com.bririvia.sidaquizapp.composeutility.space

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

//questo Box occupa tanto spazio in piu quanto rimane ancora dello schermo
//quindi tutti gli altri oggetti che verranno dopo questo Box finiranno in fondo allo schermo nel mio caso
@Composable
fun ColumnScope.SpacerPageBefore(
    showBorderPopup: Boolean,
    keepReservedSpaceForZIndexPopup: Dp = 15.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // Without the popup border, weight(1f) takes all leftover column height, pushing later
    // siblings to the bottom. With it, the Box wraps its content and pads top and bottom instead.
    // weight needs ColumnScope, hence the receiver.
    Box(
        modifier = if (!showBorderPopup)
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(bottom = keepReservedSpaceForZIndexPopup)
        else Modifier.fillMaxWidth().padding(vertical = keepReservedSpaceForZIndexPopup),
        contentAlignment = Alignment.TopStart // alza i contenuti in alto
    ) {
        // Content sits at top start, so it stays below the preceding items.
        content()
    }
}
