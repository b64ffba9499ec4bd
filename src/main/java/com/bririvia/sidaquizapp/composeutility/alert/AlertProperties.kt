package com.bririvia.sidaquizapp.composeutility.alert

import com.bririvia.sidaquizapp.ui.theme.ButtonGreyColorDark
import com.bririvia.sidaquizapp.ui.theme.SfondoPagina

/**
 * Dark mode uses ButtonGreyColorDark; otherwise SfondoPagina.
 */
fun getModalBackgroundColor(isDarkMode: Boolean) =
    if (isDarkMode) ButtonGreyColorDark else SfondoPagina
