/*
 * Names the account to recover; the defaults give an empty, non-old identifier.
 */
package com.bririvia.sidaquizapp.login.logincode.view

data class ResqueIdentifier(val requeIdentifier: String = "", val isOldAccount: Boolean = false)
