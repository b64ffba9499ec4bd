/*
 * Forwards app analytics calls to AnalyticsEventImplementation and adds two things. Each method
 * first returns without logging when isDebug is true, and logTapHomeButton turns a home-screen
 * EBookItem into a parameter value before logging. The other methods pass their arguments through,
 * sometimes with a fixed event name from AnalyticsEvent or a fixed key from AnalyticsEventParams.
 * As isDebug is a constant false, every call here reaches the implementation.
 */
package com.bririvia.sidaquizapp.firebase

import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem

object Analytics {
    /**
     * Checked at the top of every logging method; if it were true, all of them would do nothing,
     * and isDebug() reports its value.
     */
    private val isDebug = false

    fun isDebug(): Boolean{
        return isDebug
    }

    fun logTapHomeButton(bookId: EBookItem){
        if(isDebug)
            return

        // Each listed item maps to one value from AnalyticsEventParams; for example
        // EBookItem.AGENDA yields "agenda", logged as event "tap_home_button" with that value as
        // content type.
        val parameter = when (bookId) {
            com.bririvia.sidaquizapp.quizappmodelclass.EBookItem.ARGOMENTO ->{
                AnalyticsEventParams.TapHomeButtonTopic
            }
            EBookItem.FACSIMILE -> {
                AnalyticsEventParams.TapHomeButtonFacSimile
            }
            EBookItem.DIFFICILI -> {
                AnalyticsEventParams.TapHomeButtonSelected
            }
            EBookItem.SCHOOL_QUIZ->{
                AnalyticsEventParams.TapHomeButtonSchool
            }
            EBookItem.STATISTICS -> {
                AnalyticsEventParams.TapHomeButtonStatistics
            }
            EBookItem.MEDIA -> {
               AnalyticsEventParams.TapHomeButtonMultimedia
            }
            EBookItem.SCHOOL -> {
                AnalyticsEventParams.TapHomeButtonMySchool
            }
            EBookItem.AGENDA -> {
                AnalyticsEventParams.TapHomeButtonAgenda
            }
            EBookItem.AULA -> {
                AnalyticsEventParams.TapHomeButtonAulaInterattiva
            }
            EBookItem.SIDA_QR -> {
                AnalyticsEventParams.TapHomeButtonSidaQr
            }
            else -> {
                ""
            }
        }

        // Items without a branch fall to else and give an empty string, so no event is logged for
        // them.
        if(parameter.isNotEmpty())
            AnalyticsEventImplementation.logCustomEvent(AnalyticsEvent.TapHomeButton, parameter)
    }

    fun logCustomEvent(ev: String){
       if(isDebug)
           return

        AnalyticsEventImplementation.logCustomEvent(eventName = ev)
    }

    fun logSharingEvent(ev: String){
        if(isDebug)
            return

        AnalyticsEventImplementation.logSharingContent(ev)
    }

    /**
     * videoPath is sent as the content type parameter of the named event.
     */
    fun logVideoVrOpen(eventName :String, videoPath : String){
        if(isDebug)
            return

        AnalyticsEventImplementation.logCustomEvent(eventName, videoPath)
    }

    fun logCommentEvent(eventName: String, schedaId: Int, questionId: Int, duration: String){
        if(isDebug)
            return

        AnalyticsEventImplementation.logCommentEvent(eventName, schedaId, questionId, duration)
    }

    fun logImageZoomed(eventName: String, schedaId: Int, questionId: Int, isCorrected: Boolean){
        if(isDebug)
            return

        AnalyticsEventImplementation.logImageZoomed(eventName, schedaId, questionId, isCorrected)
    }

    fun logSheetTotalTime(eventName: String, schedaId: Int, duration: String){
        if(isDebug)
            return

        AnalyticsEventImplementation.logSheetTotalTime(eventName, schedaId, duration)
    }

    fun logQuestionAudioListen(eventName: String, schedaId: Int, questionId: Int, languageId: Int){
        if(isDebug)
            return

        AnalyticsEventImplementation.logQuestionAudioListen(eventName, schedaId, questionId, languageId)
    }

    fun logAnswerTime(eventName: String, schedaId: Int, questionId: Int, duration: String, isCorrect: Boolean){
        if(isDebug)
            return

        AnalyticsEventImplementation.logAnswerTime(eventName, schedaId, questionId, duration, isCorrect)
    }

    /**
     * settingName becomes the bundle key and isActive its boolean value, under the fixed
     * tap_settings event.
     */
    fun logSettingPage(settingName: String, isActive: Boolean){
        if(isDebug)
            return

        AnalyticsEventImplementation.logSettingsEvent(AnalyticsEvent.TapSettings, settingName, isActive)
    }

    fun logUserArea(functionName: String){
        if(isDebug)
            return

        AnalyticsEventImplementation.logCustomEvent(AnalyticsEvent.TapUserArea, functionName)
    }

    /**
     * Logs languageId as an integer under the change_language key of the fixed language event.
     */
    fun logChangeLanguage(functionName: String, languageId: Int){
        if(isDebug)
            return

        AnalyticsEventImplementation.logChangeLanguageEvent(AnalyticsEventParams.changeLanguage, languageId)
    }

    fun logStoreReview(functionName: String){
        if(isDebug)
            return

        AnalyticsEventImplementation.logCustomEvent(AnalyticsEvent.TapStoreReview, functionName)
    }

    /**
     * The user id is applied only once per process; later calls with another id are ignored by
     * setUserId.
     */
    fun logUser(candidateId: Int){
        if(isDebug)
            return

        AnalyticsEventImplementation.setUserId(candidateId)
    }
}
