/*
 * Tells whether a kid code supports the ministerial simulation. Only AB, AM, CQC22, SUP and
 * NO_CODE return true.
 */
package com.bririvia.sidaquizapp.main.quiz.ministeriale.utils

import com.bririvia.sidaquizapp.quizappmodelclass.EKid

fun isCodiceCompatibileConSimulazione(kid: EKid): Boolean = when (kid) {
    EKid.AB, EKid.AM, EKid.CQC22, EKid.SUP, EKid.NO_CODE -> true
    else -> false
}
