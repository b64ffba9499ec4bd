/*
 * Shows the screen for an email that already belongs to an account, offering only the sign-in
 * methods that account uses. The credential list becomes three flags that decide whether Google,
 * Apple and email-password buttons appear. Every choice is reported through the shared
 * signInResult callback. Both the system back press and the bottom link call
 * comeBackToRegistration.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.buttons.SocialButton
import com.bririvia.sidaquizapp.composeutility.canScroll
import com.bririvia.sidaquizapp.composeutility.space.SpacerPageBefore
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun AlreadyRegisteredWithFullPage(screenInfo : ComponentInfo,
                                  email: String,
                                  credentialsTypeList : List<ECredentialsType>,
                                  signInResult: SignInResult,
                                  isLoading: Boolean,
                                  comeBackToRegistration : () -> Unit) {
    // Intercepts the system back press so it returns to registration instead of leaving the
    // screen, the same as the bottom link.
    BackHandler {
        comeBackToRegistration()
    }
    // Picks the logo for the theme: the white variant on a dark theme, the blue one otherwise.
    val sfondoIntro = if (isSystemInDarkTheme()) R.drawable.quizappbianco else R.drawable.quizappblu
    // The remember calls are keyed on the list, so the flags are recomputed only when a different
    // list arrives; for example, [GOOGLE, EMAIL_PASSWORD] shows the Google and email buttons but
    // no Apple button.
    val withGoogle = remember(credentialsTypeList) { mutableStateOf(credentialsTypeList.contains(ECredentialsType.GOOGLE)) }
    val withApple = remember(credentialsTypeList) { mutableStateOf(credentialsTypeList.contains(ECredentialsType.APPLE)) }
    val withEmailPsw = remember(credentialsTypeList) { mutableStateOf(credentialsTypeList.contains(ECredentialsType.EMAIL_PASSWORD)) }
    val scrollablePage = rememberScrollState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The column fills 85% of the width and scrolls vertically; SpacerPageBefore below reads
        // the same scroll state.
        Column(modifier = Modifier.fillMaxWidth(0.85f).fillMaxHeight().verticalScroll(scrollablePage),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Gaps scale with the screen height from screenInfo; a height of 800dp gives 72dp here
            // and 80dp after the logo.
            Spacer(Modifier.height(screenInfo.height * 0.09f))
            Image(painter = painterResource(id = sfondoIntro),
                contentDescription = "logoquizapp", modifier = Modifier.width(screenInfo.width * 0.6f))
            Spacer(Modifier.height(screenInfo.height * 0.1f))
            Text(text = "Questo indirizzo email \"$email\" è già associato ad un account QuizApp. \nPer accedere prosegui con:",
                modifier = Modifier.fillMaxWidth(), color = if (isSystemInDarkTheme()) testoDark else bluePrincipale,
                fontSize = 12.sp, textAlign = TextAlign.Start)
            Spacer(Modifier.height(15.dp))
            Column(verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Passes the Google and Apple flags so that only this account's social providers
                // are shown, and forwards isLoading.
                SocialButtonsFiltered(false, signInResult, isLoading, withGoogle.value, withApple.value)
                // Disabled while isLoading is true, so it can't start while another sign-in is
                // running.
                if (withEmailPsw.value) EmailPasswordButton(15.sp, !isLoading, signInResult)
            }
            // Receives whether the column's content currently overflows and can scroll.
            SpacerPageBefore(scrollablePage.canScroll()) {
                // The link is aligned to the bottom centre of the container that SpacerPageBefore
                // provides.
                Text(text = "Torna alla registrazione",
                    modifier = Modifier.align(Alignment.BottomCenter).clickable { comeBackToRegistration() },
                    color = if (isSystemInDarkTheme()) testoDark else bluePrincipale,
                    fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

@Composable
fun EmailPasswordButton(buttonFontSize: TextUnit,  enabled: Boolean = true, signInResult: SignInResult) {
    // This button shows no spinner; it is only disabled while a social sign-in is running, through
    // the enabled flag.
    SocialButton(textButton = "Continua con Email e Password", fontSizeButton = buttonFontSize,
        resourceId = R.drawable.ic_email, enabled = enabled) {
        // Reports the email choice through the same onSuccessResult callback as social sign-ins,
        // with only socialType set, so the caller tells them apart by socialType.
        signInResult.onSuccessResult.invoke(SocialLoginData(socialType = ECredentialsType.EMAIL_PASSWORD))
    }
}

@Preview
@Composable
fun AlreadyRegisteredWithFullPagePreview() {
    // The preview applies the theme but renders no content.
    SidaQuizAppTheme {
    }
}
