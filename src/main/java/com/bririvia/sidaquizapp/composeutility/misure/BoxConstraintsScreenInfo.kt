/*
 * Puts a Column or Row inside a BoxWithConstraints and passes the content lambda a ComponentInfo
 * built from the box's maximum width, its maximum height and the system dark-theme flag. The box's
 * constraints are read inside its scope and then handed once to the content of the Column or Row.
 */
package com.bririvia.sidaquizapp.composeutility.misure

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bririvia.sidaquizapp.composeutility.ComponentInfo

/**
 * These are the incoming maximum constraints, not the content's measured size; in an unbounded
 * direction Compose reports Dp.Infinity.
 */
fun BoxWithConstraintsScope.getMaxScreenInfo(darkMode: Boolean) =
    ComponentInfo(maxWidth, maxHeight, darkMode)

@Composable
fun BoxColumn(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    boxModifier: Modifier = Modifier,
    boxAlignment: Alignment = Alignment.TopStart,
    content: @Composable() ColumnScope.(ComponentInfo) -> Unit
) {
    // boxModifier and boxAlignment go to this outer box and modifier goes to the inner Column, so
    // only box modifiers change the sizes that content receives.
    BoxWithConstraints(modifier = boxModifier, contentAlignment = boxAlignment) {

        val scope = this
        val constraintsScreenInfo = scope.getMaxScreenInfo(isSystemInDarkTheme())

        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = {
                content(constraintsScreenInfo)
            }
        )
    }
}

@Composable
fun BoxRow(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable() (ComponentInfo) -> Unit
) {
    // This box gets no modifier, so the Row's modifier never narrows the sizes passed to content.
    BoxWithConstraints {
        val constraintsScreenInfo = getMaxScreenInfo(isSystemInDarkTheme())
        Row(
            modifier = modifier,
            verticalAlignment = verticalAlignment,
            horizontalArrangement = horizontalArrangement,
            content = {
                content(constraintsScreenInfo)
            }
        )
    }
}
