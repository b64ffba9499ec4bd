/*
 * Wraps a screen body in a scaffold with a generic top bar, a centered scrollable column and a
 * content color that depends on the dark theme. It reads the current configuration and dark-theme
 * flag, turns them into screen info, and derives two font sizes from that info's height. It also
 * registers the appearing callback with the lifecycle helper. The caller's content then runs
 * inside the column as a ColumnScope extension and receives these values together with the
 * column's scroll state.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.bririvia.sidaquizapp.composeutility.LifeCycleScreen
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * The title defaults to the registration operation's title, and content is the only way a caller
 * puts anything on screen.
 */
@Composable
fun ScaffoldTemplate(
    content: @Composable ColumnScope.(BaseScreenData) -> Unit,
    title: String = EmailOperationType.REGISTRAZIONE.title,
    onAppearing: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val isDarkTheme = isSystemInDarkTheme()
    val screenInfo = getScreenInfo(configuration, isDarkTheme)

    // Font sizes are recomputed whenever the available screen height changes
    val dynamicWithFontField by remember(screenInfo.height) {
        mutableStateOf(ProportionalTextFullScreen().adaptFontSizeFromHeight(screenInfo.height.value))
    }
    val dynamicWithFontButton by remember(screenInfo.height) {
        mutableStateOf(ProportionalTextFullScreen.ConfirmButton().adaptFontSizeFromHeight(screenInfo.height.value))
    }

    // The appearing callback passed here is the same one given to the caller; it runs each time
    // the screen is resumed and defaults to doing nothing.
    LifeCycleScreen("ScaffoldRegistration", onAppearing)

    // The scroll state is created here so the same instance drives the column's verticalScroll and
    // is passed to content.
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarGeneric(isDarkTheme, title)
        },
        contentColor = if(isDarkTheme) testoDark else bluePrincipale
    ) { others ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The column takes 85% of the box's width and is centered by the box. The scaffold
            // padding is applied before verticalScroll, so the top bar's space stays outside the
            // scrolling area.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .fillMaxHeight()
                    .padding(others)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                content(
                    BaseScreenData(
                        screenInfo,
                        dynamicWithFontField,
                        dynamicWithFontButton,
                        scrollState
                    )
                )
            }
        }
    }

}
