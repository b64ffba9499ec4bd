/*
 * Asks whether an existing account's credentials should be merged with the new ones, answered by
 * yes and no buttons wired to the callbacks in JoinCredentialsData. JoinCredentialsFullPage stacks
 * a theme-dependent logo above that prompt in a full-screen column, with gaps sized as fractions
 * of the screenInfo height. The system back press and the NO button both call onDismiss, so
 * leaving by back behaves like declining. The preview only applies the theme and draws nothing.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.composeutility.buttons.SecondaryLoadingRoundedButton
import com.bririvia.sidaquizapp.login.sociallogin.model.JoinCredentialsData
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.cardTextColor

@Composable
fun JoinCredentialsPage(screenInfo: ComponentInfo, joinCredentialsData: JoinCredentialsData) {

    // Registered as soon as the prompt is composed, so back dismisses it rather than leaving the
    // screen.
    BackHandler() { joinCredentialsData.onDismiss() }


    // The prompt emits its children straight into the caller's layout, so centring and vertical
    // order come from the Column in JoinCredentialsFullPage.
    Text(
        text = "Esiste già un account con queste credenziali. Vuoi unire le due credenziali?",
        color = cardTextColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )

    // Gap of 8% of the screen height; for an 800 dp tall screen this gives 64 dp.
    Spacer(modifier = Modifier.height(screenInfo.height * 0.08f))

    // showProgressBar is fixed to false, so neither button shows progress while its callback runs.
    LoadingRoundedButton(
        textButton = "SI",
        showProgressBar = false,
        fontSize = 18.sp,
        onClick = { joinCredentialsData.onJoinCredentials() }
    )
    Spacer(modifier = Modifier.height(screenInfo.height * 0.03f))

    SecondaryLoadingRoundedButton(
        textButton = "NO",
        showProgressBar = false,
        fontSize = 18.sp,
        onClick = { joinCredentialsData.onDismiss() }
    )


}


@Composable
fun JoinCredentialsFullPage(screenInfo: ComponentInfo, joinCredentialsData: JoinCredentialsData) {

    val darkTheme = isSystemInDarkTheme()
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top){
        Spacer(modifier = Modifier.height(screenInfo.height*0.09f))
        // Uses the white logo on a dark system theme and the blue one otherwise, both at 60% of
        // the screen width.
        if(darkTheme){

            Image(
                painter = painterResource(id = R.drawable.quizappbianco),
                contentDescription = "logoquizapp",
                modifier = Modifier.width(screenInfo.width*0.6f)
            )
        }

        else {
            Image(
                painter = painterResource(id = R.drawable.quizappblu),
                contentDescription = "logoquizapp",
                modifier = Modifier.width(screenInfo.width*0.6f)
            )

        }

        // Gap of 10% of the screen height between the logo and the prompt.
        Spacer(modifier = Modifier.height(screenInfo.height*0.1f))

        JoinCredentialsPage(screenInfo = screenInfo, joinCredentialsData = joinCredentialsData)
    }



}


@Preview()
@Composable
fun JoinCredentialsFullPagePreview() {

    SidaQuizAppTheme {
    }
}
