/*
 * Bundles the preferences, services, DAO and Context that the loading code needs, so they travel
 * as one constructor argument instead of eight.
 */
package com.bririvia.sidaquizapp.logicacomune.loading_manager

import android.content.Context
import com.bririvia.sidaquizapp.codeutils.sharedpreferences.QuizAppPreferences
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils
import com.bririvia.sidaquizapp.mobilemgrutils.UpdMediaMgr
import com.bririvia.sidaquizapp.quizappmodelclass.LoginData
import com.bririvia.sidaquizapp.shared.ListatoService
import com.bririvia.sidaquizapp.shared.LoginUtils
import com.bririvia.sidaquizapp.shared.sheet.SchedeService

class ParallelLoadingDependency(
    val preferences: QuizAppPreferences,
    val loginUtils: LoginUtils,
    val listatoService: ListatoService,
    val schedaService: SchedeService,
    val autoscuolaUtils: AutoscuolaUtils,
    val updMediaMgr: UpdMediaMgr,
    val appSettingDao: AppSettingDao,
    val context: Context,
) {
    /**
     * This is a getter, not a stored field: every read calls loginUtils.createLoginData() again,
     * and nothing is cached here.
     */
    val loginData: LoginData
        get() = loginUtils.createLoginData()
}
