/*
 * Home-screen ViewModel that holds the Compose state the main screen reads and turns button taps
 * into navigation routes, analytics events and notification resets. onAppear first clears the
 * temporary login data, logs the session in and decides whether messenger is visible; only when
 * that job ends does it start the loads for school info, notifications, icon, server messages, the
 * Aula disclaimer and the one-time major-update check. backgroundOperation is an endless polling
 * loop that a caller must run in its own coroutine. The broadcast receiver can zero its timestamp
 * to force an early message check. The major-update path saves the session into the temporary
 * login manager, wipes local data and sends the user back to initialization.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.install.InstallState
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager
import com.bririvia.sidaquizapp.codeutils.update.QuizAppUpdateManager
import com.bririvia.sidaquizapp.codeutils.update.SnackBarUpdateData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.entity.Listato
import com.bririvia.sidaquizapp.database.entity.Scheda
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.firebase.FirebaseRemoteService
import com.bririvia.sidaquizapp.logicacomune.InizializzazioneApp
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.main.drawermenu.subview.review.QuizAppReviewState
import com.bririvia.sidaquizapp.main.mainactivity.feedback.FeedbackValutazioni
import com.bririvia.sidaquizapp.main.quiz.ministeriale.utils.HelperNavigazioneMinisteriale
import com.bririvia.sidaquizapp.main.schedainterrotta.SchedaInterrottaData
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.navigation.ScreenAula
import com.bririvia.sidaquizapp.navigation.ScreenLogin
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.notification.NotificheHomepageManager
import com.bririvia.sidaquizapp.notification.models.NotificheHomepage
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.quizappmodelclass.ENotificationAction
import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent
import com.bririvia.sidaquizapp.retrofit.RetrofitMobileMgr
import com.bririvia.sidaquizapp.retrofit.ServerlessManager
import com.bririvia.sidaquizapp.settings.SettingTipologiaFacSimile
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.shared.sheet.SheetComunicatorManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor parameters marked internal can be reached by any code in the same module,
 * including the routine objects that receive this instance.
 */
