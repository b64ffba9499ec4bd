/*
 * Shows the shared experimental top bar with the fixed title "Aula".
 */
package com.bririvia.sidaquizapp.main.aulainterattiva.componentiaula

import androidx.compose.runtime.Composable
import com.bririvia.sidaquizapp.shared.ExperimentalTopBar

@Composable
fun TopBarAula(){
	ExperimentalTopBar(title = "Aula")
}
