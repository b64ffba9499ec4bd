/*
 * Keeps the support message typed by the user and turns it into a mail. On the IO dispatcher it
 * reads the app setting and builds a TicketNumber from the logged-in candidate, or from zeros and
 * EKid.NO_CODE when none exists, adding the device's Build fields. The message text plus the
 * ticket line goes to sendMail on the main dispatcher, and two seconds later gotoMain runs, also
 * on main.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

import android.content.Context
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.main.drawermenu.sendMail
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ScriviciViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    private val appSettingDao: AppSettingDao
) : ViewModel() {

    /**
     * Compose state, so a text field bound to it recomposes when it is replaced; only its text
     * goes into the mail.
     */
    var bodySegnalazione by mutableStateOf(TextFieldValue())

    fun createAndSendTicket(current: Context, gotoMain: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // prima di tutto raccogli le informazioni sull'app
            val appsetting = appSettingDao.getAppSetting()
            // genera il ticket con le info raccolte
            val nTicket = if (sessionUserRetriever.isCandidatoExist()) {
                TicketNumber(
                    idCandidato = sessionUserRetriever.candidatoLoggato.IDCandidato,
                    idAuto = sessionUserRetriever.candidatoLoggato.IDAuto ?: 0,
                    kid = sessionUserRetriever.kidAttivo,
                    appVersion = appsetting.appVersion ?: "",
                    manufacturer = Build.MANUFACTURER,
                    model = Build.MODEL,
                    release = Build.VERSION.RELEASE
                )
            } else {
                // An idCandidato of 0 makes narrowFormat print NOT_LOGGED instead of the candidate
                // fields.
                TicketNumber(
                    idCandidato = 0,
                    idAuto = 0,
                    kid = EKid.NO_CODE,
                    appVersion = appsetting.appVersion ?: "",
                    manufacturer = Build.MANUFACTURER,
                    model = Build.MODEL,
                    release = Build.VERSION.RELEASE
                )
            }
            // adesso invia tutto all'email del supporto
            withContext(Dispatchers.Main) {
                // Example: the text "App freezes" gives "App freezes", a blank line, then the
                // ticket line.
                val body = bodySegnalazione.text + "\n\n" + nTicket.narrowFormat
                sendMail(current, body, "Richiesta di supporto da SIDA QuizApp")
            }
            // Navigation waits two seconds after the sendMail call; if viewModelScope is cancelled
            // meanwhile, delay throws and gotoMain never runs.
            delay(2000)
            // torna tranquillamente su main
            withContext(Dispatchers.Main) {
                gotoMain()
            }
        }
    }


}
