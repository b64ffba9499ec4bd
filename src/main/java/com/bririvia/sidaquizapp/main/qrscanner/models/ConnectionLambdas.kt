/*
 * Holds two callbacks, one taking a Boolean and one taking ConnectionQuizAppData.
 */
package com.bririvia.sidaquizapp.main.qrscanner.models

import com.bririvia.sidaquizapp.firebase.authmodel.ConnectionQuizAppData

class ConnectionLambdas(
    val onCompletionAction: (Boolean) -> Unit,
    val onRegisterCode: (ConnectionQuizAppData) -> Unit
)
