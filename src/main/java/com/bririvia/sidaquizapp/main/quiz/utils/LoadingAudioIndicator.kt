/*
 * Holds the playback state of three audio channels, quiz text, comment and manual, each as an
 * EAudioIndicator. The companion factories build an instance with one channel set and the other
 * two stopped. SetLoadingAudioIndicator and getLoadingIndicator share one mapping from EAudioType
 * to channel, so a state written for a type reads back from the same slot.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

class LoadingAudioIndicator(var quizText: EAudioIndicator,
                            var quizComment: EAudioIndicator,
                            var quizManual: EAudioIndicator) {
    /**
     * The default state has every channel stopped, so isAllStopped is true.
     */
    constructor() : this(EAudioIndicator.STOP, EAudioIndicator.STOP, EAudioIndicator.STOP)

    companion object {
        fun SetQuizTextLoadingAudioIndicator(audioIndicator: EAudioIndicator): LoadingAudioIndicator {
            return LoadingAudioIndicator(
                quizText = audioIndicator,
                quizComment = EAudioIndicator.STOP,
                quizManual = EAudioIndicator.STOP)
        }

        fun SetCommentTextLoadingAudioIndicator(audioIndicator: EAudioIndicator): LoadingAudioIndicator {
            return LoadingAudioIndicator(
                quizText = EAudioIndicator.STOP,
                quizComment = audioIndicator,
                quizManual = EAudioIndicator.STOP)
        }

        fun SetManualTextLoadingAudioIndicator(audioIndicator: EAudioIndicator): LoadingAudioIndicator {
            return LoadingAudioIndicator(
                quizText = EAudioIndicator.STOP,
                quizComment = EAudioIndicator.STOP,
                quizManual = audioIndicator)
        }

        fun SetLoadingAudioIndicator(audioIndicator: EAudioIndicator, eAudioType: EAudioType): LoadingAudioIndicator {
           return when(eAudioType) {
                // DOMANDA and RISPOSTA share the quiz text channel, and every type other than
                // these and COMMENTO lands on the manual channel.
                EAudioType.DOMANDA, EAudioType.RISPOSTA ->
                    SetQuizTextLoadingAudioIndicator(audioIndicator)
                EAudioType.COMMENTO ->
                    SetCommentTextLoadingAudioIndicator(audioIndicator)
                else ->
                    SetManualTextLoadingAudioIndicator(audioIndicator)
            }
        }
    }
    /**
     * The fields are mutable, so this checks their current values, not only how the instance was
     * built.
     */
    fun isAllStopped() = quizText == EAudioIndicator.STOP && quizComment == EAudioIndicator.STOP && quizManual == EAudioIndicator.STOP

    fun getLoadingIndicator(eAudioType: EAudioType):EAudioIndicator {
        return when(eAudioType) {
            EAudioType.DOMANDA, EAudioType.RISPOSTA ->
                quizText
            EAudioType.COMMENTO ->
                quizComment
            else ->
                quizManual
        }
    }
}
