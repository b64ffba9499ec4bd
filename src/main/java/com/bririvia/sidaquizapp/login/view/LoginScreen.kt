/*
 * Builds the login screen in Compose. LoginScreen reads state and actions from a LoginViewModel
 * and passes them into composables that hold no login state of their own. While a social sign-in
 * is loading, the whole form is swapped for a loading body. LoginScreenContent lays out a
 * scrollable column with the logo, the credential fields, an "oppure" divider and a social and
 * registration block, passing values down and callbacks up. Spacer heights and font sizes are
 * fractions of the screen height from getScreenInfo, and every exit from the screen goes through
 * navigationFromLogin with a ScreenLogin route string.
 */
package com.bririvia.sidaquizapp.login.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.BuildConfig
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.canScroll
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.composeutility.misure.ProportionalTextFullScreen
import com.bririvia.sidaquizapp.composeutility.space.SpacerPageBefore
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.login.loading.LoadingScreenBody
import com.bririvia.sidaquizapp.login.logincode.view.ForceDebugAccessDialog
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.view.SocialsLayer
import com.bririvia.sidaquizapp.login.textfields.PasswordField
import com.bririvia.sidaquizapp.login.textfields.UsernameField
import com.bririvia.sidaquizapp.login.viewmodel.LoginViewModel
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.testoDark
import com.bririvia.sidaquizapp.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoginScreen(
    navigationFromLogin: (String) -> Unit,
    model : LoginViewModel = hiltViewModel()
) {

    NavigationScreenEvent(model, navigationFromLogin)

    // The key is the constant true, so loadCredentials runs once when LoginScreen enters
    // composition and is not repeated on recomposition; it runs again only if the screen leaves
    // composition and comes back.
    LaunchedEffect(true) {
        model.loadCredentials()
    }

    Box(
        modifier = Modifier
            .fillMaxSize(), contentAlignment = Alignment.TopCenter
    ) {

        // This is read from LocalConfiguration, so it is rebuilt whenever the configuration
        // changes, for example on rotation, and every size derived from it follows.
        val info = getScreenInfo(
            configuration = LocalConfiguration.current,
            isDarkMode = isSystemInDarkTheme()
        )

        // While loadingSocial is true, the form, the debug dialog and the F.A.Q button are not
        // composed at all. The trailing lambda passed to LoadingScreenBody is empty.
        if(model.loadingSocial) LoadingScreenBody(info, false){}
        else {

            // Inside this with block, ::dismissDebugCredenziali binds to the credenzialiLogic
            // instance, so closing the dialog goes to the same object that opened it through
            // openDebugCredenziali.
            with(model.credenzialiLogic) {
                if(popupRecuperaCredenziali)
                    ForceDebugAccessDialog(
                        performForceLogin = model::forceDebugLogin,
                        onDismiss = ::dismissDebugCredenziali
                    )
            }

            // Username and password text live in the view model: each keystroke writes back
            // through these lambdas, and the next recomposition reads the new value.
            LoginScreenContent(
                openDebugCredenziali = model.credenzialiLogic::openDebugCredenziali,
                usernameLogin = model.usernameOrEmailLogin,
                onChangeUsername = { model.usernameOrEmailLogin = it },
                credentialsError = model.credentialsError,
                credentialsErrorInfo = model.credentialsErrorInfo,
                passwordLogin = model.passwordLogin,
                onChangePassword = { model.passwordLogin = it },
                tapButtonAccedi = model::tapButtonAccedi,
                showProgressBar = model.showProgressBar.value,
                socialSignInResult = model.signInResult,
                navigateToCreateAccount = {navigationFromLogin(ScreenLogin.RegistrationAccountEmail.route)},
                navigateToRecuperoPassword = {navigationFromLogin(ScreenLogin.RecuperoPassword.route)}
            )

            // This Surface is declared after the content in the same Box, so it is drawn on top of
            // it in the top-end corner. The clickable Surface overload is the reason for the
            // ExperimentalMaterialApi opt-in on LoginScreen.
            Surface(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp),
                onClick = {navigationFromLogin(ScreenLogin.FaqPage.route)},
                shape = CircleShape, color = testoDark,
                border = BorderStroke(2.dp, bluePrincipale)
            ) {
                Text(
                    text = "F.A.Q",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = bluePrincipale, lineHeight = 14.sp, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                )
            }

        }

    }

}

