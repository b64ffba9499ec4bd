/*
 * Holds base64 audio for one quiz page in three slots; question and answer audio share one slot,
 * and an empty string means nothing is cached.
 */
package com.bririvia.sidaquizapp.main.quiz.utils

import com.bririvia.sidaquizapp.quizappmodelclass.EAudioType

data class AudioQuizPage(var questionB64:String = "", var commentB64:String = "", var manualB64:String = ""){

    fun isAudioCached(eAudioType:EAudioType):Boolean
    {
        return when(eAudioType){
            EAudioType.DOMANDA, EAudioType.RISPOSTA -> questionB64.isNotEmpty()
            EAudioType.COMMENTO -> commentB64.isNotEmpty()
            EAudioType.MANUAL -> manualB64.isNotEmpty()
        }
    }

    fun getAudioCached(eAudioType:EAudioType):String
    {
        return when(eAudioType){
            EAudioType.DOMANDA, EAudioType.RISPOSTA -> questionB64
            EAudioType.COMMENTO -> commentB64
            EAudioType.MANUAL -> manualB64
        }
    }

    fun setAudioCached(eAudioType:EAudioType, audioBase64:String){
        when(eAudioType){
            EAudioType.DOMANDA, EAudioType.RISPOSTA -> questionB64 = audioBase64
            EAudioType.COMMENTO -> commentB64 = audioBase64
            EAudioType.MANUAL -> manualB64 = audioBase64
        }
    }

    /**
     * Total characters across the three slots, e.g. 100 + 0 + 40 gives 140.
     */
    val size: Int get() {
        return questionB64.length + commentB64.length + manualB64.length

    }

    /**
     * Empties every slot, so isAudioCached returns false for every type afterwards.
     */
    fun clear()
    {
        questionB64 = ""
        commentB64 = ""
        manualB64 = ""
    }
}
