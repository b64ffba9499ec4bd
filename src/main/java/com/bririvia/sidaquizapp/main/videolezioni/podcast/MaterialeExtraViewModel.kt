/*
 * Exposes the DAO's podcastExists result as Compose state; it stays false until onAppearing runs
 * and its query completes.
 */
package com.bririvia.sidaquizapp.main.videolezioni.podcast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.database.dao.PodcastDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class MaterialeExtraViewModel @Inject constructor(
    private val podcastDao: PodcastDao,
) : ViewModel() {

    var podcastEnabled by mutableStateOf(false)

    fun onAppearing() {
        // Each call launches a fresh query that overwrites the flag with its latest result;
        // viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            podcastEnabled = podcastDao.podcastExists()
        }
    }
}
