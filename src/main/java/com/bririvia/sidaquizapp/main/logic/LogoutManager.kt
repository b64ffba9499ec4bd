package com.bririvia.sidaquizapp.main.logic

import com.bririvia.sidaquizapp.codeutils.fileutils.CacheUtils
import com.bririvia.sidaquizapp.codeutils.fileutils.ProfilePicManager
import com.bririvia.sidaquizapp.codeutils.settings_utils.SettingsUtil
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.database.QuizAppDatabase
import com.bririvia.sidaquizapp.database.utils.DatabaseCleaner
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.firebase.registrationtoken.DeleteTokenManager
import com.bririvia.sidaquizapp.login.faq.repository.FaqListLocalRepositoryItf
import com.bririvia.sidaquizapp.login.temporarylogindata.TemporaryLoginManagerItf
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaVideoManager
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.NewQuizNotification
import com.bririvia.sidaquizapp.shared.SessionUserRetriever

/**
 * Clears everything tied to the logged-in user when they log out, then sends them back to the
 * login screen.
 */
class LogoutManager(

    private val quizAppDatabase: QuizAppDatabase,
    private val profilePicManager: ProfilePicManager,
    private val cacheUtils: CacheUtils,
    private val quizAppPreferences: QuizAppPreferences,

    private val sessionUserRetriever: SessionUserRetriever,
    private val temporaryLoginManagerItf: TemporaryLoginManagerItf,
    private val localNotificationScheduler: LocalNotificationScheduler,
    private val faqListLocalRepositoryItf: FaqListLocalRepositoryItf
) {

    /**
     * This getter builds a new DatabaseCleaner on every access; it keeps no state between calls.
     */
    val databaseCleaner: DatabaseCleaner
        get() = DatabaseCleaner(quizAppDatabase)

    /**
     * Esegue il logout: pulisce sessione, dati locali e notifiche programmate, poi naviga al login.
     */
    suspend fun eseguiLogout(navigateToLogin: () -> Unit) {

        // 1. Logout della sessione utente
        sessionUserRetriever.logout()
        // The book cache is cleared right after the session ends, so later steps cannot read data
        // belonging to the old user.
        BookCache.invalidate()

        //2. elimino la foto del profilo
        profilePicManager.deletePhoto()
        temporaryLoginManagerItf.resetAll()

        //3. pulizia del database dopo il logout
        databaseCleaner.cleanDbAfterLogout()

        //4. reset delle preferenze legate all'utente
        quizAppPreferences.resetOnLogout()

        //5. resetto notifica per nuovi quiz
        NewQuizNotification.invalidate()

        //6. resetto qualunque errore
        UpdMediaVideoManager.applicationErrorCode = 0L

        faqListLocalRepositoryItf.resetOnLogout()

        //7. Pulisco cache immagini
        cacheUtils.cleanCacheBitmap()

        //9. cancello le notifiche programmate
        localNotificationScheduler.cancelAllReminders().join()

        //10. chiama funzione di navigazione
        navigateToLogin()

        //11. chiama funzione per cancellazione token
        DeleteTokenManager(SettingsUtil(quizAppDatabase.appSettingDao())).deleteToken()
        Analytics.logUserArea("logout")
    }

}
