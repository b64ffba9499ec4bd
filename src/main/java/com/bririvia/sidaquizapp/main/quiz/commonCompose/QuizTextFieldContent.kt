/*
 * Wraps the caller's getter and setter pairs as MutableState objects, so that
 * QuizTextFieldBoxContent can read and write the font size and the reduced flag as if it owned
 * them. The builder returns a function of the box scope, and that function is applied right away
 * to this BoxWithConstraintsScope.
 */
package com.bririvia.sidaquizapp.main.quiz.commonCompose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The quiz text inside its measuring box, drawn by QuizTextFieldBoxContent: the font shrinks one
 * step per layout pass while the text overflows the box, down to minimumFontSize; a scrollable
 * text longer than three lines is marked reduced and gets the fade at its edge; tapping a marked
 * word opens its dictionary entry. The font size and the reduced flag are held by the caller and
 * reach the box content through the getters and setters given here.
 */
@Composable
fun BoxWithConstraintsScope.QuizTextFieldContent(
    scrollState: ScrollState,
    color: Color,
    testoQuiz: AnnotatedString,
    createAndShowDictionaryPopUp: (AnnotatedString.Range<String>) -> Unit,
    fontSize: () -> TextUnit,
    onFontSizeChange: (TextUnit) -> Unit,
    isReduced: () -> Boolean,
    onIsReducedChange: (Boolean) -> Unit,
    minimumFontSize: TextUnit = 12.sp
) {
    // The builder's result is applied to this, so the content is drawn inside the constraints that
    // the enclosing box measured.
    QuizTextFieldBoxContent(
        scrollState = scrollState,
        fontResize = CallerState(fontSize, onFontSizeChange),
        showTextFade = CallerState(isReduced, onIsReducedChange),
        textColor = color,
        testoQuiz = testoQuiz,
        minimumFontSize = minimumFontSize,
        createAndShowDictionaryPopUp = createAndShowDictionaryPopUp
    )(this)
}

/** A value the caller keeps in its own state, read and written through its getter and setter. */
private class CallerState<T>(
    private val get: () -> T,
    private val set: (T) -> Unit
) : MutableState<T> {
    /**
     * No value is stored here. Each read calls the getter again and each write goes to the setter,
     * so a caller that ignores a set will return the old value on the next read.
     */
    override var value: T
        get() = get()
        set(value) = set(value)

    /**
     * Destructuring gives the current value and the bare setter, so writing through component2
     * bypasses value and goes straight to the caller.
     */
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = set
}
