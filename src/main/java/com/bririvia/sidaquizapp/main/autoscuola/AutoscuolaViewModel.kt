/*
 * Holds the driving-school state as Compose state that the screen reads directly. loadAutoscuola
 * fills it from the download, or from the session's stored school when the download throws.
 */
package com.bririvia.sidaquizapp.main.autoscuola

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.database.entity.Autoscuola
import com.bririvia.sidaquizapp.mobilemgrutils.AutoscuolaUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The driving-school page: the school of the logged candidate, refreshed from the server
 * (GetInfoAutoscuola, stored in the Autoscuola table). When the download fails the stored row is
 * shown with the error text above it.
 */
@HiltViewModel
class AutoscuolaViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    private val autoscuolaUtils: AutoscuolaUtils
) : ViewModel() {

    /**
     * Starts as an empty Autoscuola, so the screen has something to draw before the first load
     * finishes.
     */
    var autoscuola by mutableStateOf(Autoscuola())
        private set
    var isLoading by mutableStateOf(false)
        private set
    var errorMessage by mutableStateOf("")
        private set

    fun loadAutoscuola() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading = true
            try {
                autoscuola = autoscuolaUtils.getInfoAutoscuolaAndStore()
                errorMessage = ""
            } catch (e: Exception) {
                LogManager.d("AutoscuolaViewModel", e.toString())
                // The exception's own message is shown when it has one; the fixed error text is
                // used only when that message is null.
                errorMessage = e.message ?: AutoscuolaUtils.ErrorAutoscuolaText
                autoscuola = sessionUserRetriever.autoscuolaCorrente
            }
            // Reached both after success and after a caught Exception, so the spinner stops in
            // either case.
            isLoading = false
        }
    }
}
