/*
 * Two page refresh states, with PrepareToRefresh declared before Refreshed.
 */
package com.bririvia.sidaquizapp.composeutility

enum class RefreshPageState {
    PrepareToRefresh,
    Refreshed
}
