/*
 * Holds one Gson-mapped payload under underscored JSON keys: a language id, plus lists of
 * LezioneQuiz, TopicQuiz and Domanda items.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.database.entity.Domanda

data class DataUpd2(
    @SerializedName("IDLingua")
    var IDLingua: Int? = null,

    @SerializedName("_lez")
    var lez: ArrayList<LezioneQuiz> = arrayListOf(),

    @SerializedName("_topics")
    var topics: ArrayList<TopicQuiz> = arrayListOf(),

    @SerializedName("_list")
    var list: ArrayList<Domanda> = arrayListOf()
)
