package com.bririvia.sidaquizapp.composeutility

import androidx.compose.ui.graphics.vector.ImageVector

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

/**
 * classe per avere in un unico oggetto le informazioni su icona e messaggio di riempitura delle pagine
 */
class IconaMessaggioCaricamento(
    var tagAlert:Int = -1,
    var idDrawableIcona: Int = -1,
    var idDrawableIconaDark: Int = -1,
    var imageVector: ImageVector? = null,
    var isLoading: Boolean = true,
    title: String = "",
    content: String = "",
    show: Boolean = false,
) : PopUpContent(title = title,content = content, show = show) {

    /**
     * metodo per ritornare l'idDrawable corretta dell'icona sulla base del dark mode
     */
    fun getIdDrawable(isDarkMode:Boolean):Int {
        // With both ids set, dark mode picks the dark one; with only one set, that one is returned
        // either way, and with neither set the result is -1.
        return if (idDrawableIcona!=-1 && idDrawableIconaDark!=-1) {
            if (isDarkMode) idDrawableIconaDark
            else idDrawableIcona
        } else if (idDrawableIcona==-1) idDrawableIconaDark
        else idDrawableIcona
    }

}
