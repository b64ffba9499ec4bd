package com.bririvia.sidaquizapp.login.sociallogin.model

import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType

/**
 * Every callback defaults to a no-op, so an unset event is silently ignored.
 */
class SignInResult (
    // When Sign in is starting
    var onStartSignInEvent : (ECredentialsType) -> Unit = {  },
    // return the email and the token [SocialLoginData]
    var onSuccessResult : (SocialLoginData) -> Unit = {  },
    // return the error
    var onFailureResult : (Exception) -> Unit  = {  },
    // return the fact the user has cancelled it's login
    var onCancelResult : () -> Unit  = {  },
){
    // Each setter returns this so the callbacks can be chained when the instance is built.
    fun setOnStartSignInEvent(onStartSignInEvent : (ECredentialsType) -> Unit ) : SignInResult {
        this.onStartSignInEvent = onStartSignInEvent
        return this
    }

    fun setOnSuccessResult(success : (SocialLoginData) -> Unit) : SignInResult {
        this.onSuccessResult = success
        return this
    }

    fun setOnFailureResult(failure : (Exception) -> Unit) : SignInResult {
        this.onFailureResult = failure
        return this
    }

    fun setOnCancelResult(cancel : () -> Unit) : SignInResult {
        this.onCancelResult = cancel
        return this
    }

}
