/*
 * Keeps the FAQ page state in Compose snapshot state and fills it through retrieveFaq, which
 * loadFaq calls once and retry calls on every use. Each read shows the device copy if the list is
 * empty, then replaces the list with the result of a background read and saves that result back to
 * the device. expandedIndex is changed only by onQuestionClick.
 */
package com.bririvia.sidaquizapp.login.faq

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.codeutils.extensions.launchIO
import com.bririvia.sidaquizapp.login.faq.models.FaqItem
import com.bririvia.sidaquizapp.login.faq.models.FaqTag
import com.bririvia.sidaquizapp.login.faq.repository.FaqListLocalRepositoryItf
import com.bririvia.sidaquizapp.login.faq.repository.FaqListRetrieverItf
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * State of the FAQ page: the copy kept on the device is shown at once, then the list is read
 * from the services database and, when it arrives, shown and kept. The error shows only when
 * there is no list at all to show.
 */
@HiltViewModel
class FaqViewModel @Inject constructor(
    private val faqListRetrieverItf: FaqListRetrieverItf,
    private val faqListLocalRepositoryItf: FaqListLocalRepositoryItf
) : ViewModel() {

    val faqList = mutableStateListOf<FaqItem>()
    var isLoading by mutableStateOf(false)
    var errorMessage by mutableStateOf("")
    /** Index of the open question; -1 when all are closed. */
    var expandedIndex by mutableStateOf(-1)

    private val loadOnce = RunOnce()

    fun loadFaq(tag: FaqTag) = loadOnce.call { retrieveFaq(tag) }

    fun retry(tag: FaqTag) = retrieveFaq(tag)

    fun onQuestionClick(index: Int) {
        // Clicking the open question closes it, and clicking another opens that one instead: with
        // 2 open, clicking 2 gives -1 and clicking 4 gives 4.
        expandedIndex = if (expandedIndex == index) -1 else index
    }

    private fun retrieveFaq(tag: FaqTag) {
        errorMessage = ""
        val stored = faqListLocalRepositoryItf.getFaqList(tag)
        // A retry while a list is already shown leaves that list in place until the new one
        // arrives.
        if (faqList.isEmpty() && stored.isNotEmpty())
            faqList.addAll(stored)
        isLoading = true
        viewModelScope.launchIO {
            try {
                val retrieved = faqListRetrieverItf.retrieveFaqList(tag)
                // An empty result is saved too, so it replaces the stored copy.
                faqListLocalRepositoryItf.saveFaqList(tag, retrieved)
                faqList.clear()
                faqList.addAll(retrieved)
                if (retrieved.isEmpty())
                    errorMessage = "Nessuna domanda disponibile"
            } catch (e: Exception) {
                LogManager.e("FaqViewModel", e)
                // A list already shown stays after a failure, and the error appears only when
                // there is nothing to show.
                if (faqList.isEmpty())
                    errorMessage = ErrorMessageUtils(e).generateConnectionErrorMessage(
                        "Non è stato possibile caricare le domande frequenti"
                    )
            }
            // Runs after a success and after a caught failure alike.
            isLoading = false
        }
    }
}
