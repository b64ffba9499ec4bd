package com.bririvia.sidaquizapp.main.quiz.utils

import androidx.compose.foundation.pager.PagerState

/**
 * Page indices of pagerState are quiz indices, from 0 to quizCount - 1.
 */
class PagerStateQuizNavigator(
    val quizCount: Int,
    var pagerState: PagerState,
    val indexQuizManagerItf: IndexQuizManagerItf

) : QuizNavigatorItf {
    /**
     * Navigate to previous given quiz in schedaStandardMinisteriale if exists
     */
    override suspend fun previousQuiz() {
        // A null index means there is no previous quiz, so the pager stays where it is.
        indexQuizManagerItf.previousIndex(pagerState.currentPage)?.let {
            pagerState.animateScrollToPage(
                page = it,
                pageOffsetFraction = 0f
            )
        }
    }

    /**
     * Navigate to next given quiz in schedaStandardMinisteriale if exists
     */
    override suspend fun nextQuiz() {
        // A null index means there is no next quiz, so the pager stays where it is.
        indexQuizManagerItf.nextIndex(pagerState.currentPage)?.let {
            pagerState.animateScrollToPage(
                page = it,
                pageOffsetFraction = 0f
            )
        }
    }

    /**
     * Navigate to previous quiz without reply if exists
     * otherwise to the previous one
     */
    override suspend fun previousWithoutReplyIndex() {
        // Always scrolls, even when the returned index equals the current page.
        val goToThisIndex = indexQuizManagerItf.previousWithoutReplyOrPreviousIndex(pagerState.currentPage)
        pagerState.animateScrollToPage(
            page = goToThisIndex,
            pageOffsetFraction = 0f
        )
    }

    /**
     * Navigate to next quiz without reply if exists
     * otherwise to the next one
     */
    override suspend fun nextWithoutReplyIndex() {
        val goToThisIndex = indexQuizManagerItf.nextWithoutReplyOrNextIndex(pagerState.currentPage)
        pagerState.animateScrollToPage(
            page = goToThisIndex,
            pageOffsetFraction = 0f
        )
    }

    /**
     * Navigate to the quizIndex page if it is not the current one
     */
    override suspend fun goToQuiz(index: Int) {
        // Skips the animation when the target is already shown.
        if (index != pagerState.currentPage)
            pagerState.animateScrollToPage(
                page = index,
                pageOffsetFraction = 0f
            )
    }

    /**
     * Navigate to the first quiz without reply or to the first quiz;
     * returns null if it is already the current one
     */
    override suspend fun goToFirstWithoutReplyQuiz(): Int?
    {
        // The last valid index is passed, e.g. quizCount 40 gives 39.
        val targetIndex = indexQuizManagerItf.goToOrFirstWithoutReplyQuizOrFirstQuiz(quizCount-1)
        // Returning null tells the caller no scroll happened.
        if( targetIndex == getCurrentIndex() ) return null
        pagerState.animateScrollToPage(targetIndex)
        return targetIndex
    }

    /**
     * Reflects the page settled by the pager, not a target still being animated to.
     */
    override suspend fun getCurrentIndex(): Int = pagerState.currentPage

}
