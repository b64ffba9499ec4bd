/*
 * A Compose screen where the user types the verification code that was emailed to them, for the
 * step given by EmailOperationType. AccountRegistrationCodeValidationScreen gets an
 * AccountRegistrationViewModel through Hilt. It places the stateless
 * AccountRegistrationCodeValidation body inside ScaffoldTemplate and hands it the CODE_VALIDATION
 * form state, the email, and callbacks that route through the model. LaunchedEffectTimer runs a
 * countdown on the model's EmailRemainTimerState. That same state blocks the system back button
 * and disables the "request again" link while timerOn is true. A confirmation popup appears on top
 * whenever the model sets showPopupSentAgain.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.AutoSizeText
import com.bririvia.sidaquizapp.composeutility.FontSizeList
import com.bririvia.sidaquizapp.composeutility.alert.AlertDialogOk
import com.bririvia.sidaquizapp.composeutility.buttons.LoadingRoundedButton
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel
import com.bririvia.sidaquizapp.login.registration.ERegistrationState
import com.bririvia.sidaquizapp.login.registration.EmailRemainTimerState
import com.bririvia.sidaquizapp.login.registration.TimerUtils
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.textfields.NumberField
import com.bririvia.sidaquizapp.quizappmodelclass.ComunicationEmailTexts
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.errore
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.testoDark
import kotlinx.coroutines.delay

/**
 * One style is used both to measure and to draw the advisory text, so the height reserved for it
 * matches the text that is drawn.
 */
val smallTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)

@Preview
@Composable
private fun AccountRegistrationEmailValidationPreview(){
    SidaQuizAppTheme {
    }
}

@Composable
fun LaunchedEffectTimer(remainTimerState: EmailRemainTimerState)
{
    // Both keys restart the effect. Each run ends with updateTimer, so if that changes remaining,
    // the new value relaunches the effect, giving one tick per second. If remaining does not
    // change, no further run starts.
    LaunchedEffect(key1 = remainTimerState.remaining, key2 = remainTimerState.lastTimeEmailSendUnix) {
        // A remaining of -1 or lower counts as idle, and the effect exits without scheduling a
        // tick.
        if (remainTimerState.remaining <= -1)
            return@LaunchedEffect
        // The value is read before the one-second wait, so updateTimer receives the remaining time
        // as it stood at the start of the tick.
        val remain = TimerUtils(remainTimerState.lastTimeEmailSendUnix).remainTime
        LogManager.d("AccountRegistrationCodeValidationScreen", "remain: $remain, lastSend: ${remainTimerState.lastTimeEmailSendUnix}")
        delay(1000)
        remainTimerState.updateTimer(remain)
    }
}

@Composable
fun AccountRegistrationCodeValidationScreen(model: AccountRegistrationViewModel = hiltViewModel(), emailOperation: EmailOperationType, onContinueClick: () -> Unit, onPopback: () -> Unit) {

    LaunchedEffectTimer(remainTimerState = model.remainTimerState)

    // While the countdown is running, the back press is swallowed and onPopback is not called.
    BackHandler(
        onBack = {
            LogManager.d("AccountRegistrationCodeValidationScreen", "BackHandle")
            if(!model.remainTimerState.timerOn)
                onPopback()
        }
    )

    Box(contentAlignment = Alignment.TopStart){

        // The content lambda receives the scaffold's BaseScreenData as it. onAppearing tells the
        // model which email operation the screen is serving.
        ScaffoldTemplate(title = emailOperation.title, onAppearing = {model.onAppearing(emailOperation)}, content = {

            AccountRegistrationCodeValidation(baseScreenData = it,
                registrationFormState = model.getRegistrationFormState(ERegistrationState.CODE_VALIDATION),
                email = model.email.value,
                onContinueClick = {model.checkCodeAndContinue(onContinueClick)},
                onPopback = { model.popbackAndRetry(onPopback) })
        })

        // The popup is declared after the scaffold inside the Box, so it draws on top. Closing it
        // clears the flag, which removes it on the next recomposition.
        if(model.showPopupSentAgain)
            PopupCodeSentAgain(closePopup = {model.showPopupSentAgain = false})
    }
}

@Composable
fun PopupCodeSentAgain(closePopup: () -> Unit){
    AlertDialogOk(
        popupContent = PopUpContent(
            title = "Ti abbiamo inviato il codice",
            content = "Se non vedi la email potrebbe essere nello spam.",
        ),
        isSystemInDarkTheme(),
        closePopup,
    )
}

