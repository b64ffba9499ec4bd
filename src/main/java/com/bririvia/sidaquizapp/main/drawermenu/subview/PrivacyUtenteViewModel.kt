/*
 * Holds the logged account's username and e-mail as Compose state, filled inside launchIO by
 * onAppearing from SessionUserRetriever. It chooses the deletion route by whether an e-mail is
 * set. Until onAppearing has finished, email is empty and navigateToProprietaAccount picks the
 * password route.
 */
package com.bririvia.sidaquizapp.main.drawermenu.subview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The user's privacy page: what the app keeps of the account (username, e-mail) and the way to
 * the account properties, where the account can be deleted.
 */
@HiltViewModel
class PrivacyUtenteViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
) : ViewModelNavigation() {

    /**
     * These are Compose state, so the writes in onAppearing recompose the screen that reads them.
     */
    var username by mutableStateOf("")
    var email by mutableStateOf("")

    fun onAppearing() = launchIO {
        CodeUtils.traceAnyException("PrivacyUtente onAppearing") {
            val candidato = sessionUserRetriever.candidatoLoggato
            username = candidato.username
            // A null mail becomes "", which navigateToProprietaAccount and the screen treat as no
            // e-mail.
            email = candidato.mail.orEmpty()
        }
    }

    /**
     * An account with an e-mail deletes itself through a code sent to that e-mail (new login);
     * an account without one confirms with its username and password (old login).
     */
    fun navigateToProprietaAccount() {
        if (email.isNotEmpty())
            navigateTo(DrawerItemMain.ProprietaAccountNewest.route)
        else
            navigateTo(DrawerItemMain.ProprietaAccount.route)
    }
}
