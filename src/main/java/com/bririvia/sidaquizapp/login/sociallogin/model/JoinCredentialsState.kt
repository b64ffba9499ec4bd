/*
 * Drives a join-credentials popup: showJoinCredentialsPopup raises the flag and installs fresh
 * callbacks, whose dismiss action hides the popup again.
 */
package com.bririvia.sidaquizapp.login.sociallogin.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class JoinCredentialsState {
    var showPopup by mutableStateOf(false)
    var joinCredentialsData = JoinCredentialsData()

    internal fun onDismissJoin(){
        showPopup = false
    }

    fun showJoinCredentialsPopup(onJoinCredentials: ()-> Unit){
        showPopup = true
        // The caller's confirm callback does not hide the popup itself; only onDismiss clears
        // showPopup. The previous data object is replaced rather than modified.
        joinCredentialsData = JoinCredentialsData(
            onJoinCredentials =  onJoinCredentials ,
            onDismiss = ::onDismissJoin
        )
    }

}
