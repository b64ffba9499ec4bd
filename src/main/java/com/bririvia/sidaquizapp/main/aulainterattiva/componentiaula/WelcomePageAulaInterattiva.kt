/*
 * Renders the interactive classroom's welcome title and "lesson in progress" message inside a
 * centred column. The column's background colour and the message's image both follow a single
 * dark-mode flag, which defaults to the system theme.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.componentiaula

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.DrawableResTheme
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.FullMessageScreen
import com.bririvia.sidaquizapp.composeutility.FullCenterColumn
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.bluPrincipaleDark
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina

/** Schermata di benvenuto dell'aula interattiva: sfondo e immagine seguono il tema chiaro o scuro. */
@Composable
fun WelcomePageAulaInterattiva(darkMode: Boolean = isSystemInDarkTheme()) {
	// Dark mode picks bluPrincipaleDark and light mode picks sfondoPagina. The same darkMode value
	// is also passed as isDark below, so the background and the image are chosen from one flag.
	val bg = if (darkMode) {
		bluPrincipaleDark
	} else {
		sfondoPagina
	}
	FullCenterColumn(Modifier.background(bg)) {
		FullMessageScreen(
			errorMessageData = ErrorMessageData(title = "Aula Interattiva", message = "Lezione in corso..."),
			drawableResTheme =
				DrawableResTheme(
					imageIdLight = R.drawable.placeholder_aula_interattiva,
					imageIddark = R.drawable.placeholder_aula_interattiva_dark
				),
			isDark = darkMode
		)
	}
}

/**
 * The preview passes no argument, so it renders in whichever theme isSystemInDarkTheme reports
 * inside the preview.
 */
@Preview
@Composable
fun PreviewWelcomePageAulaInterattiva() {
	SidaQuizAppTheme {
		WelcomePageAulaInterattiva()
	}
}
