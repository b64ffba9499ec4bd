/*
 * Shows a connection error either as a full-screen page or as a single-button alert dialog. Both
 * take an ErrorMessageData that supplies the message, the button label and the action. The
 * visibility overload fades the full page in over 500 ms and out over 250 ms. The page takes its
 * background from the system theme and hands the drawing to FullMessageScreen. The alert instead
 * takes its dark-mode flag from the caller.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogSkeletonSingleButton
import com.bririvia.sidaquizapp.ui.theme.bluPrincipaleDark
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import com.bririvia.sidaquizapp.R

/**
 * Because AnimatedVisibility is used, the page stays composed while it fades out after visible
 * turns false, and only then leaves the composition.
 */
@Composable
fun ConnectionErrorFullPage(visible: Boolean, errorMessageData: ErrorMessageData) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(500)
        ),
        exit = fadeOut(
            animationSpec = tween(250)
        )
    ) {
        // Without a visible argument, this call goes to the single-parameter overload below, so
        // the animation wraps the whole themed page.
        ConnectionErrorFullPage(errorMessageData = errorMessageData)
    }
}

@Composable
fun ConnectionErrorFullPage(errorMessageData: ErrorMessageData) {
    // The page follows the system dark theme, while AlertConnectionError relies on the isDarkMode
    // it is given, so the two forms can differ in theme.
    val isDark = isSystemInDarkTheme()
    val backgroundColorForScreen = if (isDark) bluPrincipaleDark else sfondoPagina
    FullCenterColumn(Modifier.background(color = backgroundColorForScreen)) {
        ConnectionErrorPage(errorMessageData)
    }
}

@Composable
fun ConnectionErrorPage(errorMessageData: ErrorMessageData) {
    // Passes the light drawable first and the dark one second, which leaves the choice between
    // them to DrawableResTheme and FullMessageScreen.
    FullMessageScreen(
        errorMessageData,
        DrawableResTheme(R.drawable.connection_error_light, R.drawable.connection_error_dark),
        false
    )
}

@Composable
@Preview(name = "Alert messaggio", showBackground = true)
fun PreviewConnectionErrorPage() {
    // Its onAction is empty, so the preview only shows the layout.
    ConnectionErrorFullPage(
        errorMessageData = ErrorMessageData(
            message = "Si è verificato un errore di connessione",
            titleButton = "Riprova",
            onAction = { }
        )
    )
}

@Composable
fun AlertConnectionError(errorMessageData: ErrorMessageData, isDarkMode: Boolean) {
    // The button label comes from titleButton, and onAction is passed on as onDismiss, so the
    // alert needs no separate callback.
    AlertDialogSkeletonSingleButton(
        title = {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The popup image follows the caller's flag rather than the system theme.
                val img = if (isDarkMode) {
                    R.drawable.connection_error_popup_dark
                } else {
                    R.drawable.connection_error_popup_light
                }
                Image(
                    painter = painterResource(id = img),
                    contentDescription = "ConnectionErrorPage",
                    contentScale = ContentScale.FillWidth
                )
            }
        },
        textButton = errorMessageData.titleButton,
        isDarkMode = isDarkMode,
        content = {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading is fixed text. Only the smaller line below it comes from
                // errorMessageData.
                MessaggioSulloSchermo("ATTENZIONE!", isDarkMode, 20.sp, FontWeight.Bold)
                Spacer(modifier = Modifier.height(10.dp))
                MessaggioSulloSchermo(errorMessageData.message, isDarkMode, 14.sp, FontWeight.Normal)
            }
        },
        onDismiss = errorMessageData.onAction
    )
}

@Composable
@Preview(name = "Alert connessione - Ok", showBackground = true)
fun PreviewAlertConnectionErrorOk() {
    AlertConnectionError(
        errorMessageData = ErrorMessageData(
            message = "Si è verificato un errore di connessione",
            titleButton = "OK",
            onAction = { }
        ),
        isDarkMode = false
    )
}