/**
 * Holds no login state itself; it only adds local layout state (the scroll position) and passes
 * its parameters down to the two private sections.
 */
@Composable
fun LoginScreenContent(
    openDebugCredenziali : () -> Unit,
    usernameLogin : String,
    onChangeUsername : (String) -> Unit,
    credentialsError : Boolean,
    credentialsErrorInfo : String,
    passwordLogin : String,
    onChangePassword : (String) -> Unit,
    showProgressBar : Boolean,
    tapButtonAccedi : () -> Unit,
    socialSignInResult : SignInResult,
    navigateToCreateAccount : () -> Unit,
    navigateToRecuperoPassword : () -> Unit
) {

    val isDarkMode = isSystemInDarkTheme()

    val info = getScreenInfo(
            configuration = LocalConfiguration.current,
        isDarkMode = isDarkMode
    )

    // The same ScrollState drives the column and is passed to SocialAndRegistration, where
    // canScroll() decides how the registration link is placed.
    val scroll = rememberScrollState()

    // The column takes 83% of the parent width. Its contents use fixed fractions of the screen
    // height, which is why it scrolls when they don't fit.
    Column(
        Modifier
            .fillMaxWidth(0.83f)
            .fillMaxHeight()
            .verticalScroll(scroll),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // On a screen 800.dp tall, this gives 72.dp above the logo, and the spacer below the logo
        // gives 80.dp.
        Spacer(Modifier.height(info.height * 0.09f))

        // Tapping the logo opens the debug credentials dialog, only in debug builds
        Image(
            painter = painterResource(
                id =
                if (isDarkMode) R.drawable.quizappbianco
                else R.drawable.quizappblu
            ),
            contentDescription = "logoquizapp",
            modifier = Modifier
                .width(info.width * 0.6f)
                .clickable(
                    onClick = openDebugCredenziali,
                    enabled = BuildConfig.DEBUG
                )
        )

        Spacer(Modifier.height(info.height * 0.1f))

        LoginUserMailPassword(
            info,
            usernameLogin,
            onChangeUsername,
            credentialsError,
            credentialsErrorInfo,
            passwordLogin,
            onChangePassword,
            showProgressBar,
            tapButtonAccedi,
            navigateToRecuperoPassword
        )

        SocialAndRegistration(
            info,
            scroll,
            onChangeUsername,
            onChangePassword,
            showProgressBar,
            socialSignInResult,
            navigateToCreateAccount
        )


    }
}

/**
 * The ColumnScope receiver is what lets the "Password dimenticata?" text call
 * align(Alignment.CenterHorizontally).
 */
@Composable
private fun ColumnScope.LoginUserMailPassword(
    info: ComponentInfo,
    usernameLogin : String,
    onChangeUsername: (String) -> Unit,
    credentialsError: Boolean,
    credentialsErrorInfo: String,
    passwordLogin : String,
    onChangePassword: (String) -> Unit,
    showProgressBar: Boolean,
    tapButtonAccedi: () -> Unit,
    navigateToRecuperoPassword: () -> Unit
) {
    // Both sizes come from the same height value: the base class sizes the field text, and
    // ConfirmButton sizes the Accedi button.
    val dimensionText = ProportionalTextFullScreen().adaptFontSizeFromHeight(info.height.value)
    val dimension = ProportionalTextFullScreen.ConfirmButton().adaptFontSizeFromHeight(info.height.value)

    // Only one FocusRequester is taken from createRefs, and both fields receive that same
    // reference.
    val (focusRef) = FocusRequester.createRefs()

    // credentialsError is passed to both fields, so a single failed attempt flags the username and
    // the password together.
    UsernameField(
        usernameLogin,
        info.isDarkMode,
        dimensionText,
        "Username o email",
        focusRef,
        credentialsError
    ) { onChangeUsername(it) }

    Spacer(Modifier.height(info.height * 0.03f))

    PasswordField(
        passwordLogin,
        info.isDarkMode,
        dimensionText,
        focusRef,
        credentialsError
    ) { onChangePassword(it) }

    Spacer(Modifier.height(info.height * 0.015f))

    Text(
        text = "Password dimenticata?",
        modifier = Modifier
            .clickable { navigateToRecuperoPassword() }
            .align(Alignment.CenterHorizontally),
        color = if (isSystemInDarkTheme()) testoDark else bluePrincipale,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = FontFamily.SansSerif
    )

    // This text is always composed; its message appears whenever credentialsErrorInfo is not
    // empty.
    Text(
        text = credentialsErrorInfo,
        color = errore,
        fontSize = 14.sp,
        fontFamily = FontFamily.SansSerif
    )

    Spacer(Modifier.height(info.height * 0.01f))

    // The same showProgressBar flag also goes to SocialsLayer as confirm, so both sign-in paths
    // follow one progress state.
    LoadingRoundedButton(
        textButton = "Accedi",
        showProgressBar = showProgressBar,
        fontSize = dimension,
        onClick = { tapButtonAccedi() }
    )
}

