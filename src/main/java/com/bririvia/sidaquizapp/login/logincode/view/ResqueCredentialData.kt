/*
 * Bundles what the credential-recovery dialog needs: the identifier, a loading flag, and the
 * dismiss and recovery callbacks.
 */
package com.bririvia.sidaquizapp.login.logincode.view

data class ResqueCredentialData(val identifier: ResqueIdentifier,
                                val isLoading: Boolean,
                                val onDismiss: () -> Unit,
                                val onResquePassword: () -> Unit) {

    /**
     * For example, an old account with identifier "mario" gives "username mario", and any other
     * account gives "email mario".
     */
    fun getIdentifierName() = (if (identifier.isOldAccount) "username " else "email ") + identifier.requeIdentifier
}
