/*
 * ViewModel behind the settings screen. It loads the stored app settings into Compose state and
 * writes each switch change back through AppSettingDao, logging it to Analytics. Database work
 * runs in a private IO scope. Turning on either reminder needs the exact-alarm permission. If the
 * permission is missing, the tapped reminder is remembered and exactReminderLogic is flagged to
 * open the system setting, and its callback later replays that listener with true. getScreenInfo
 * should run first, because the listeners and updateNotificationTime read the time and switch
 * values it loads.
 */
package com.bririvia.sidaquizapp.main.drawermenu.viewmodels

import androidx.compose.runtime.mutableStateOf
import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizConfigurationsUtils
import com.bririvia.sidaquizapp.codeutils.settings_utils.QuizDbConfigurations
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.firebase.Analytics
import com.bririvia.sidaquizapp.navigation.DrawerItemMain
import com.bririvia.sidaquizapp.notification.LocalNotificationScheduler
import com.bririvia.sidaquizapp.notification.exact_alarm.ExactReminderLogic
import com.bririvia.sidaquizapp.notification.models.QuizAlarmManager
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.FullHours
import com.bririvia.sidaquizapp.shared.Hours
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val appSettingDao: AppSettingDao,
    private val linguaDao: LinguaDao,
    private val localNotificationScheduler: LocalNotificationScheduler,
    private val sessionUserRetriever: SessionUserRetriever
) : ViewModelNavigation() {
    /**
     * Because this is a SupervisorJob, a failing child coroutine does not cancel the scope or the
     * other launched listeners.
     */
    private val databaseJob = SupervisorJob()
    private val settingsScope = CoroutineScope(Dispatchers.IO + databaseJob)

    /**
     * Switch states read by the UI; getScreenInfo fills them from the database and each listener
     * sets its own one.
     */
    var audioIsOn = mutableStateOf(false)
    var quizImageIsOn = mutableStateOf(false)
    var vocabularyIsOn = mutableStateOf(false)
    var quizReminderIsOn = mutableStateOf(false)
    var agendaReminderIsOn = mutableStateOf(false)

    /**
     * Defaults to 12:20, matching timeStringDelegate. It is replaced only when the stored time
     * splits into exactly two parts.
     */
    private val currentEnabledTimeDelegate = mutableStateOf<Hours>(FullHours(12, 20))
    var currentEnabledTime: Hours
        get() = currentEnabledTimeDelegate.value
        set(value) {
            currentEnabledTimeDelegate.value = value
        }
    /**
     * Holds the reminder time that is persisted and scheduled. getScreenInfo keeps this default
     * when the stored time is empty.
     */
    private val timeStringDelegate = mutableStateOf("12:20")
    var timeString: String
        get() = timeStringDelegate.value
        set(value) {
            timeStringDelegate.value = value
        }
    /**
     * Starts as true so the screen shows loading until getScreenInfo has copied the stored values.
     */
    private val isLoadingDelegate = mutableStateOf(true)
    var isLoading: Boolean
        get() = isLoadingDelegate.value
        set(value) {
            isLoadingDelegate.value = value
        }
    /**
     * Placeholder with both states TRUE until getScreenInfo replaces it with quizConfigurations.
     */
    var quizDbConfigurations = QuizDbConfigurations(
        autoAudioState = TriState.TRUE,
        dictionaryState = TriState.TRUE
    )
    /**
     * Records which reminder was waiting for the exact-alarm permission when the user was sent to
     * the system setting.
     */
    private var lastReminderTapped = ExactReminderOption.None
    // rilancia il reminder toccato per ultimo una volta concesso il permesso
    val exactReminderLogic = ExactReminderLogic {
        LogManager.d("ExactReminderLogic", "attiva quizReminder")
        when (lastReminderTapped) {
            ExactReminderOption.None -> {}
            ExactReminderOption.Quiz -> quizReminderOnChangeListener(true)
            ExactReminderOption.Agenda -> agendaReminderOnChangeListener(true)
        }
        // Reset after replaying, so a later callback does not turn the same reminder on again.
        lastReminderTapped = ExactReminderOption.None
    }

    fun getScreenInfo() = settingsScope.launchIO {
        isLoading = true
        // controlla che l'app non abbia i permessi del reminder
        if(!localNotificationScheduler.canScheduleExactAlarms()) {
            // Both stored reminder flags are cleared before the settings are read. This way the
            // switches never load as on without the permission.
            appSettingDao.setQuizReminderEnabled(false)
            appSettingDao.setAgendaReminderEnabled(false)
        }
        // Read after the writes above, so selected already reflects any reminders that were just
        // disabled.
        val selected = appSettingDao.getAppSetting()
        // ottieni le configurazioni DB del quiz
        quizDbConfigurations = quizConfigurations

        // A stored "" keeps "12:20", while a stored "08:05" replaces it.
        timeString = selected.scheduledQuizTime.ifEmpty {
            timeString
        }
        //switch
        val timeParts = selected.scheduledQuizTime.split(":")
        audioIsOn.value = selected.isQuizAudioPlayedAuto
        quizImageIsOn.value = selected.showQuizHelpImage
        vocabularyIsOn.value = selected.dictionaryEnabled
        quizReminderIsOn.value = selected.quizReminder
        agendaReminderIsOn.value = selected.agendaReminder
        //time picker
        if (timeParts.size == 2) {
            currentEnabledTime = FullHours(timeParts[0].toInt(), timeParts[1].toInt())
        }
        // Only reached after every state above is set, which hides the loading state.
        isLoading = false
    }

    // region LISTENERS
    fun playingAudioOnChangeListener(checked: Boolean) {
        settingsScope.launch {
            // The switch state is set on Main before the database write and the analytics log,
            // which run after it in this coroutine.
            withContext(Dispatchers.Main) {
                audioIsOn.value = checked
            }
            appSettingDao.setQuizAudioReproduction(checked)
            Analytics.logSettingPage("automatic_audio", checked)
        }
    }
    fun showImageOnChangeListener(checked: Boolean) {
        settingsScope.launch {
            withContext(Dispatchers.Main) {
                quizImageIsOn.value = checked
            }
            appSettingDao.setQuizHelpImage(checked)
            Analytics.logSettingPage("show_support_image", checked)
        }
    }
    fun showVocabularyOnChangeListener(checked: Boolean) {
        settingsScope.launch {
            withContext(Dispatchers.Main) {
                vocabularyIsOn.value = checked
            }
            appSettingDao.setDictionaryEnabled(checked)
            Analytics.logSettingPage("show_dictionary", checked)
        }
    }
    fun quizReminderOnChangeListener(checked: Boolean) {
        settingsScope.launch {
            // l'app deve avere il permesso di programmare reminders
            if(checked && !localNotificationScheduler.canScheduleExactAlarms()) {
                // Nothing is saved or scheduled here. The reminder stays off until
                // exactReminderLogic replays this listener with true.
                lastReminderTapped = ExactReminderOption.Quiz
                exactReminderLogic.goToSettingExactAlarm = true
            } else {
                quizReminderIsOn.value = checked
                // The current time is saved before enabling, so the stored flag and the stored
                // time agree.
                if (checked) { appSettingDao.updateScheduledQuizTime(timeString) }
                appSettingDao.setQuizReminderEnabled(checked)
                // If checked is true but timeString is empty, the reminder is cancelled instead of
                // scheduled.
                if (checked && timeString.isNotEmpty())
                    localNotificationScheduler.scheduleReminder(
                        QuizAlarmManager(timeRememberHHmmLocalSystem = timeString).alarmDetails
                    )
                else
                    localNotificationScheduler.cancelQuizReminder()

                // Logged only when the change was applied, not when the permission was missing.
                Analytics.logSettingPage("quiz_reminder", checked)
            }
        }
    }
    fun agendaReminderOnChangeListener(checked: Boolean) {
        settingsScope.launch {
            // l'app deve avere il permesso di programmare reminders
            if(checked && !localNotificationScheduler.canScheduleExactAlarms()) {
                lastReminderTapped = ExactReminderOption.Agenda
                exactReminderLogic.goToSettingExactAlarm = true
            } else {
                // Agenda appointment reminders are cancelled whether the switch is turned on or
                // off.
                appSettingDao.setAgendaReminderEnabled(checked)
                agendaReminderIsOn.value = checked
                localNotificationScheduler.cancelAllAgendaAppointmentsReminders()
            }
        }
    }
    fun updateNotificationTime() {
        settingsScope.launch {
            // timeString must be set before the quiz listener is called, because that listener
            // reads it to store and schedule the reminder.
            timeString = DateUtils().balanceTimeWithZero(
                hours = currentEnabledTime.hours,
                minutes = currentEnabledTime.minutes
            )
            // attiva la notifica, con l'orario appena scelto
            quizReminderOnChangeListener(true)
            // aggiorna il database
            appSettingDao.updateScheduledQuizTime(timeString)
        }
    }
    // endregion LISTENERS

    fun navigateToPrivacyUtente() {
        // Hands the privacy screen route to the navigation support of ViewModelNavigation.
        navigateTo(DrawerItemMain.PrivacyUtente.route)
    }

    /**
     * Builds a new QuizConfigurationsUtils on every read and uses the dictionary list currently in
     * BookCache. Only getScreenInfo reads it.
     */
    private val quizConfigurations: QuizDbConfigurations get() {
        return QuizConfigurationsUtils(
            sessionUserRetriever, appSettingDao, linguaDao
        ).getQuizDbConfiguration(
            listatiForDictionary = BookCache.avaiableListatiForDictionary
        )
    }
}
