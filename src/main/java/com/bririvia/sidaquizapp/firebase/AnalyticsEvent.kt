/*
 * Event names sent to Firebase Analytics; the comments list the parameter keys each event carries,
 * all defined in AnalyticsEventParams.
 */
package com.bririvia.sidaquizapp.firebase

object AnalyticsEvent {
    /**
     * Logged by Analytics.logTapHomeButton with the button's value as content type.
     */
    const val TapHomeButton = "tap_home_button"

    //scheda_id, is_correct
    const val QuestionAnswerTime = "question_answer_time"

    //scheda_id, millisecond_sheet_duration
    const val SheetTotalTime = "sheet_total_time"

    //scheda_id, question_id
    const val ZoomQuestionImage = "zoom_question_image"

    //scheda_id, question_id, sheet_corrected,
    const val ZoomCommentImage = "zoom_comment_image"

    //question_id, scheda_id, language_id
    const val QuestionAudioListen = "question_audio_listen"

    //scheda_id, question_id, millisecond_comment_duration
    const val CommentShow = "comment_show"

    const val StartDemoMode = "start_demo_mode"
    const val TapSettings = "tap_settings"
    const val TapUserArea = "tap_user_area"
    const val TapStoreReview = "tap_store_review"
    /**
     * Always the event name of logChangeLanguageEvent, whatever key the caller passes.
     */
    const val Language = "language"

    const val VrVideoAndroid = "vr_video_android"
    const val VrVideoIos = "vr_video_ios"
}
