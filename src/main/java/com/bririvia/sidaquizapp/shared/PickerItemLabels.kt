/*
 * Draws the current picker label with its previous and next neighbours half a column above and
 * below it, and fades each one by the drag offset, so the label moving toward the centre grows
 * opaque while no label drops below minimumAlpha.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.max

@Composable
internal fun <T> PickerItemLabels(
    indexOfElement: Int,
    label: (T) -> String,
    list: List<T>,
    baseLabelModifier: Modifier,
    halfNumbersColumnHeight: Dp,
    minimumAlpha: Float,
    coercedAnimatedOffset: Float,
    halfNumbersColumnHeightPx: Float
) {
    // set the alpha range of previous label - it reaches 1 when the offset
    // equals halfNumbersColumnHeightPx
    if (indexOfElement > 0) {
        // With a 100 px half height and an offset of 50, this label and the current one both get
        // alpha 0.5, while at offset 0 only the current one is fully opaque.
        Label(
            label(list[indexOfElement - 1]),
            baseLabelModifier
                .offset(y = -halfNumbersColumnHeight)
                .alpha(max(minimumAlpha, coercedAnimatedOffset / halfNumbersColumnHeightPx))
        )
    }

    // set the alpha range of current label
    Label(
        label(list[indexOfElement]),
        baseLabelModifier
            .alpha(
                max(
                    minimumAlpha,
                    1f - abs(coercedAnimatedOffset) / halfNumbersColumnHeightPx
                )
            )
    )

    // set the alpha range of next label
    if (indexOfElement < list.size - 1) {
        // Only a negative offset lifts this label above minimumAlpha, and it reaches full alpha at
        // minus the half height.
        Label(
            label(list[indexOfElement + 1]),
            baseLabelModifier
                .offset(y = halfNumbersColumnHeight)
                .alpha(
                    max(
                        minimumAlpha,
                        -coercedAnimatedOffset / halfNumbersColumnHeightPx
                    )
                )
        )
    }
}
