/*
 * Holds Compose state for a popup flag plus a list of credential types; comeBackToRegistration
 * only hides the popup and leaves the list untouched.
 */
package com.bririvia.sidaquizapp.login.sociallogin.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.mobilemgrutils.models.ECredentialsType

class AlreadyRegisteredWithState {
    var showPopup by mutableStateOf(false)
    // by default an empty list
    var credentialsTypeList: List<ECredentialsType> = emptyList()

    fun comeBackToRegistration(){
        showPopup = false
    }
}
