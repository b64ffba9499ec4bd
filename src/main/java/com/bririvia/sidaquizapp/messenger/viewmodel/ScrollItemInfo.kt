/*
 * Value bundling a scroll flag, item index, offset defaulting to -1, and new-message flag.
 */
package com.bririvia.sidaquizapp.messenger.viewmodel

data class ScrollItemInfo(
    val beginScroll: Boolean=false,
    val indexScroll: Int=0,
    val offset: Int=-1,
    val newMessagefixPosition: Boolean=false
)
