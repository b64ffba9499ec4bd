/*
 * Builds a QuizDbConfigurations snapshot for the session's active codice and current list.
 * Settings come from AppSettingDao and languages from LinguaDao. Audio and dictionary come back as
 * TriState. They are UNSET when the feature does not apply. Otherwise they carry the stored on/off
 * setting. Each call reads the DAOs again and caches nothing.
 */
package com.bririvia.sidaquizapp.codeutils.settings_utils

import com.bririvia.sidaquizapp.codeutils.TriState
import com.bririvia.sidaquizapp.codeutils.extensions.toBoolean
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.LinguaDao
import com.bririvia.sidaquizapp.database.entity.Codice
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.shared.SessionUserRetriever

class QuizConfigurationsUtils(private val sessionUserRetriever: SessionUserRetriever,
                              private val appSettingDao: AppSettingDao,
                              private val linguaDao: LinguaDao){
    private fun isAudioAvaiable(codice: Codice):Boolean{
        return (codice.letturaCommento.toBoolean() || codice.letturaManuale.toBoolean() || codice.letturaQuiz.toBoolean())
    }
    /**
     * When no reading flag is set on the codice, the stored auto-play setting is not read at all.
     */
    private fun getAudioState(codice: Codice):TriState{
        if(isAudioAvaiable(codice))
        {
          return TriState.fromBool(appSettingDao.isQuizAudioPlayedAuto())
        }
        return TriState.UNSET;
    }

    /**
     * Example: with listatiForDictionary [3, 7], listId 5 gives UNSET. With listId 7, the stored
     * dictionary setting decides the result through TriState.fromBool.
     */
    private fun getDictionaryState(listatiForDictionary: List<Int>, listId: Int):TriState{
        if (listatiForDictionary.contains(listId)){
            return TriState.fromBool(appSettingDao.isDictionaryEnabled())
        }
        return TriState.UNSET;
    }

    fun getQuizDbConfiguration(listatiForDictionary: List<Int>):QuizDbConfigurations{
        val activeCodice = sessionUserRetriever.codiceAttivo
        val listId = sessionUserRetriever.listatoCorrente.listId
        val autoAudioQuiz = getAudioState(activeCodice)
        val isHelperImageOn = appSettingDao.showQuizHelpImage()
        val isDictionaryEnabled = getDictionaryState(listatiForDictionary,listId)
        val activeLanguage = activeCodice.eLinguaAttiva

        // Each language row of the list is mapped by idLingua to an ELingua. No rows gives an
        // empty list of available languages.
        val languages = linguaDao.getLingueListByListId(listId).map{
            ELingua.fromInt(it.idLingua)
        }
        return QuizDbConfigurations(autoAudioQuiz,isHelperImageOn,isDictionaryEnabled,activeLanguage,languages)
    }

}
