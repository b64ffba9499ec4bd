/*
 * Performs Google sign-in through the Android Credential Manager and reports the outcome to a
 * SignInResult. The button composable builds a request with a Sign in with Google option, runs the
 * credential call on a composition-scoped coroutine, and passes the response to handleSignIn.
 * handleSignIn accepts only a custom credential of the Google ID token type and turns it into
 * SocialLoginData. Every other case, including parse errors, goes to onFailureResult, while a user
 * cancellation goes to onCancelResult instead.
 */
package com.bririvia.sidaquizapp.login.sociallogin.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.extractSubjectFromJWT
import com.bririvia.sidaquizapp.composeutility.buttons.SocialButton
import com.bririvia.sidaquizapp.login.sociallogin.model.CredentialsTypeException
import com.bririvia.sidaquizapp.login.sociallogin.model.SignInResult
import com.bririvia.sidaquizapp.login.sociallogin.model.SocialLoginData
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.launch

/**
 * The client ID is read from the google_client_id string resource, and this is the request's only
 * option, so the Credential Manager offers only the Google flow.
 */
fun getCredentialsGoogleSignInRequest(context: Context): GetCredentialRequest{
    val googleIdOption = GetSignInWithGoogleOption.Builder(
        context.getString(R.string.google_client_id)
    ).build()

    return GetCredentialRequest.Builder()
        .addCredentialOption(googleIdOption)
        .build()
}

//################################################################################################################################
//############################################# UI COMPOSABLE ####################################################################
//################################################################################################################################

@Composable
fun GoogleSignInButton(
    fontSize: TextUnit,
    enabled: Boolean = true,
    simpleButton: Boolean = false,
    signInResult: SignInResult
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val credentialManager = CredentialManager.create(context)

    // remember caches the lambda and rebuilds it only when one of the four keys changes, so
    // SocialButton gets the same onClick across recompositions while the keys stay equal.
    val onClickAction: () -> Unit = remember(coroutineScope, context, credentialManager, signInResult) {
        {
            coroutineScope.launch {
                try {
                    val request = getCredentialsGoogleSignInRequest(context)

                    // getCredential suspends until the user completes or dismisses the system
                    // sheet, which is why it runs inside the launched coroutine.
                    val result = credentialManager.getCredential(
                        context = context,
                        request = request,
                    )

                    handleSignIn(result, signInResult)
                } catch (e: GetCredentialCancellationException) {
                    // This catch must come before the general Exception catch; if the order were
                    // swapped, a cancellation would reach onFailureResult instead of
                    // onCancelResult.
                    signInResult.onCancelResult()
                    LogManager.e("CredentialsGoogleTapSignInButton:", "onCancell $e")
                } catch (e: Exception) {
                    signInResult.onFailureResult(e)
                    LogManager.e("CredentialsGoogleTapSignInButton:", e)
                }
            }
        }
    }

    SocialButton(
        textButton = "Continua con Google",
        fontSizeButton = fontSize,
        resourceId = R.drawable.social_google_button,
        enabled = enabled,
        simpleButton = simpleButton,
        onClick = onClickAction
    )
}

//################################################################################################################################
//############################################# UTILITY ##########################################################################
//################################################################################################################################

fun handleSignIn(
    result: GetCredentialResponse,
    signInResult: SignInResult,
) {
    val credential = result.credential

    // Two checks apply: the credential must be a CustomCredential and its type string must equal
    // the Google ID token type. A mismatch at either level reports a CredentialsTypeException.
    if (credential is CustomCredential) {
        if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            try {
                val googleIdTokenCredential = GoogleIdTokenCredential
                    .createFrom(credential.data)

                // The email is the credential id, while the token is only the subject pulled out
                // of the ID token JWT by extractSubjectFromJWT, not the raw token.
                signInResult.onSuccessResult(
                    SocialLoginData(
                        socialType = ECredentialsType.GOOGLE,
                        email = googleIdTokenCredential.id,
                        token = extractSubjectFromJWT(googleIdTokenCredential.idToken)
                    )
                )

                // This log runs only after onSuccessResult has returned.
                LogManager.d(
                    "handleSignIn:", "id: ${googleIdTokenCredential.id}"
                )
            } catch (e: GoogleIdTokenParsingException) {
                // createFrom throws this exception when the credential data cannot be read as a
                // Google ID token, so onSuccessResult is never called on that path.
                signInResult.onFailureResult(e)
                LogManager.e("handleSignIn:", "Received an invalid google id token response $e")
            }
        } else {
            signInResult.onFailureResult(CredentialsTypeException())
            LogManager.e("handleSignIn:", "Credential type not recognized: ${credential.type}")
        }
    } else {
        signInResult.onFailureResult(CredentialsTypeException())
        LogManager.e("handleSignIn:", "Unexpected type of credential")
    }
}