/**
 * The default color is evaluated at each call, so it follows the current dark-mode setting and is
 * drawn at 85% alpha. The spacers are emitted only for paddings greater than 0.dp.
 */
@Composable
fun DividerWithText(
    text: String,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    color: Color = (if(isSystemInDarkTheme()) testoDark else Color.LightGray).copy(alpha = 0.85f),
    onClick: () -> Unit = {}
) {

    if(topPadding > 0.dp) Spacer(Modifier.height(topPadding))

    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Both dividers have weight 1f, so they split the width left after the text equally, which
        // keeps the text centred.
        Divider(
            Modifier.weight(1f),
            color = color
        )

        // The click is enabled only when BuildConfig.DEBUG is true, so in other builds onClick is
        // never called.
        Text(
            text = text,
            Modifier
                .padding(horizontal = 8.dp)
                .clickable(
                    onClick = onClick, enabled = BuildConfig.DEBUG
                ),
            color = color
        )

        Divider(
            Modifier.weight(1f),
            color = color
        )
    }

    if(bottomPadding > 0.dp) Spacer(Modifier.height(bottomPadding))

}

@Composable
fun UtentiDiTest(
    onChangeUsername: (String) -> Unit,
    onChangePassword: (String) -> Unit
) {
}

@Composable
private fun ColumnScope.SocialAndRegistration(
    info: ComponentInfo,
    scroll: ScrollState,
    onChangeUsername: (String) -> Unit,
    onChangePassword: (String) -> Unit,
    showProgressBar: Boolean,
    result: SignInResult,
    navigateToCreateAccount: () -> Unit
) {

    // This is remembered local state, so it survives recomposition but resets when
    // SocialAndRegistration leaves composition. It can only change through the divider click,
    // which is enabled only in debug builds.
    var showUtenti by remember { mutableStateOf(false) }

    Spacer(Modifier.height(info.height * 0.02f))

    DividerWithText(
        text = "oppure"
    ) { showUtenti = !showUtenti }

    Spacer(Modifier.height(info.height * 0.02f))

    // Exactly one of the two is composed: UtentiDiTest while showUtenti is true, otherwise the
    // social sign-in buttons with the current SignInResult.
    if(showUtenti) UtentiDiTest(onChangeUsername, onChangePassword)
    else SocialsLayer(info, result, confirm = showProgressBar)

    // SpacerPageBefore receives whether the column can currently scroll and 15.dp. The link's
    // lambda receiver accepts align(Alignment.BottomCenter), which places the link at the bottom
    // centre of that area.
    this.SpacerPageBefore(
        scroll.canScroll(),
        15.dp
    ){
        Text(
            text = "Non hai un account? Registrati",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .clickable { navigateToCreateAccount() },
            color = if (isSystemInDarkTheme()) testoDark else bluePrincipale,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

}

@Preview
@Composable
fun LoginPreview(){
    SidaQuizAppTheme() {
    }
}
