/*
 * Exposes any server result as a LoginException, rebuilt on each read, using the first report text
 * or a fixed fallback when there is none.
 */
package com.bririvia.sidaquizapp.mobilemgrutils.models

import com.bririvia.sidaquizapp.quizappmodelclass.LoginException
import com.bririvia.sidaquizapp.quizappmodelclass.RSResult

class MobileMgrGenericError(private val result: RSResult) : MobileMgrResult() {
    override val exception: Exception
        get() {
            val testo = result.report.getOrNull(0)?.testo ?: "Ops, qualcosa è andato storto!"
            return LoginException(testo)
        }
}
