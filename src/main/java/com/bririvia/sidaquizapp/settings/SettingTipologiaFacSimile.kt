/*
 * Reads and writes the fac-simile type setting through settingsDao, converting between its stored
 * integer and ETipologiaFacSimile on each access.
 */
package com.bririvia.sidaquizapp.settings

import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.database.dao.AppSettingDao

class SettingTipologiaFacSimile(private val settingsDao: AppSettingDao = RepositoryQuizApp.appSettingDbManager) {

    val isTipologiaFacsimileMinisteriale: Boolean
        get() {
            // Compares the raw stored code, so an unknown code reads false here even though
            // tipologiaFacsimile maps it to FacSimileMinisteriale.
            return settingsDao.getTipologiaFacSimile() ==
                    ETipologiaFacSimile.FacSimileMinisteriale.value
        }

    var tipologiaFacsimile: ETipologiaFacSimile
        get() = ETipologiaFacSimile.fromInt(settingsDao.getTipologiaFacSimile())
        set(value) {
            settingsDao.setTipologiaFacSimile(value.value)
        }
}
