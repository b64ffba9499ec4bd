/*
 * Turns a notification intent into an in-app navigation: it reads the "message" int extra,
 * converts it to a notification action and then to a category, picks a route for that category and
 * navigates there. The work runs in an IO coroutine, and only the navigate call switches to the
 * main thread. Nothing happens when the current route is one not to be disturbed.
 */
package com.bririvia.sidaquizapp.navigation

import android.content.Intent
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.extensions.isCurrentRouteToNotDisturb
import com.bririvia.sidaquizapp.database.dao.CandidatoDao
import com.bririvia.sidaquizapp.firebase.NotificheConverter
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.shared.logger.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigateNotificationManager(
    private val navHostController: NavHostController,
    private val candidatoDao: CandidatoDao
) {

    /**
     * A missing "message" extra falls back to the NONE action's value before it is converted to a
     * category.
     */
    private fun getCategoria(intent: Intent): ECategoriaNotifica {
        val action = ENotificationAction.fromInt(
            intent.getIntExtra("message", ENotificationAction.NONE.value)
        )
        LogManager.d("MainActivity", "onNewIntent: $action")
        return NotificheConverter.getCategoria(action)
    }

    private fun isPageAvaiable(): Boolean{
      // True only when getIDMulti returns a non-null, non-empty result; this gates the Agenda and
      // Messenger routes.
      return candidatoDao.getIDMulti().isNullOrEmpty().not()
    }

    fun handleNavigationInApp(intent: Intent) =
        CodeUtils.traceAnyExceptionMain("handleNavigationInApp") {
            // The IO dispatcher keeps the DAO query in isPageAvaiable off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                if (navHostController.isCurrentRouteToNotDisturb().not()) {
                    getCategoria(intent).let{route ->
                        when (route) {
                            // A null route skips the ?.run block, so NONE, QUIZ and unavailable
                            // pages cause no navigation.
                            ECategoriaNotifica.NONE, ECategoriaNotifica.QUIZ -> null
                            ECategoriaNotifica.AGENDA -> ScreenMain.Agenda.route.takeIf { isPageAvaiable() }
                            // Aula is opened without the candidate check.
                            ECategoriaNotifica.AULA -> ScreenAula.AulaInterattiva.route
                            ECategoriaNotifica.MESSENGER ->  DrawerItemMain.Messenger.route .takeIf { isPageAvaiable() }
                        }
                    }?.run{
                        // Navigation must happen on the main thread
                        withContext(Dispatchers.Main){
                            navHostController.navigate(this@run)
                        }
                    }
                }
            }
        }
}
