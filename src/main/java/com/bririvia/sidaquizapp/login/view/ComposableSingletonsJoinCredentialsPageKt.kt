/*
 * Shows JoinCredentialsFullPage inside a Surface through three stored composable lambdas that call
 * each other: lambda_3 puts lambda_2 in a Surface, lambda_2 hosts lambda_1 in a full-width,
 * centred BoxWithConstraints, and lambda_1 sizes the page from that box's constraints.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bririvia.sidaquizapp.composeutility.misure.getMaxScreenInfo
import com.bririvia.sidaquizapp.login.sociallogin.model.JoinCredentialsData

internal object ComposableSingletonsJoinCredentialsPageKt {
  internal val lambda_1: @Composable BoxWithConstraintsScope.() -> Unit = @Composable {
    // The receiver is the box scope that lambda_2 supplies, so the sizes come from the box
    // constraints rather than the whole screen.
    val maxScreenInfo = getMaxScreenInfo(this, false)
    JoinCredentialsFullPage(screenInfo = maxScreenInfo, joinCredentialsData = JoinCredentialsData(
      onAzzera = {},
      cambiaRoute = {}
    ))
  }

  internal val lambda_2: @Composable () -> Unit = @Composable {
    BoxWithConstraints(
  		modifier = Modifier.fillMaxWidth(),
  		contentAlignment = Alignment.Center,
  		propagateMinConstraints = false,
  	    content = lambda_1
  	)
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    Surface(content = lambda_2)
  }

}
