/*
 * Builds the email step of account registration with Jetpack Compose.
 * AccountRegistrationEmailScreen uses flags on AccountRegistrationViewModel to pick one of three
 * bodies: a loading body, the page shown when alreadyRegisteredWithState.showPopup is set, or the
 * scaffolded email form with an optional suggested-domain popup. The form,
 * AccountRegistrationEmail, is driven by a RegistrationFormState. Typed text is written back into
 * its editFieldText, and its error flag, error message and progress flag decide what is drawn. The
 * Continue button and the popup both call back into the view model, passing the same
 * EmailOperationType and continuation callback.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.login.loading.LoadingScreenBody
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel
import com.bririvia.sidaquizapp.login.registration.ERegistrationState
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.view.SocialsLayer
import com.bririvia.sidaquizapp.login.textfields.EmailField
import com.bririvia.sidaquizapp.login.view.AlreadyRegisteredWithFullPage
import com.bririvia.sidaquizapp.login.view.DividerWithText
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * Emits its children with no layout container of its own, so the caller's layout arranges them.
 * Vertical sizes are fractions of screenInfo.height. For example, on an 800 dp tall screen the
 * image is 160 dp, the gap above the button text is 8 dp and the spacer before the divider is 48
 * dp.
 */
@Composable
fun AccountRegistrationEmail(
    baseScreenData: BaseScreenData,
    signInResult: SignInResult,
    registrationFormState: RegistrationFormState,
    onContinueClick: () -> Unit = {}
) {
    val screenInfo = baseScreenData.screenInfo
    val (emailFocus) = FocusRequester.createRefs()
    Image(
        painter = painterResource(id = R.drawable.ic_email),
        contentDescription = "topImage",
        modifier = Modifier.height(height = screenInfo.height * 0.2f),
        contentScale = ContentScale.Fit
    )
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        // Dark theme uses testoDark for the heading. Any other theme uses bluePrincipale.
        val textColor = when (isSystemInDarkTheme()) {
            true -> testoDark
            else -> bluePrincipale
        }
        Text(
            text = "Inserisci il tuo indirizzo email",
            modifier = Modifier.fillMaxWidth(),
            color = textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
    Spacer(modifier = Modifier.height(height = screenInfo.height * 0.01f))
    // The field is controlled: it shows editFieldText and writes every edit back to it. Without
    // the onValueChange write, typing would not change what is shown.
    EmailField(
        emailValue = registrationFormState.editFieldText.value,
        isDarkMode = isSystemInDarkTheme(),
        fontSize = baseScreenData.textFont,
        focusRequester = emailFocus,
        isError = registrationFormState.isFieldError,
        enabled = true,
        readOnly = false,
        onValueChange = { registrationFormState.editFieldText.value = it }
    )
    BoxWithConstraints(Modifier.padding(vertical = 10.dp)) {
        // The box takes the disclaimer's measured height, so it stays the same when the error text is shown
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        // The text is measured wrapped to the box's maximum width, converted to pixels, so the
        // line breaks match the available space. The result is a size in pixels.
        val textSize = textMeasurer.measure(
            text = "L'indirizzo email, dopo la validazione, verrà utilizzato solo per proteggere in futuro il tuo account e i tuoi codici.\nNON riceverai spam.\nNON utilizzare email temporanee, istituzionali o scolastiche.",
            style = smallTextStyle,
            constraints = Constraints(maxWidth = with(density) { maxWidth.roundToPx() })
        ).size
        // Converts the measured pixels back to Dp. For example, a height of 96 px at density 2
        // gives a 48 dp box.
        val textDpSize = with(density) { DpSize(textSize.width.toDp(), textSize.height.toDp()) }
        Box(
            modifier = Modifier
                .width(this.maxWidth)
                .height(textDpSize.height),
            contentAlignment = Alignment.TopCenter
        ) {
            // When isFieldError is true, the error message takes the disclaimer's place inside the
            // same fixed-height box.
            when (registrationFormState.isFieldError) {
                true -> Text(
                    text = registrationFormState.fieldErrorInfo,
                    modifier = Modifier,
                    color = errore,
                    fontSize = baseScreenData.textFont,
                    fontWeight = FontWeight.Normal
                )
                else -> Text(
                    text = "L'indirizzo email, dopo la validazione, verrà utilizzato solo per proteggere in futuro il tuo account e i tuoi codici.\nNON riceverai spam.\nNON utilizzare email temporanee, istituzionali o scolastiche.",
                    modifier = Modifier,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
    // One progress flag drives both the button's spinner and the social sign-in row, so both show
    // the same loading state.
    val isVisible = registrationFormState.showProgressBar
    LoadingRoundedButton(
        textButton = "Continua",
        showProgressBar = isVisible,
        fontSize = baseScreenData.textFont,
        onClick = onContinueClick
    )
    Spacer(modifier = Modifier.height(screenInfo.height * 0.06f))
    // The two values passed to the divider are each 2% of the screen height, which is 16 dp on an
    // 800 dp screen.
    DividerWithText("oppure", screenInfo.height * 0.02f, screenInfo.height * 0.02f)
    SocialsLayer(screenInfo, signInResult, isVisible)
}

/**
 * Shows the email step for the given EmailOperationType. The same operation value goes to
 * onAppearing, checkEmailAndContinue and onContinueWith.
 */
@Composable
fun AccountRegistrationEmailScreen(
    model: AccountRegistrationViewModel = hiltViewModel(),
    emailOperation: EmailOperationType,
    navController: NavHostController,
    onContinueClick: () -> Unit = {}
) {
    // Called before the branch choice, so the view model's navigation events are wired to
    // navController whichever body is shown.
    NavigationScreenEvent(model, navController)
    val screenInfo = getScreenInfo(LocalConfiguration.current, isSystemInDarkTheme())
    // Branch order matters. loadingSocial is checked first, so the loading body wins even when the
    // already-registered flag is also set.
    when {
        model.loadingSocial -> LoadingScreenBody(screenInfo, false) {}
        model.alreadyRegisteredWithState.showPopup -> AlreadyRegisteredWithFullPage(
            screenInfo = screenInfo,
            email = model.email.value,
            credentialsTypeList = model.alreadyRegisteredWithState.credentialsTypeList,
            signInResult = model.signInResult,
            isLoading = model.showProgressBar,
            comeBackToRegistration = model.alreadyRegisteredWithState::comeBackToRegistration
        )
        else -> Box(Modifier) {
            val title = emailOperation.title
            // The scaffold passes its screen data into the content lambda. The form uses the state
            // for ERegistrationState.EMAIL_AVAILABLE. Continue hands onContinueClick to
            // checkEmailAndContinue instead of calling it directly.
            ScaffoldTemplate({ registrationScreenData ->
                AccountRegistrationEmail(
                    baseScreenData = registrationScreenData,
                    signInResult = model.signInResult,
                    registrationFormState = model.getRegistrationFormState(ERegistrationState.EMAIL_AVAILABLE)
                ) { model.checkEmailAndContinue(emailOperation, onContinueClick) }
            }, title = title, onAppearing = { model.onAppearing(emailOperation) })
            // The popup comes after the scaffold inside the same Box, so it is drawn on top of the
            // form. The value it reports is passed to onContinueWith along with the operation and
            // the callback.
            if (model.suggestedDomainPopupState.showPopup) {
                AlertSuggestedEmail(model.suggestedDomainPopupState) {
                    model.onContinueWith(it, emailOperation, onContinueClick)
                }
            }
        }
    }
}
