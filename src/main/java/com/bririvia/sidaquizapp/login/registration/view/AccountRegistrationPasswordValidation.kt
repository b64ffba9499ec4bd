/*
 * Password step of the registration flow. AccountRegistrationPasswordScreen wraps the content in
 * ScaffoldTemplate with the operation title, fetching the PASSWORD_VERIFICATION form state from
 * the view model. AccountRegistrationPasswordValidation draws a password field inside
 * TemplateRegistrationScreen and binds the field's text and error flag to that form state. The
 * button action calls checkPasswordAndContinue with the operation and the navigation callback.
 */
package com.bririvia.sidaquizapp.login.registration.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.login.registration.AccountRegistrationViewModel
import com.bririvia.sidaquizapp.login.registration.ERegistrationState
import com.bririvia.sidaquizapp.login.registration.model.EmailOperationType
import com.bririvia.sidaquizapp.login.textfields.PasswordField
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

@Composable
fun AccountRegistrationPasswordValidation(
    baseScreenData: BaseScreenData,
    registrationFormState: RegistrationFormState,
    function: () -> Unit = {},
) {
    // The destructuring keeps only the first requester from createRefs, and that requester is
    // handed to the password field.
    val passwordFocusRequester = FocusRequester.createRefs().component1()
    TemplateRegistrationScreen(
        baseScreenData.screenInfo,
        baseScreenData.textFont,
        baseScreenData.buttomFont,
        registrationFormState.fieldErrorInfo,
        R.drawable.ic_lock,
        "Crea una password sicura",
        registrationFormState.showProgressBar,
        function
    ) {
        PasswordField(
            registrationFormState.editFieldText.value,
            isSystemInDarkTheme(),
            baseScreenData.textFont,
            passwordFocusRequester,
            registrationFormState.isFieldError
        ) {
            // Each edit is written straight into the form state's text holder, which the view
            // model shares.
            registrationFormState.editFieldText.value = it
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AccountRegistrationPasswordPreview() {
    SidaQuizAppTheme {
    }
}

@Composable
fun AccountRegistrationPasswordScreen(
    model: AccountRegistrationViewModel = hiltViewModel(),
    emailOperation: EmailOperationType,
    navigateToCodeRegistration: () -> Unit
) {
    ScaffoldTemplate(
        {
            // The form state is fetched inside the content lambda, which receives the
            // BaseScreenData as it.
            val registrationFormState =
                model.getRegistrationFormState(ERegistrationState.PASSWORD_VERIFICATION)
            AccountRegistrationPasswordValidation(
                it,
                registrationFormState
            ){
                model.checkPasswordAndContinue(emailOperation, navigateToCodeRegistration)
            }
        },
        emailOperation.title
    ) {
        // This trailing lambda passed to ScaffoldTemplate hands the operation to onAppearing.
        model.onAppearing(emailOperation)
    }
}
