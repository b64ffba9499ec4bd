/*
 * Wraps an existing Login3Request by passing each of its nine constructor values into the
 * Login3Request constructor, so a synchronization call sends the same fields under its own type;
 * toString reuses the inherited paramsToString.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.bririvia.sidaquizapp.quizappmodelclass.Login3Request

class AccountSynchronizationRequest(login3Request: Login3Request) :
    Login3Request(
        idQuizCasa = login3Request.idQuizCasa,
        numListato = login3Request.numListato,
        versioneListato = login3Request.versioneListato,
        appVersion = login3Request.appVersion,
        appID = login3Request.appID,
        regID = login3Request.regID,
        notificationEnabled = login3Request.notificationEnabled,
        deviceInfo = login3Request.deviceInfo,
        mobileOs = login3Request.mobileOs
    ) {
    override fun toString(): String {
        return "AccountSynchronizationRequest(${paramsToString()})"
    }
}
