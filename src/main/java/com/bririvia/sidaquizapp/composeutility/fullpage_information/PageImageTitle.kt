/*
 * Holds the title text and the light/dark background pair that FullPageImageTitleTemplate draws.
 */
package com.bririvia.sidaquizapp.composeutility.fullpage_information

import com.bririvia.sidaquizapp.composeutility.DrawableResTheme

data class PageImageTitle(val title: String,
                          val drawableResTheme: DrawableResTheme)
