/*
 * Draws a horizontal bar of rounded colored segments and turns taps and drags on it into a segment
 * position. The composable keeps the segment count and the last PositionIndicator in Compose
 * state. Each gesture callback maps the pointer offset through getIndex, passes the old and new
 * positions to firePosition.send, and stores what send returns as the current position. Drawing is
 * delegated to drawSegments, which splits the canvas width evenly among the colors and mirrors the
 * layout for right-to-left.
 */
package com.bririvia.sidaquizapp.main.quiz.progressIndicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.bririvia.sidaquizapp.quizappmodelclass.ProgressQuizColors
import com.bririvia.sidaquizapp.quizappmodelclass.TipoQuiz
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * Positions left of the bar set only inSwipe and leave the other fields at their defaults.
 * Positions right of the bar clamp to the last index, counts - 1. Positions inside scale linearly
 * and truncate: with 20 segments, width 400 and x 130, 20*130/400 = 6.5 gives index 6.
 */
fun getIndex(counts: Int, offset: Offset, width: Int, inSwipe: Boolean) = when {
    offset.x < 0 -> PositionIndicator(
        inSwipe = inSwipe
    )

    offset.x > width -> PositionIndicator(
        offset = offset, index = counts - 1, inSwipe = inSwipe
    )

    else -> PositionIndicator(
        offset = offset,
        index = (counts * offset.x / width).toInt(), inSwipe = inSwipe
    )
}

@Composable
fun SegmentedProgressIndicator(
    modifier: Modifier = Modifier,
    segmentHeight:Dp = 7.dp,
    colorsOfSegments: List<Color>,
    segmentGap: Dp = 2.dp,
    horizontalPadding:Dp,
    firePosition: FirePosition = FirePosition {},
) {
    // Kept in state because the pointerInput blocks are keyed on Unit and never restart, so
    // reading counts.intValue inside them sees the latest size.
    val counts = remember { mutableIntStateOf(colorsOfSegments.size) }
    val currentPosition =
        remember { mutableStateOf(PositionIndicator()) }
    // An empty list leaves the previous count in place, so gestures keep resolving against the
    // last non-empty segment count.
    if (colorsOfSegments.isNotEmpty()) counts.intValue = colorsOfSegments.size
    val density = LocalDensity.current
    val segmentGapPx = with(density) { segmentGap.toPx() }
    val segmentHeightPx = with(density) { segmentHeight.toPx() }
    // Padding comes before pointerInput and drawing, so size.width and the pointer offsets both
    // refer to the padded inner area.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(segmentHeight)
            .focusable()
            .padding(horizontal = horizontalPadding)
            .pointerInput(Unit) {
                // onDrag adds each dragAmount to the stored offset, so the position follows the
                // finger cumulatively. onDragEnd re-resolves the last stored offset with inSwipe
                // false to mark the end of the swipe.
                detectDragGestures(onDragStart = { offset ->
                    currentPosition.value = firePosition.send(
                        currentPosition.value, getIndex(
                            counts = counts.intValue,
                            offset = offset,
                            width = this.size.width,
                            inSwipe = true
                        )
                    )
                    LogManager.d("detect onDragStart", "position: ${currentPosition.value}")
                }, onDragEnd = {
                    currentPosition.value = firePosition.send(
                        currentPosition.value, getIndex(
                            counts = counts.intValue,
                            offset = currentPosition.value.offset,
                            width = this.size.width,
                            inSwipe = false
                        )
                    )
                    LogManager.d("detect onDragEnd", "position: ${currentPosition.value}")
                }, onDrag = { change, dragAmount ->
                    change.consume()
                    val oldOffset = currentPosition.value.offset
                    val newOffset = oldOffset + dragAmount
                    currentPosition.value = firePosition.send(
                        currentPosition.value, getIndex(
                            counts = counts.intValue,
                            offset = newOffset,
                            width = this.size.width,
                            inSwipe = true
                        )
                    )
                    LogManager.d("detect onDrag", "position: ${currentPosition.value}")
                }
                )
            }.pointerInput(Unit) {
                // onPress runs as soon as the pointer goes down and reports a non-swipe position
                // for the pressed point.
                detectTapGestures(
                    onPress = { offset ->
                        currentPosition.value = firePosition.send(
                            currentPosition.value, getIndex(
                                counts = counts.intValue,
                                offset = offset,
                                width = size.width,
                                inSwipe = false
                            )
                        )

                        LogManager.d("detect onPress", "position: ${currentPosition.value}")

                    },
                )
            }
    ) {
        drawSegments(
            segmentHeight = segmentHeightPx,
            colorsOfSegments = colorsOfSegments,
            segmentGap = segmentGapPx,
        )
    }
}

/**
 * Each segment gets an equal share of the width left after the gaps. Segments run from the left
 * edge in LTR and from the right edge in RTL, and each is clipped or skipped at endBound.
 */
private fun DrawScope.drawSegments(
    segmentHeight: Float,
    colorsOfSegments: List<Color>,
    segmentGap: Float,
) {
    // With an empty list the loop below has nothing to draw, even though the width division has no
    // meaningful result.
    val count = colorsOfSegments.size
    val canvasWidth = size.width

    // Example: width 400, 20 segments, gap 2 gives totalGap 38, usableWidth 362/20 = 18.1,
    // totalDrawnWidth 362.
    val totalGap = (count - 1) * segmentGap
    val usableWidth = (canvasWidth - totalGap) / count
    val totalDrawnWidth = usableWidth * count

    val isLtr = layoutDirection == LayoutDirection.Ltr

    // Segments are laid out from the leading edge and clipped at endBound
    val startBound = if (isLtr) 0f else canvasWidth
    // With the example numbers, LTR gives 362 + 40 = 402, just past the 400 edge, so the
    // right-side clamp does not trim. RTL gives 400 - (362 + 38) = 0, the left edge.
    val endBound = if (isLtr) {
        totalDrawnWidth + count * segmentGap
    } else {
        canvasWidth - (totalDrawnWidth + totalGap)
    }

    colorsOfSegments.forEachIndexed { index, color ->
        val offset = index * (usableWidth + segmentGap)
        val left: Float
        val right: Float
        if (isLtr) {
            left = startBound + offset
            right = (left + usableWidth).coerceAtMost(endBound)
        } else {
            // RTL mirrors from the right edge: index 0 spans 381.9 to 400, and index 19 spans 0 to
            // 18.1.
            right = canvasWidth - offset
            left = (right - usableWidth).coerceAtLeast(endBound)
        }

        // Segments that start beyond endBound are skipped. With the example numbers all 20
        // segments pass.
        val condition = if (isLtr) offset <= endBound else right > endBound

        if (condition) {
            // The corner radius is a fixed 6 px, so its visual size changes with screen density.
            drawRoundRect(
                color = color,
                topLeft = Offset(left, 0f),
                size = Size(right - left, segmentHeight),
                cornerRadius = CornerRadius(6f, 6f),
            )
        }
    }
}

/**
 * Renders 20 segments colored by ProgressQuizColors from TipoQuiz.Corrente entries, with 380dp *
 * 0.05 = 19dp of padding on each side.
 */
@Composable
@Preview(showBackground = true)
fun PreviewSegmentedProgress() {
    SegmentedProgressIndicator(
        modifier = Modifier.fillMaxWidth(),
        colorsOfSegments = ProgressQuizColors(MutableList(20) { TipoQuiz.Corrente }).colorList,
        horizontalPadding = 380.dp * 0.05f
    )
}