/**
 * Reads and writes go only through registrationFormState and the callbacks. The ColumnScope
 * receiver makes every child stack in the caller's column.
 */
@Composable
internal fun ColumnScope.AccountRegistrationCodeValidation(
    baseScreenData: BaseScreenData,
    registrationFormState: RegistrationFormState,
    email: String,
    onContinueClick: () -> Unit = {},
    onPopback: () -> Unit = {}
) {

    val screenInfo = baseScreenData.screenInfo

    // remember keeps the same FocusRequester across recompositions, so the NumberField stays bound
    // to one requester.
    val cancelFocusReq = remember {  FocusRequester() }
    val editFieldText = registrationFormState.editFieldText

    // The image height is 20% of the screen height taken from screenInfo.
    Image(painter = painterResource(id = R.drawable.ic_email), contentDescription = "topImage", modifier = Modifier.height(screenInfo.height * 0.2f), contentScale = ContentScale.Fit)
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart){

        Text(
            text = "Inserisci il codice di verifica che hai ricevuto nella email",
            modifier = Modifier.fillMaxWidth(),
            color = if (isSystemInDarkTheme()) testoDark else bluePrincipale,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )
    }
    // The email stays on one unwrapped line. AutoSizeText chooses a size from the suggested title
    // sizes.
    AutoSizeText(text = email, Modifier.padding(top = 5.dp), fontSizes = FontSizeList.suggestedFontSizesTitle,
        color = if (isSystemInDarkTheme()) testoDark else bluePrincipale, overflow = TextOverflow.Visible, softWrap = false, maxLines = 1, fontWeight = FontWeight.Bold)

    Spacer(modifier = Modifier.height(screenInfo.height * 0.01f))

    NumberField(
        numberValue = editFieldText.value,
        isDarkMode = isSystemInDarkTheme(),
        enabled = true,
        fontSize = baseScreenData.textFont,
        placeholderText = "Codice di verifica",
        focusRequester = cancelFocusReq,
        readOnly = false,
        isError = registrationFormState.isFieldError,
        onDone = onContinueClick,
        onValueChange = {registrationFormState.editFieldText.value = it},
    )

    // The advisory text is measured at the available width so the message slot below gets a fixed
    // height. Swapping between the advisory and the error message then keeps the button and link
    // in place.
    val textMeasurer = rememberTextMeasurer()
    BoxWithConstraints (modifier = Modifier.padding(top = 10.dp)) {

        val density = LocalDensity.current
        // Only maxWidth is set, so the text wraps at the box width. For example, at 300 px the
        // measured height is however many wrapped lines fit that width.
        val constraints = Constraints(maxWidth = density.run { maxWidth.roundToPx() })

        val textString = textMeasurer.measure(
            text = ComunicationEmailTexts.ADVISE_VALIDATION_CODE_TEXT_STYLED,
            style = smallTextStyle,
            constraints = constraints
        ).size.run {
            // The measured size is in pixels and is converted back to dp for the Box height.
            DpSize(density.run{width.toDp()}, density.run { height.toDp() })
        }

        Box(modifier = Modifier
            .width(maxWidth)
            .height(textString.height), contentAlignment = Alignment.TopStart){

            // The error message takes the same slot as the advisory, drawn at the screen's text
            // font size.
            if (registrationFormState.isFieldError) {
                Text(text = registrationFormState.fieldErrorInfo, color = errore, fontSize = baseScreenData.textFont, fontWeight = FontWeight.Normal)
            }
            else
                Text(text = ComunicationEmailTexts.ADVISE_VALIDATION_CODE_TEXT_STYLED, style = smallTextStyle)
        }
    }

    Spacer(Modifier.heightIn(40.dp))

    val remainTimerState = registrationFormState.remainTimerState
    Text(
        text = "Non hai ricevuto il codice? ${if (remainTimerState.timerOn) "Attendi ${remainTimerState.remaining} secondi" else "Richiedi di nuovo"}",
        fontSize = baseScreenData.textFont * 0.85f,
        modifier = Modifier
            .alpha(if (remainTimerState.timerOn) 0.5f else 1.0f)
            .clickable(enabled = !remainTimerState.timerOn, onClick = onPopback)
    )

    Spacer(Modifier.heightIn(20.dp))

    // The progress indicator follows showProgressBar from the form state, which the model controls
    // during the code check.
    val showProgress = registrationFormState.showProgressBar
    LoadingRoundedButton(
        textButton = "Continua",
        showProgressBar = showProgress,
        fontSize = baseScreenData.textFont,
        onClick = onContinueClick
    )
}
