/*
 * Maps each supported language to the drawable resource of its flag icon.
 */
package com.bririvia.sidaquizapp.shared

import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua

object InfoLingue {

    fun getIcon(idLingua: ELingua): Int {

        // Each branch returns at once, so every ELingua constant needs its own branch here for the
        // function to yield a result.
        when (idLingua) {
            ELingua.ITALIANO -> return R.drawable.flag_ic_it
            ELingua.TEDESCO -> return R.drawable.flag_ic_de
            ELingua.INGLESE -> return R.drawable.flag_ic_en
            ELingua.FRANCESE -> return R.drawable.flag_ic_fr
            ELingua.SPAGNOLO -> return R.drawable.flag_ic_es
            ELingua.RUSSO -> return R.drawable.flag_ic_ru
            ELingua.ARABO -> return R.drawable.flag_ic_ar
            ELingua.CINESE -> return R.drawable.flag_ic_ci
        }
    }
}
