/*
 * RSCredentials extended with a nullable username and a verification code, with the parent built
 * from a passed RSCredentials.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.mobilemgrutils.models.RSCredentials

class FullCredentials(
    var username:String?=null,
    var verificationCode:String="",
    rsCredentials: RSCredentials=RSCredentials()
):RSCredentials(rsCredentials) {
    /**
     * Wraps existing RSCredentials with no username and an empty code.
     */
    constructor(rsCredentials: RSCredentials) : this(null, "", rsCredentials)
}
