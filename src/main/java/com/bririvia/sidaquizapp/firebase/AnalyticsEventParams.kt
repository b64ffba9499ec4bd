/*
 * Holds string constants for analytics: home-screen button values sent with tap_home_button, and
 * further names used as parameter keys or values in event bundles.
 */
package com.bririvia.sidaquizapp.firebase

object AnalyticsEventParams {
    //tap_home_button
    const val TapHomeButtonTopic = "quiz_argomento"
    const val TapHomeButtonFacSimile = "quiz_fac_simile"
    const val TapHomeButtonSelected = "quiz_difficili"
    const val TapHomeButtonSchool = "quiz_autoscuola"
    const val TapHomeButtonStatistics = "statistiche"
    const val TapHomeButtonMultimedia = "multimedia"
    const val TapHomeButtonMySchool = "mia_autoscuola"
    const val TapHomeButtonSearchSchool = "cerca_scuole"
    const val TapHomeButtonAgenda = "agenda"
    const val TapHomeButtonAulaInterattiva = "aula_interattiva"
    const val TapHomeButtonSidaQr = "sida_qr"

    const val AutomaticAudio = "automatic_audio"
    const val ShowDictionary = "show_dictionary"
    const val ShowSupportImage = "show_support_image"

    const val ShareFacSimileBadge = "share_fac_simile_badge"
    const val ShareTopicBadge = "share_topic_badge"
    const val Logout = "logout"
    const val Codes = "codes"

    //event params
    const val SchedaId = "scheda_id"
    /**
     * SchedaId, QuestionId and the duration, correction and language keys here are the bundle keys
     * AnalyticsEventImplementation writes; the durations carry string values, the others integers
     * or booleans.
     */
    const val QuestionId = "question_id"
    const val MillisecondSheetDuration = "millisecond_sheet_duration"
    const val MillisecondQuestionDuration = "millisecond_question_duration"
    const val SheetCorrected = "sheet_corrected"
    const val IsCorrect = "is_correct"
    const val MillisecondCommentDuration = "millisecond_comment_duration"
    const val LanguageId = "language_id"
    const val UpdateImage = "update_image"
    const val ShareSheet = "share_sheet"
    /**
     * Used by Analytics.logChangeLanguage as the integer key inside the language event.
     */
    const val changeLanguage = "change_language"
    const val storeReview = "store_review"
    const val QuizReminder = "quiz_reminder"
    const val SyncResults = "sync_result"
    const val DownloadCustomQuiz = "download_custom_quiz"
}
