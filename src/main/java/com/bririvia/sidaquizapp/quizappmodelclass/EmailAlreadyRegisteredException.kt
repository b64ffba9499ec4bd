/*
 * Exception carrying a list of ECredentialsType values together with its message.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType

class EmailAlreadyRegisteredException(val credentialTypeList: List<ECredentialsType>, message: String) : Exception(message)
