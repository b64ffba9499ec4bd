/*
 * Chooses the drawable shown as the logo of the candidate's listato and stores it in
 * iconaListatoCandidato. A candidate with no linked code gets ic_no_code. Otherwise the active
 * code's integer kid is turned into an EKid, and each kind picks its logo, with revision and
 * variant kinds sharing their base kind's logo.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

import com.bririvia.sidaquizapp.R

/**
 * Recupera il kid del codice attivo e imposta la corrispondente icona da mostrare (logo).
 * In caso di nessun codice collegato, imposta l'icona ic_no_code.
 */
internal suspend fun com.bririvia.sidaquizapp.main.mainactivity.model.MainScreenViewModel.loadIconaListatoByKid() {
    if (sessionUserRetriever.candidatoLoggato.nessunCodiceCollegato()) {
        iconaListatoCandidato = R.drawable.ic_no_code
    } else {
        // Any EKid value not matched in the when below falls to the else branch and gets no_image.
        val kid: com.bririvia.sidaquizapp.quizappmodelclass.EKid =
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.fromInt(sessionUserRetriever.codiceAttivo.kid)
        val i: Int = when (kid) {
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.AB -> {
                R.drawable.ic_ab
            }
            // REVAB reuses the AB logo, just as REVAM, REVSUP and REVCQC reuse theirs.
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.REVAB -> {
                R.drawable.ic_ab
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.SUP -> {
                R.drawable.ic_sup
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.REVSUP -> {
                R.drawable.ic_sup
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.ADR -> {
                R.drawable.ic_adr
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.AM -> {
                R.drawable.ic_am
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.REVAM -> {
                R.drawable.ic_am
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.APC -> {
                R.drawable.ic_apc
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.CQC -> {
                R.drawable.ic_cqc
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.NAU -> {
                R.drawable.ic_nau
            }
            // CQC22 and REVCQC share ic_cqc; NAU22 and NAUGENOVA share ic_nau.
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.CQC22 -> {
                R.drawable.ic_cqc
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.NAU22 -> {
                R.drawable.ic_nau
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.NAUGENOVA -> {
                R.drawable.ic_nau
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.REVCQC -> {
                R.drawable.ic_cqc
            }
            com.bririvia.sidaquizapp.quizappmodelclass.EKid.KB -> {
                R.drawable.ic_kb
            }
            else -> {
                R.drawable.no_image
            }
        }
        // Written once per call, after the when has picked a value.
        iconaListatoCandidato = i
    }
}
