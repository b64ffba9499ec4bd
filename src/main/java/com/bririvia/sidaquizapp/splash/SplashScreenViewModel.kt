/*
 * Runs the splash start-up sequence: it shows the icon, waits, checks for an active network,
 * checks for a mandatory update, registers a back-online upload callback and then emits a
 * navigation event. A failure ends the sequence early and shows either the mandatory-update prompt
 * or a connection popup whose retry button runs the whole sequence again. The screen reads the
 * Compose state fields, and the view model also stores the notification flag and seeds the
 * app-setting row.
 */
package com.bririvia.sidaquizapp.splash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.FlowNavigation
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.entity.AppSetting
import com.bririvia.sidaquizapp.main.aulainterattiva.utils.AulaInterattivaConfigurator
import com.bririvia.sidaquizapp.quizappmodelclass.ForceUpdateException
import com.bririvia.sidaquizapp.retrofit.ServerlessManager
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager
import com.bririvia.sidaquizapp.splash.utils.ForceUpdateManager
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashScreenViewModel @Inject constructor(private val aulaInterattivaConfigurator: AulaInterattivaConfigurator,
                                                private val connectivityManager: ConnectivityManager,
                                                private val notificationManagerCompat: NotificationManagerCompat,
                                                private val sheetComunicatorManager: SheetComunicatorManager,
                                                private val appSettingDao: AppSettingDao) : ViewModel(){
    var showPopUpConnessione by mutableStateOf(false)
    /**
     * This is a plain field, not Compose state. It is replaced before showPopUpConnessione is set,
     * so code that reacts to that flag reads the new message.
     */
    var errorMessageData  = ErrorMessageData()
    var showIconApp by mutableStateOf(false)
    val forceUpdateManager = ForceUpdateManager()
    val flowNavigation = FlowNavigation<Unit>()
    /**
     * Both dialogs are hidden before the restart, so a repeated failure can set them again.
     */
    private fun retryStartApp(){
        LogManager.d("retryStartApp","RETRY START UP")
        showPopUpConnessione = false
        forceUpdateManager.showforceUpdateData = false
        startApp()
    }

    /**
     * The steps run in order, and any exception skips the rest. Navigation therefore happens only
     * after the network check and the update check pass.
     */
    fun startApp(){
        viewModelScope.launchIO {
            try {
                showIconApp = true
                // This fixed 1.5 s pause keeps the icon visible before any check runs.
                delay(1500)
                LogManager.d("startApp","START UP")
                testIfServiceIsReachable()
                forceUpdateManager.checkMandatoryUpdate()
                setBackOnLineCallBack()
                flowNavigation.navigate(Unit)
            }catch (e:Exception){
                // A ForceUpdateException leads to the mandatory-update prompt. Every other
                // exception, including the ConnectException from the network check, builds a
                // "Riprova" popup bound to retryStartApp.
                if(e is ForceUpdateException){
                    forceUpdateManager.showMandatoryUpdate()
                }else{
                    val errorMsg = ErrorMessageUtils(e).generateConnectionErrorMessage()
                    errorMessageData = ErrorMessageData(message = errorMsg, titleButton = "Riprova", onAction = ::retryStartApp)
                    showPopUpConnessione = true
                }
                LogManager.d("startApp",e.stackTraceToString())
            }
        }
    }

    /**
     * This is reached only after a successful start-up, so uploads are never hooked up while
     * start-up is failing.
     */
    private fun setBackOnLineCallBack(){
        ServerlessManager.setOnLineCallback(::onlineFunction)
    }

    // Once back online, uploads the sheets that were not yet synchronized
    private fun onlineFunction(){
        viewModelScope.launchIO {
            sheetComunicatorManager.updloadSheetsNotSync()
        }
    }

    /**
     * This only asks whether the active network has capabilities and contacts no server. A null
     * result, such as when there is no active network, throws ConnectException, and the returned
     * capabilities are discarded.
     */
    private suspend fun testIfServiceIsReachable() {
        withContext(Dispatchers.Main) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null) {
                throw ConnectException("Dispositivo non connesso")
            }
            networkCapabilities
        }
    }

    fun updateNotificationEnabled(hasPermission: Boolean){
        viewModelScope.launchIO {
            // The permission is stored as 1 or 0, the same encoding that notificationEnabled
            // reads.
            appSettingDao.updateNotificationEnabled(if(hasPermission) 1 else 0)
        }
    }

    fun storeAppSetting(value:AppSetting){
        viewModelScope.launchIO {
            try {
                // The row is inserted only when the count is zero, so later launches keep the
                // existing setting. Errors are logged and swallowed.
                if(appSettingDao.checkAppSettingExist() == 0){
                    appSettingDao.insertAppSetting(value)
                }
            }catch (e:Exception){
                LogManager.d("APPSETTING EXCEPTION","$e")
            }
        }
    }

    /**
     * This is computed again on every read from the system setting, so it reflects changes made
     * outside the app.
     */
    val notificationEnabled: Int get() {
        return if (notificationManagerCompat.areNotificationsEnabled()) 1 else 0
    }
}
