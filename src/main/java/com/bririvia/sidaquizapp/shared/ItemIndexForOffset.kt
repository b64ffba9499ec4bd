/*
 * Maps a drag or fling offset to a list index for the picker columns.
 */
package com.bririvia.sidaquizapp.shared

/**
 * Index of the item the column lands on after moving by offset: each halfNumbersColumnHeightPx
 * scrolled up moves one item forward, each one scrolled down one item back. The result is kept
 * inside the list, so a fling past either end stops on the first or the last item.
 */
internal fun <T> getItemIndexForOffset(
    list: List<T>,
    value: T,
    offset: Float,
    halfNumbersColumnHeightPx: Float
): Int {
    // toInt truncates toward zero: with 50 px halves, an offset of -130 gives -2.6, then -2, so
    // the index moves two items forward. A value not in the list starts from -1.
    val indexOf = list.indexOf(value) - (offset / halfNumbersColumnHeightPx).toInt()
    return maxOf(0, minOf(indexOf, list.size - 1))
}
