/*
 * Reads and changes app settings through AppSettingDao, by default the shared one from
 * RepositoryQuizApp. Each toggle reads the current value, stores its negation and returns the new
 * value. The login read also stamps version 300.015.002 into the stored settings when
 * LocalAppVersion says an update is due.
 */
package com.bririvia.sidaquizapp.codeutils.settings_utils

import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.version.LocalAppVersion
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.entity.AppSetting

class SettingsUtil(private val appSettingDao: AppSettingDao = RepositoryQuizApp.appSettingDbManager) {

    fun updateRegID(regID: String):Boolean {
        // The returned Boolean is whatever CodeUtils.traceAnyExceptionMain yields for this block,
        // under the given tag.
        return CodeUtils.traceAnyExceptionMain("updateRegID") {
            appSettingDao.insertRegId(regID)
        }
    }
    ///300.015.002
    fun getAppSettingsForLogin3() :AppSetting{
        val setting = appSettingDao.getAppSetting()
         // A null stored version is compared as an empty string. Both the in-memory setting and
         // the database row are updated, so the returned object matches what is stored.
         if(LocalAppVersion(setting.appVersion?:"","300.015.002").updateSettingVersion()){
              setting.appVersion = "300.015.002"
              appSettingDao.updateAppVersion("300.015.002")
        }
        return setting
    }

    fun deleteTokenFromDb(){
        // Clears the registration id by writing null through the same insert that updateRegID
        // uses.
        appSettingDao.insertRegId(null)
    }

    fun toggleDictionary():Boolean{
        // Example: if dictionaryEnabled is true, false is stored and returned. The other two
        // toggles follow the same read, negate, write order.
        val toggledValue = appSettingDao.getAppSetting().dictionaryEnabled.not()
        appSettingDao.setDictionaryEnabled(toggledValue)
        return toggledValue
    }

    fun toggleHelpImage():Boolean{
        val toggledValue = appSettingDao.getAppSetting().showQuizHelpImage.not()
        appSettingDao.setQuizHelpImage(toggledValue)
        return toggledValue
    }

    fun toggleAutoPlayQuizAudio():Boolean{
        val toggledValue = appSettingDao.getAppSetting().isQuizAudioPlayedAuto.not()
        appSettingDao.setQuizAudioReproduction(toggledValue)
        return toggledValue
    }

}
