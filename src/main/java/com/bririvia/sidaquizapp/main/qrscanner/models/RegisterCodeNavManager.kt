/*
 * Builds a query string by filling navMask's placeholders. For quizAppCode "X", queryPath gives
 * "?quizAppCode=X&connectionWithGestione=true".
 */
package com.bririvia.sidaquizapp.main.qrscanner.models

import com.bririvia.sidaquizapp.navigation.models.IBuilderNavigationPath

class RegisterCodeNavManager(
    private val quizAppCode: String
): IBuilderNavigationPath {
    override val queryPath: String get() {
        return navMask
            .replace("{$QUIZAPP_CODE}", quizAppCode)
            .replace("{$CONNECTION_GESTIONE}", "true")
    }

    companion object {
        val navMask: String get() {
            return "?$QUIZAPP_CODE={$QUIZAPP_CODE}&$CONNECTION_GESTIONE={$CONNECTION_GESTIONE}"
        }

        const val QUIZAPP_CODE = "quizAppCode"
        const val CONNECTION_GESTIONE = "connectionWithGestione"
    }
}
