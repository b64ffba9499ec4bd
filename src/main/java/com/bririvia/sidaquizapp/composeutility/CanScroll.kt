package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.ScrollState

/**
 * True when the content is taller than its viewport, i.e. the page can actually be scrolled
 * (maxValue stays 0 while everything fits).
 */
fun ScrollState.canScroll(): Boolean = maxValue > 0
