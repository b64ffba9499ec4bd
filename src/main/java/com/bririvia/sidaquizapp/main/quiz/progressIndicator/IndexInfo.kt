/*
 * Read-only copy of an indicator's index and swipe flag.
 */
package com.bririvia.sidaquizapp.main.quiz.progressIndicator

class IndexInfo(
    val index: Int,
    val inSwipe: Boolean
) {

}
