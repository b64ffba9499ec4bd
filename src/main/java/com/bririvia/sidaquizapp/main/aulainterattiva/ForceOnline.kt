/*
 * Delegates to fireBaseManager to force its connection to online.
 */
package com.bririvia.sidaquizapp.main.aulainterattiva

fun AulaInterattivaViewModel.forceOnline() {
    fireBaseManager.forceToOnline()
}
