package com.bririvia.sidaquizapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Dark palette overrides only primary and background. Every other Material slot keeps the
 * darkColors defaults.
 */
private val DarkColorPalette = darkColors(
    primary = bluePrincipaleDark,
    background = sfondoPaginaDark,
)

/**
 * Light counterpart of the dark palette. Only primary and background differ from the lightColors
 * defaults.
 */
private val LightColorPalette = lightColors(
    primary = bluePrincipale,
    background = sfondoPagina,
)

/**
 * Wraps content in MaterialTheme and first assigns the shared top-level colours. darkTheme follows
 * the system setting unless a caller passes a value.
 */
@Composable
fun SidaQuizAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Chooses only the Material palette. The custom colours below are switched separately on the
    // same flag.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    // Personalizza qui i colori che non rientrano facilmente nella palette Material
    if (darkTheme){
        // Colore di sfondo della pagina
        backgroundPage = sfondoPaginaDark

        //associati ai componenti di sfondo (card dello stato di errore o di success)
        cardBackground = componentiBg

        // Bordi card
        cardBorderColor = componentiBg

        //testo per quiz, bottoni, toolbar, tab
        cardTextColor = testoDark

        // Colore per la toolbar
        toolbarColor = Color(0xFF162E42)

        // Colore del testo della toolbar
        toolbarTextColor = bianco

        // Colore per lo sfondo del messaggio se è inviato dal bot
        backgroundMineMessage = componentiBg

        // Colore per lo sfondo del messaggio se è inviato dall'utente
        backgroundOtherMessage = Color(0xFF4E5E6B)

        // Colore del cerchio per il messaggio della data
        backgroundCircleDay = componentiBg

        // sfondo card secondary esito quiz
        selectedCard = buttonGreyColorDark

        //colore bordo card
        colorBordoCard = bluePrincipale
    }
    else{
        // Colore di sfondo della pagina
        backgroundPage = bluePrincipale

        // Bordi card
        cardBorderColor = bordiCampi

        //associati ai componenti di sfondo (card dello stato di errore o di success)
        cardBackground = bianco

        //testo per quiz, bottoni, toolbar, tab
        cardTextColor = bluePrincipale

        // Colore per la toolbar
        toolbarColor = Color(0xFF0058A2).copy(alpha = 0.08f)

        // Colore del testo della toolbar
        toolbarTextColor = Color(0xFF000000)

        // Colore per lo sfondo del messaggio se è inviato dal bot
        backgroundMineMessage = codiceInUsoColor

        // Colore per lo sfondo del messaggio se è inviato dall'utente
        backgroundOtherMessage = bianco

        // Colore del cerchio per il messaggio della data
        backgroundCircleDay = bluePrincipale

        //colore sfondo card risposte quiz
        selectedCard = codiceInUsoColor

        //colore bordo card
        colorBordoCard = bordiCampi
    }

    // The shared colours above are assigned before MaterialTheme composes content, so children
    // read the set that matches darkTheme.
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
