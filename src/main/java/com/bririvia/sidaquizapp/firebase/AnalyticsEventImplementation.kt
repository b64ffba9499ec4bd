/*
 * Builds a Bundle of parameters for each kind of event and sends it through the default Firebase
 * Analytics instance, using keys from AnalyticsEventParams or the library's own Param constants.
 * The only state is userId, an in-memory string that is empty until setUserId first runs and then
 * blocks later changes. Durations travel as strings and identifiers as integers, exactly as
 * callers pass them.
 */
package com.bririvia.sidaquizapp.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsEventImplementation {
    /**
     * Empty means no user id has been sent in this process; it is not persisted, so a restart
     * allows a new one.
     */
    private var userId = ""

    fun isUserEmpty(): Boolean{
        return userId.isEmpty()
    }

    fun logAnswerTime(eventName: String, schedaId: Int, questionId: Int, duration: String, isCorrect: Boolean) {
        val bundle = Bundle()
        bundle.putInt(AnalyticsEventParams.SchedaId, schedaId)
        bundle.putInt(AnalyticsEventParams.QuestionId, questionId)
        bundle.putString(AnalyticsEventParams.MillisecondQuestionDuration, duration)
        bundle.putBoolean(AnalyticsEventParams.IsCorrect, isCorrect)
        Firebase.analytics.logEvent(eventName, bundle)
    }

    fun logCommentEvent(eventName: String, schedaId: Int, questionId: Int, duration: String) {
        val bundle = Bundle()
        bundle.putInt(AnalyticsEventParams.SchedaId, schedaId)
        bundle.putInt(AnalyticsEventParams.QuestionId, questionId)
        bundle.putString(AnalyticsEventParams.MillisecondCommentDuration, duration)
        Firebase.analytics.logEvent(eventName, bundle)
    }

    /**
     * With an empty paramName the event is logged with an empty bundle, so callers cannot send an
     * empty string as content type.
     */
    fun logCustomEvent(eventName: String, paramName: String = "") {
        val bundle = Bundle()
        if (paramName.isNotEmpty())
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, paramName)
        Firebase.analytics.logEvent(eventName, bundle)
    }

    /**
     * The parameter key is the caller's setting name, so each setting shows up as its own boolean
     * parameter rather than a shared one.
     */
    fun logSettingsEvent(eventName: String, nameParam: String, isActive: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(nameParam, isActive)
        Firebase.analytics.logEvent(eventName, bundle)
    }

    fun logChangeLanguageEvent(paramName: String, languageId: Int) {
        val bundle = Bundle()
        bundle.putInt(paramName, languageId)
        Firebase.analytics.logEvent(AnalyticsEvent.Language, bundle)
    }

    fun logImageZoomed(eventName: String, schedaId: Int, questionId: Int, isCorrected: Boolean) {
        val bundle = Bundle()
        bundle.putInt(AnalyticsEventParams.SchedaId, schedaId)
        bundle.putInt(AnalyticsEventParams.QuestionId, questionId)
        bundle.putBoolean(AnalyticsEventParams.SheetCorrected, isCorrected)
        Firebase.analytics.logEvent(eventName, bundle)
    }

    fun logQuestionAudioListen(eventName: String, schedaId: Int, questionId: Int, languageId: Int) {
        val bundle = Bundle()
        bundle.putInt(AnalyticsEventParams.SchedaId, schedaId)
        bundle.putInt(AnalyticsEventParams.QuestionId, questionId)
        bundle.putInt(AnalyticsEventParams.LanguageId, languageId)
        Firebase.analytics.logEvent(eventName, bundle)
    }

    /**
     * Uses the library's standard share event, so shares are reported under that event name with
     * the given content type.
     */
    fun logSharingContent(paramName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, paramName)
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }

    fun logSheetTotalTime(eventName: String, schedaId: Int, duration: String) {
        val bundle = Bundle()
        bundle.putInt(AnalyticsEventParams.SchedaId, schedaId)
        bundle.putString(AnalyticsEventParams.MillisecondSheetDuration, duration)
        Firebase.analytics.logEvent(eventName, bundle)
    }

    /**
     * Example: setUserId(42) stores and sends "42"; a later setUserId(7) finds userId non-empty
     * and changes nothing.
     */
    fun setUserId(candidateId: Int) {
        if (isUserEmpty()) {
            userId = candidateId.toString()
            Firebase.analytics.setUserId(userId)
        }

    }
}
