/*
 * Shows GreetingPreview inside the app theme in the IDE preview; JvmName sets the JVM class name
 * to MainActivityKt.
 */
@file:JvmName("MainActivityKt")

package com.bririvia.sidaquizapp.main.mainactivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    SidaQuizAppTheme {
        GreetingPreview()
    }
}
