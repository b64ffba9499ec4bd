package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.ScrollState

/**
 * True when the content is taller than the space it is shown in, so the page scrolls; pages use
 * it to stop pushing their last element to the bottom of the screen (SpacerPageBefore).
 */
fun ScrollState.canScroll(): Boolean = maxValue > 0