@HiltViewModel
class MainScreenViewModel @Inject constructor(
    internal val inizializzazioneApp: InizializzazioneApp,
    private val profilePicManager: ProfilePicManager,
    internal val sheetComunicatorManager: SheetComunicatorManager,
    internal val sessionUserRetriever: SessionUserRetriever,
    internal val appSettingDao: AppSettingDao,
    private val notificheHomepageManager: NotificheHomepageManager,
    internal val retrofitMobileMgr : RetrofitMobileMgr,
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    val quizAppUpdateManager: QuizAppUpdateManager,
) : ViewModelNavigation() {

    companion object {
        /**
         * Polling thresholds, compared with differences between DateUtils().unixTimeNowUTC
         * readings, so both must use the same unit.
         */
        private const val SECONDS_ELAPSED: Int = 60
        private const val SECONDS_ELAPSED_SERVERLESS: Int = 120
    }


    var iconaListatoCandidato by mutableIntStateOf(R.drawable.ic_ab)
    var showAggiornamentoListatoAlert by mutableStateOf(false)
    /**
     * Zero works as "never checked": the first backgroundOperation pass after start, or after
     * loadNotificheMessanger, always exceeds the threshold.
     */
    private var lastTimestampCheckMessages: Long = 0L
    /**
     * A plain Boolean, not Compose state, filled asynchronously by getAulaWebDisclaimer. Until
     * that finishes, checkAndNavigateToAula sees false.
     */
    internal var showAulaDisclaimer : Boolean = false
    val quizAppReviewState = QuizAppReviewState()
    var openDisclaimerPopUp by mutableStateOf(false)
    var permissionPopUpContent by mutableStateOf(PopUpContent())
    var logoSfondoLogic by mutableStateOf(LogoSfondoLogic())
    /**
     * Assigning an empty PopUpContent is how both popups are closed; see also
     * closeServerDownMessage.
     */
    fun closePermissionAlert(){ permissionPopUpContent = PopUpContent() }

    var serverDownMessagePopup by mutableStateOf(PopUpContent())

    /**
     * Lists only the denied permissions. Audio and camera denied gives "Microfono e Fotocamera";
     * only the camera denied gives "Fotocamera"; the " e " separator is added only when the text
     * is already non-empty.
     */
    fun openPermissionAlert(audioGranted: Boolean, cameraGranted: Boolean) {
        // Se l'utente ha negato il permesso
        var messaggio = ""
        if(!audioGranted) messaggio += "Microfono"
        if(!cameraGranted){
            if(messaggio.isNotEmpty()) messaggio +=" e "
            messaggio += "Fotocamera"
        }
        permissionPopUpContent = PopUpContent("ATTENZIONE!",
            "Per usufruire delle funzionalità complete di Aula è necessario fornire i permessi per $messaggio.\n Vuoi abilitarli nelle impostazioni?",true)
    }

    fun closeServerDownMessage() { serverDownMessagePopup = PopUpContent() }
    var notificheHomepage by mutableStateOf(NotificheHomepage())
    var visualizzoMessenger by mutableStateOf(false)
    var showPopupSchedaInterrotta by mutableStateOf(false)
    var schedaInterrottaData: SchedaInterrottaData by mutableStateOf(SchedaInterrottaData())
    var correggiPuliziaSistemaOperativo by mutableStateOf(false)

    /**
     * Stays null until loadProfilePhoto assigns the result of the profile picture manager.
     */
    var profilePhoto: ImageBitmap? by mutableStateOf(null)

    /**
     * One instance per ViewModel, so its state is shared by every call to checkForMajorUpdateONCE
     * for the lifetime of this ViewModel.
     */
    private val runOnceMajorUpdate = RunOnce()

    /**
     * Title and description are plain fields. setMajorUpdateAlert fills them before setting
     * showAggiornamentoListatoAlert, so the recomposition triggered by that flag reads the new
     * text.
     */
    var aggiornamentoListatoAlertTitle: String = ""

    var aggiornamentoListatoAlertDescr: String = ""

    /**
     * Each install state gets a fresh OnUpdateStateRoutine bound to this ViewModel, run in
     * viewModelScope.
     */
    fun onUpdateState(installState: InstallState) {
        viewModelScope.launch {
            OnUpdateStateRoutine(installState, this@MainScreenViewModel).invoke()
        }
    }

    internal fun getAulaWebDisclaimer() = launchIO {
        CodeUtils.traceAnyException("getAulaWebDisclaimer", false, true) {
            showAulaDisclaimer = appSettingDao.getAulaWebDisclaimerStatus()
        }
    }

    var snackBarUpdateData: SnackBarUpdateData = SnackBarUpdateData()

    // Messenger forza subito un nuovo controllo, le altre notifiche ricaricano la homepage
    val broadcastReceiver = NotificationReceiver { tipoNotifica ->
        if (tipoNotifica == ENotificationAction.MESSENGER) loadNotificheMessanger() else loadNotificheHomepage()
    }

    /**
     * A null title falls back to the default text and a null description to an empty string.
     */
    internal  fun setMajorUpdateAlert(l : Listato){
        aggiornamentoListatoAlertTitle = l.wTitle ?: "Nuovo aggiornamento disponibile"
        aggiornamentoListatoAlertDescr = l.wDescr ?: ""
        showAggiornamentoListatoAlert = true
    }
    internal fun checkForMajorUpdateONCE() = launchIO{
        runOnceMajorUpdate.callSuspend {
            checkForMajorUpdateListato()
        }
    }

    /**
     * Never returns normally; it stops only when its coroutine is cancelled at delay. Serverless
     * mode is read again on every pass, so switching mode changes both the interval and the
     * action. Example: last check 1000, now 1061; in normal mode 61 > 60 runs the check, while in
     * serverless mode 61 > 120 is false. The timestamp is advanced even when messenger is hidden
     * and nothing is checked.
     */
    suspend fun backgroundOperation(){

        while (true) {
            val current: Long = DateUtils().unixTimeNowUTC
            val secondiAttesa = (if (ServerlessManager.isServerlessModeEnabled()) SECONDS_ELAPSED_SERVERLESS else SECONDS_ELAPSED)
            if (current - lastTimestampCheckMessages > secondiAttesa) {
                if (ServerlessManager.isServerlessModeEnabled()) {
                    sheetComunicatorManager.updloadSheetsNotSync()
                } else {
                    if (visualizzoMessenger )
                        checkNewMessages()
                }
                lastTimestampCheckMessages = current
            }
            delay(1500)
        }
    }

    /**
     * Starts at -1 and stays there if no last-message time is stored, the response body is null or
     * the call throws. Only a positive count updates notificheHomepage, so zero or a failure
     * leaves the current badge value.
     */
    private suspend fun checkNewMessages() {

        var countMessages = -1
        CodeUtils.traceAnyException("checkNewMessages") {
            val lastMessageUnixTime = appSettingDao.getLastMessageUnixTime()
            if (lastMessageUnixTime > 0) {
                try {
                    val nuoviMesssauggi = retrofitMobileMgr.getNuoviMessaggiDa(
                        sessionUserRetriever.candidatoLoggato.IDCandidato,
                        sessionUserRetriever.candidatoLoggato.IDAuto!!, lastMessageUnixTime
                    )
                    countMessages = nuoviMesssauggi.body()?.count ?: -1

                }catch(e : UninitializedPropertyAccessException){
                    // Raised by an uninitialized lateinit property. It raises a Compose flag
                    // instead of failing, and eseguiCorrezioneSistemaOperativo clears that flag
                    // again.
                    correggiPuliziaSistemaOperativo = true
                }
            }
        }
        LogManager.d("MainScreen", "messaggi non letti $countMessages")
        if (countMessages > 0){
                // copy keeps every other notification field and changes only the message count.
                notificheHomepage = notificheHomepage.copy(message = countMessages)
        }


    }

    /**
     * When maintenance is enabled its message wins over the server-down message; an empty result
     * leaves the popup as it is.
     */
    internal  fun isServerDownMessage() = launchIO {
        val msgError = if (FirebaseRemoteService.serverMaintenanceEnabled()) FirebaseRemoteService.getServerMaintenanceMessage() else FirebaseRemoteService.showServerDownMessage()
        if(msgError.isNotEmpty())
            serverDownMessagePopup = PopUpContent.fromWarningMessage(msgError)

    }

    /**
     * The logged candidate and listato are stored in the temporary login manager before
     * cleanOldDataMeforeMajorUpdate calls logout. Navigation comes last, after the wipe.
     */
    fun doMajorUpdate(){
        launchIO {
            temporaryLoginManagerItf.setCandidato(sessionUserRetriever.candidatoLoggato)
            temporaryLoginManagerItf.setListatiRichiesti(false)
            temporaryLoginManagerItf.setListato(sessionUserRetriever.listatoCorrente)
            temporaryLoginManagerItf.setMajorUpdate(true)
            cleanOldDataMeforeMajorUpdate()
            navigateTo(ScreenLogin.InizializzazioneApp.route)

        }

    }

    /**
     * Books are reloaded first. If an interrupted sheet exists, only the popup is shown, with no
     * navigation and no analytics event.
     */
    internal fun navigateToQuiz(){
        launchIO {
            BookInfo().invalideAndReloadBooksIfEmpty()
            if (schedaInterrottaData.exists()) showPopupSchedaInterrotta = true else {
                navigateTo(ScreenMain.Quiz.route)
                Analytics.logTapHomeButton(EBookItem.QUIZ)
            }
        }

    }

    internal fun onDismissPopupScheda() {
        showPopupSchedaInterrotta = false
    }

    /**
     * Kid and facsimile mode are read at tap time; the popup is hidden only after navigateTo has
     * been called.
     */
    internal fun onContinueScheda(scheda : Scheda ) {
        viewModelScope.launch(Dispatchers.IO) {
            val kidAttivo = sessionUserRetriever.kidAttivo
            navigateTo(
                HelperNavigazioneMinisteriale(
                    modalitaMinisteriale = SettingTipologiaFacSimile().isTipologiaFacsimileMinisteriale,
                    idBook = scheda.idBook,
                    kid = kidAttivo,
                    idScheda = scheda.id
                ).route
            )
            showPopupSchedaInterrotta = false
        }


    }



    internal fun navigateToMedia(){
        launchIO {
            // A positive active code id opens MaterialeExtra; zero or below opens RegistraCodice.
            if(sessionUserRetriever.idCodiceAttivo > 0) navigateTo(ScreenMain.MaterialeExtra.route) else navigateTo(ScreenMain.RegistraCodice.route)
            Analytics.logTapHomeButton(EBookItem.MEDIA)
        }

    }
    internal fun navigateToQr(){
        launchIO {
            navigateTo(ScreenMain.QrCodeScanner.route)
            Analytics.logTapHomeButton(EBookItem.SIDA_QR)
        }


    }
    internal fun navigateToAutoscuola(){
        launchIO {
            navigateTo(if(sessionUserRetriever.connessoAllAutoscuola()) ScreenMain.Autoscuola.route else ScreenMain.AutoscuolaNonCollegata.route)
            Analytics.logTapHomeButton(EBookItem.SCHOOL)
        }

    }

    /**
     * The sheet mask for the active code is cleared first, while the candidate is still readable,
     * because logout follows. After that the cache, the session id and every listed table are
     * cleared in turn.
     */
    private fun cleanOldDataMeforeMajorUpdate(){
        with(sessionUserRetriever) { this.candidatoLoggato.IDCodiceAttivo?.let { idCodiceAttivo->

            RepositoryQuizApp.codiceDbManager.setSchedeMaskToNull(
                idCodiceAttivo
            )
        } }
        sessionUserRetriever.logout()
        BookCache.invalidate()
        RepositoryQuizApp.appSettingDbManager.insertIdSessione("")
        RepositoryQuizApp.argomentoDbManager.deleteAll()
        RepositoryQuizApp.bookDbManager.deleteAll()
        RepositoryQuizApp.corsoDbManager.deleteAll()
        RepositoryQuizApp.gruppoDbManager.deleteAll()
        RepositoryQuizApp.lezioneDbManager.deleteAll()
        RepositoryQuizApp.macroModoQuizDbManager.deleteAll()
        RepositoryQuizApp.quizDbManager.deleteAll()
        RepositoryQuizApp.rispostaDbManager.deleteAll()
        RepositoryQuizApp.schedeDbManager.deleteAll()
        RepositoryQuizApp.domandaDbManager.deleteAll()
        RepositoryQuizApp.domandeConErroreDbManager.deleteAll()
        RepositoryQuizApp.risposteConErroreDbManager.deleteAll()
    }


    internal fun loadInfoAutoscuola() = launchIO {
        CodeUtils.traceAnyException("loadInfoAutoscuola", false, true) {
            LoadInfoAutoscuolaLogo(this@MainScreenViewModel).invoke()
        }
    }

    internal fun getImageByKid() = launchIO {
        CodeUtils.traceAnyException("getImageByKid") {
            loadIconaListatoByKid()
        }
    }


    /**
     * The popup closes on either answer. Only agreement updates the disclaimer setting and opens
     * Aula.
     */
    fun updateDisclaimerStatus(agreed: Boolean) {
        openDisclaimerPopUp = false
        if(agreed){
            launchIO {
                appSettingDao.setAulaWebDisclaimer(false)
                navigateTo(ScreenAula.AulaInterattiva.route)
            }
        }
    }

    fun createTicket(feedback: FeedbackValutazioni, context: Context) {
        launchIO {
            retrofitMobileMgr.createTicket(feedback, context)
        }
    }



    internal fun navigateToAreaUtente(){
        viewModelScope.launch {
            navigateTo(DrawerItemMain.AreaUtente.route)
        }

    }




    /**
     * Passes this ViewModel's popup callbacks and current message count to the manager.
     * schedaInterrottaData is always replaced, while the notifications are replaced only when the
     * result is non-null.
     */
    internal fun loadNotificheHomepage() = launchIO {

        val homeNotificationsAndInterruptedSheet = notificheHomepageManager.getHomeNotificationsAndInterruptedSheet(
            ::onDismissPopupScheda,
            ::onContinueScheda,
            notificheHomepage.message
        )
        schedaInterrottaData = homeNotificationsAndInterruptedSheet.schedaInterrottaData
        homeNotificationsAndInterruptedSheet.notificheHomepage?.let { notificheHomepage = it }

    }

    private fun resettaNotifiche(categoria: ECategoriaNotifica) = launchIO {
        ResettaNotificheRoutine(categoria).invoke()
    }

     /**
      * Returns the launched Job. The disclaimer popup takes priority over navigation.
      */
     fun checkAndNavigateToAula() = viewModelScope.launch {
         LogManager.d("mainPermission","checkAndNavigateToAula")
        if (showAulaDisclaimer) openDisclaimerPopUp= true else {navigateToAula()}

    }

    /**
     * resettaNotifiche starts its own job and is not awaited, and the analytics event is logged at
     * once on the caller's thread, without waiting for navigation.
     */
    private fun navigateToAula(){
        resettaNotifiche(ECategoriaNotifica.AULA)
        viewModelScope.launch {
            navigateTo(ScreenAula.AulaInterattiva.route)
        }

        Analytics.logTapHomeButton(EBookItem.AULA)

    }

    fun navigateToMessenger(){
        viewModelScope.launch {
            resettaNotifiche(ECategoriaNotifica.MESSENGER)
            navigateTo(DrawerItemMain.Messenger.route)
        }
    }


    /**
     * Pushes the timestamp back to zero so backgroundOperation treats the interval as already
     * elapsed.
     */
    private fun loadNotificheMessanger()  {
      //Cheat per forzare messenger a fare subito un controllo;
      this.lastTimestampCheckMessages = 0;

    }



    /**
     * Same mask reset as in the major-update cleanup but without logout. The flag is cleared even
     * when the reset throws and is traced.
     */
    fun eseguiCorrezioneSistemaOperativo() {
        viewModelScope.launch {
            CodeUtils.traceAnyException("eseguiCorrezioneSistemaOperativo", false, true) {
                sessionUserRetriever.candidatoLoggato.IDCodiceAttivo?.let { idCodiceAttivo ->
                    RepositoryQuizApp.codiceDbManager.setSchedeMaskToNull(
                        idCodiceAttivo
                    )
                }
            }
            correggiPuliziaSistemaOperativo = false

        }

    }


    /**
     * The route depends on whether the session is connected to a school; the notification reset is
     * not awaited.
     */
    internal fun navigateToAgenda(){
        viewModelScope.launch(Dispatchers.IO) {
            resettaNotifiche(ECategoriaNotifica.AGENDA)
            navigateTo(
                if (sessionUserRetriever.connessoAllAutoscuola()) ScreenMain.Agenda.route else ScreenMain.AgendaNonDisponibile.route
            )
            Analytics.logTapHomeButton(EBookItem.AGENDA)
        }
    }



    fun loadProfilePhoto() = launchIO {
        profilePhoto = profilePicManager.getProfilePhoto()
    }

    /**
     * When messenger is hidden, the Aula tap goes straight to navigateToAula, skipping the
     * disclaimer check and the permission callback; otherwise the caller's permission request
     * runs.
     */
    fun getMainButtonsMethods(onPermissionsAulaRequested: ()->Unit): MainButtonsMethods = MainButtonsMethods(quizTapped = ::navigateToQuiz,
        aulaTapped = {  if(!visualizzoMessenger)  navigateToAula() else onPermissionsAulaRequested()  }, mediaTapped = ::navigateToMedia,
        autoscuolaTapped = ::navigateToAutoscuola, qrTapped = ::navigateToQr, agendaTapped = ::navigateToAgenda, areaUtenteTapped = ::navigateToAreaUtente )

    /**
     * invokeOnCompletion runs after the first job ends, whether it completed or failed, so login
     * and visualizzoMessenger are settled before the loads. Each load starts its own job, so they
     * run side by side and are not awaited; the server-down check is skipped in serverless mode.
     */
    fun onAppear() {
        launchIO{
            temporaryLoginManagerItf.resetAll()
            checkMessengersEnabled()
        }.invokeOnCompletion {

            launchIO {

                loadInfoAutoscuola()
                loadNotificheHomepage()
                getImageByKid()
                if(!ServerlessManager.isServerlessModeEnabled()) isServerDownMessage()
                getAulaWebDisclaimer()
                checkForMajorUpdateONCE()

            }

        }
    }
    /**
     * Login must come before connessoAllAutoscuola. If either throws, visualizzoMessenger keeps
     * its previous value.
     */
    private suspend fun checkMessengersEnabled() {
        CodeUtils.traceAnyException("checkMessengersEnabled"){
            sessionUserRetriever.login()
            this.visualizzoMessenger = sessionUserRetriever.connessoAllAutoscuola()
        }
    }
}
