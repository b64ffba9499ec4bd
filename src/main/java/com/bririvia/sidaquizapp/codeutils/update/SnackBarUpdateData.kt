/*
 * Holds snackbar state in Compose snapshot state, so composables that read message, percentage,
 * isDownloading or isShow recompose when these change. Callers must run updateSnackbar and
 * disappearAfter from a coroutine, because both can delay before writing.
 */
package com.bririvia.sidaquizapp.codeutils.update

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

class SnackBarUpdateData {
    var message by mutableStateOf("")
    var percentage by mutableIntStateOf(-1)
    var isDownloading by mutableStateOf(false)
    var isShow by mutableStateOf(false)

    suspend fun updateSnackbar(
        message: String? = null,
        percentage: Int? = null,
        isDownloading: Boolean? = null,
        isShow: Boolean? = null,
        delayBefore: Long? = null
    ) {
        if (delayBefore != null) delay(delayBefore)
        // A null argument leaves its field untouched, and a value equal to the current one is
        // skipped, so no state write happens for it.
        message?.let { if (this.message != it) this.message = it }
        percentage?.let { if (this.percentage != it) this.percentage = it }
        isDownloading?.let { if (this.isDownloading != it) this.isDownloading = it }
        isShow?.let { if (this.isShow != it) this.isShow = it }
    }

    suspend fun disappearAfter(mmsDelay: Long = 0) {
        // A zero or negative delay hides the snackbar at once.
        if (mmsDelay > 0) delay(mmsDelay)
        isShow = false
    }

    suspend fun disappear() = disappearAfter(0)
}
