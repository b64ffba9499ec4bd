package com.bririvia.sidaquizapp.composeutility.alert

import com.bririvia.sidaquizapp.ui.theme.buttonGreyColorDark
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina

/**
 * Dark mode uses buttonGreyColorDark; otherwise sfondoPagina.
 */
fun getModalBackgroundColor(isDarkMode: Boolean) =
    if (isDarkMode) buttonGreyColorDark else sfondoPagina
