package com.bririvia.sidaquizapp.firebase.registrationtoken

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil
import com.bririvia.sidaquizapp.retrofit.MobileMgrInterface
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager

class ServicesTokenManager (
        private val mobileMgrInterface: MobileMgrInterface,
        private val loginUtils: LoginUtils,
        private val settingsUtil: SettingsUtil
    )
    {
        /**
         * Stores the new FCM registration token locally and sends it to the server.
         */
        suspend fun onNewToken(token: String) : NewTokenResult {
            val result = NewTokenResult()
             result.insertedInDb = settingsUtil.updateRegID(token)
            // Runs even when the local save fails, so both outcomes are reported separately to the
            // caller.
            result.sentToServer = sendRegistrationTokenToServer(token)
            return result
        }

        /**
         * Sends the token to the server for the logged in candidate.
         *
         * @param token The new token.
         */
        private suspend fun sendRegistrationTokenToServer(token: String): TokenServerResult {
            // Stays SUCCESS when the response is successful with a body, or when the body reports
            // the call as succeeded.
            var result: TokenServerResult = TokenServerResult.SUCCESS
            try {
                //get the Notification data request
                //update the setting info on server side
                var idCandidato: Int? = loginUtils.iDCandidato
                // A null, zero or negative id is treated as no logged in candidate, and no request
                // is made.
                if (idCandidato!= null && idCandidato!! > 0) {
                    CodeUtils.traceAnyException("sendRegistrationTokenToServer") {
                        val response = mobileMgrInterface.saveNotificationData(loginUtils.getSaveNotificationDataRequest(token))
                        if (response.isSuccessful && response.body() != null) {
                            // all went ok
                        }
                        else if (response.body()?.isCallSucceed == true) {
                            // the call is reported as succeeded, the result is unchanged
                        }
                        else {
                            // Reached only when the HTTP response failed or had no body, and the
                            // body does not report success either.
                            result = TokenServerResult.RESTCALL_FAILED
                        }
                        LogManager.d("sendRegistrationTokenToServer", "result: $response")
                    }
                }
                else {
                    result = TokenServerResult.NOT_LOGGED
                }
            }
            catch (ex: Exception) {
                // Every exception thrown in this block maps to MOBILEMGR_NOT_INITIALIZED, whatever
                // its cause.
                result = TokenServerResult.MOBILEMGR_NOT_INITIALIZED
            }
            return result
        }

    }
