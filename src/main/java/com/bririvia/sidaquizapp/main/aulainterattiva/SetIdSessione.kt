/*
 * Stores the given session id through the app settings database manager.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

import com.bririvia.sidaquizapp.database.RepositoryQuizApp

fun setIdSessione(idSessione: String) {
    RepositoryQuizApp.appSettingDbManager.insertIdSessione(idSessione)

}
