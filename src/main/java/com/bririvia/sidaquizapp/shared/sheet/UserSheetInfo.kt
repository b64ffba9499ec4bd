/*
 * Carries the active language, candidate, list and app version for sheet downloads.
 */
package com.bririvia.sidaquizapp.shared.sheet

data class UserSheetInfo(val idLinguaAttiva: Int, val idCandidato: Int, val idListato: Int, val appVersion: String) {
}
