/*
 * Reports indicator positions to a callback.
 */
package com.bririvia.sidaquizapp.main.quiz.progressIndicator

class FirePosition(
    val dragPages: (IndexInfo) -> Unit
) {
    /**
     * Ignores oldPosition; forwards index and inSwipe, then returns the same position.
     */
    fun send(oldPosition: PositionIndicator, position: PositionIndicator): PositionIndicator {
        dragPages(IndexInfo(position.index, position.inSwipe))

        return position
    }
}
