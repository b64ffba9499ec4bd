/*
 * Base for failed mobile manager results, whose subclasses expose the failure as an exception.
 * Login responses go to MobileMgrAccountLoginError only for the CREDENTIALS_ERROR category and to
 * MobileMgrGenericError otherwise. Email validation responses always go to
 * MobileMgrEmailValidationError, which checks the category itself.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

abstract class MobileMgrResult {
    abstract val exception: Exception
    companion object {
        fun fromAccountLoginResponse(rsCredentials: RSCredentials, response: AccountLoginResponse): MobileMgrResult {
            if(response.result.categoryErrorCode == ECategoryMobileMgrError.CREDENTIALS_ERROR.value)
                return MobileMgrAccountLoginError(rsCredentials, response)
            return MobileMgrGenericError(response.result)
        }
        fun fromEmailValidationResponse(response: EmailValidationResponse): MobileMgrResult { return MobileMgrEmailValidationError(response) }
    }
}
