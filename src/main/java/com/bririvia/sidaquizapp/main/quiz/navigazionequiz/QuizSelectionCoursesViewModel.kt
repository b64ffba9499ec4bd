/*
 * Builds the course list for one book on a background coroutine and turns each course into an
 * entry with an icon, a name and a tap action. loadCourses first asks BookInfo to reload the
 * shared BookCache if it is empty, then reads the cache and publishes the result in the observable
 * courseList state. Tapping an entry opens the error-review screen when bookId is the review book,
 * and the book quiz selection screen otherwise.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.navigation.ScreenQuiz
import com.bririvia.sidaquizapp.quizappmodelclass.EBookItem
import com.bririvia.sidaquizapp.quizappmodelclass.EKid
import com.bririvia.sidaquizapp.shared.BookCache
import com.bririvia.sidaquizapp.shared.BookInfo
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuizSelectionCoursesViewModel(val bookId: Int,val kid:Int) : ViewModelNavigation() {

    var courseList: CourseQuizDataList by mutableStateOf(CourseQuizDataList())

    fun loadCourses(isDarkMode:Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // For the review book the courses are read from the topic book's entry, while bookId
            // itself is kept so navigateTo can still tell the two apart.
            val idBook:Int = if(bookId == EBookItem.RIPASSO.value) EBookItem.ARGOMENTO.value else bookId
            BookInfo().invalideAndReloadBooksIfEmpty()

            val size = BookCache.bookList.size
            val lista = CourseQuizDataList()
            // An empty cache or an id past the end leaves the list empty instead of throwing.
            if (size > 0 && idBook < size) {
                BookCache.bookList[idBook].corso.forEach {
                    lista.courses.add(
                        CourseQuizData(
                            getIconaCorso(it.idc,kid, isDarkMode),
                            it.name ?: "",
                            { navigateTo(it.idc, it.name ?: "") })
                    )
                }
            }
            courseList = lista
        }
    }

    private fun navigateTo(idCorso: Int, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (bookId == EBookItem.RIPASSO.value) {
                navigateTo(ScreenQuiz.RipassoErrori.route, idCorso.toString())
            }else{
                // The title is URL-encoded because it is passed as a route argument, so "Diritto
                // penale" becomes "Diritto+penale".
                navigateTo(ScreenQuiz.BookQuizSelection.route, listOf(bookId.toString(), idCorso.toString(),encodedTitle(name)))
            }
        }
    }

    private fun encodedTitle(name: String): String {
        return try {
            URLEncoder.encode(name, StandardCharsets.UTF_8.toString())
        }catch (e:Exception){
            LogManager.e("navigateTo",e)
            ""
        }
    }

    private fun getIconaCorso(idc: Int, kid: Int, isDarkMode: Boolean) =
        (if (isDarkMode) R.drawable.ic_quiz_bianco else R.drawable.ic_quiz)
            .let { ic ->
                if (kid == EKid.SUP.value || kid == EKid.REVSUP.value) {
                    // Only SUP and REVSUP kids get course-specific icons, for ids 0 to 6: idc 3
                    // gives sup3, while idc 7 falls back to the light or dark quiz icon.
                    when (idc) {
                        0 -> R.drawable.sup0
                        1 -> R.drawable.sup1
                        2 -> R.drawable.sup2
                        3 -> R.drawable.sup3
                        4 -> R.drawable.sup4
                        5 -> R.drawable.sup5
                        6 -> R.drawable.sup6
                        else -> ic
                    }
                } else {
                    ic
                }
            }
}
