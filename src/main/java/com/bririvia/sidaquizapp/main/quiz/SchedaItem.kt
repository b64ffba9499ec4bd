/*
 * Draws one quiz-sheet tile: a name label, a clickable card with a checklist icon, corner badges,
 * and an optional attempts bar below it. Every colour and badge is chosen from the fields of
 * SchedaItemData: fatta, idoneo, abilitata, errori and tentativi. SchedaItem lays out the tile
 * and, when tentativi is present, passes that range to AttendsSheet. AttendsSheet converts its dp
 * sizes to pixels and hands them to drawSegments, which draws one rounded cell per attempt on a
 * Canvas in either layout direction. PreviewSchedaItem shows a completed, failed and enabled sheet
 * with two errors.
 */
package com.bririvia.sidaquizapp.main.quiz

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.badge.CircleNumber
import com.bririvia.sidaquizapp.composeutility.badge.WarningCircle
import com.bririvia.sidaquizapp.main.quiz.utils.StatoScheda
import com.bririvia.sidaquizapp.main.quiz.viewmodel.SchedaItemData
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import com.bririvia.sidaquizapp.ui.theme.schedaDaCompilare
import com.bririvia.sidaquizapp.ui.theme.sfondoPagina
import com.bririvia.sidaquizapp.ui.theme.testoDark
import com.bririvia.sidaquizapp.ui.theme.TestoDisattivato
import com.bririvia.sidaquizapp.ui.theme.testoDisattivatoDark

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SchedaItem(
    darkMode: Boolean,
    schedaItemData: SchedaItemData
) {
    // The tile is fixed at 45 by 67 dp. The lock and badge offsets below are computed from these
    // values, so changing them moves those overlays too.
    val width = 45.dp
    val height = 67.dp
    val dimensions = ComponentInfo(
        width = width,
        height = height,
        darkMode
    )

    val padding = 8.dp
    // The shared edge length in dp of the lock icon, the error badge and the warning badge.
    val size = 14.dp

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(padding)
    ) {
        Text(
            text = schedaItemData.nome,
            color = if (dimensions.isDarkMode) testoDisattivatoDark else TestoDisattivato,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Box(
            modifier = Modifier
                .width(dimensions.width)
                .height(dimensions.height)
        ) {
            // The tint used for the icon, the border and the badge outline. A sheet that is not
            // done gets schedaDaCompilare. A done sheet gets corretto at 60% alpha when idoneo is
            // 1, and sbagliato for any other idoneo value.
            val activeColor =
                if (schedaItemData.fatta != StatoScheda.Fatta.value) schedaDaCompilare
                else {
                    if (schedaItemData.idoneo == 1) {
                        corretto.copy(alpha = 0.6f)
                    } else {
                        sbagliato.copy(alpha = 0.6f)
                    }
                }

            // The card fill is paler than activeColor, at 40% alpha. An unfinished sheet uses the
            // page or component background, depending on dark mode.
            val cardColor = when {
                schedaItemData.isNotFatta() -> {
                    if (dimensions.isDarkMode) componentiBg else sfondoPagina
                }

                else -> {
                    if (schedaItemData.idoneo == 1) corretto.copy(alpha = 0.4f)
                    else sbagliato.copy(alpha = 0.4f)
                }
            }

            // The card is disabled when abilitata is 0. A click logs the event and then runs
            // startAction.
            Card(
                    onClick = {
                        LogManager.d("SchedaItem", "start")
                        schedaItemData.startAction.invoke()
                    },
                    modifier = Modifier
                        .fillMaxSize(),
                enabled = schedaItemData.abilitata != 0,
                shape = RoundedCornerShape(padding),
                backgroundColor = cardColor,
                border = when {
                    // Only unfinished sheets get a 1.5 dp outline. Finished ones are shown by
                    // their fill alone.
                    schedaItemData.isNotFatta() -> BorderStroke(
                        1.5f.dp,
                        activeColor
                    )

                    else -> null
                },
                elevation = 0.dp
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.checklist_sheet),
                    contentDescription = "checklist",
                    modifier = Modifier
                        .width(dimensions.getScaleWidth(0.8f))
                        .padding(7.dp),
                    tint = activeColor
                )
            }

            when {
                // Puts the lock in the bottom-right corner. With the 45 by 67 dp box and a 14 dp
                // icon, the offset is x = 45 − 11.2 = 33.8 dp and y = 53 dp, so the icon reaches
                // 2.8 dp past the right edge.
                schedaItemData.abilitata == 0 -> {
                    Image(
                        painter = painterResource(id = R.drawable.ic_locked),
                        contentDescription = "bloccata",
                        modifier = Modifier
                            .size(size)
                            .offset(
                                x = dimensions.width - (size) * 0.8f,
                                y = dimensions.height - (size)
                            )
                    )
                }
            }

            //completata o interrotta
            when {
                (schedaItemData.fatta == StatoScheda.Fatta.value && schedaItemData.errori >= 0) -> {
                    // Two-digit error counts (10 and up) drop to 8 sp so they fit inside the 14 dp
                    // circle.
                    val fontSize = if (schedaItemData.errori > 9) 8.sp else 10.sp

                    // Placed top-right, inset 1 dp: with these sizes, x = 45 − 14 − 1 = 30 dp and
                    // y = 1 dp.
                    CircleNumber(
                        count = schedaItemData.errori,
                        size = size,
                        textSize = fontSize,
                        backgroundColor = MaterialTheme.colors.background,
                        borderColor = activeColor,
                        textColor = if (dimensions.isDarkMode) testoDark else Color.Black,
                        offset = DpOffset(
                            x = dimensions.width - (size) - 1.dp,
                            y = 1.dp
                        )
                    )
                }

                // This branch is reached only when the first branch does not match. A sheet that
                // is interrupted rather than done shows a warning mark in the same spot as the
                // error count.
                schedaItemData.fatta == StatoScheda.Interrotta.value -> {
                    WarningCircle(
                        size = size,
                        modifier = Modifier
                            .offset(
                                x = dimensions.width - (size) - 1.dp,
                                y = 1.dp
                            )
                    )
                }
            }
        }
        // The attempts bar and the 4 dp spacer above it appear only when tentativi is non-null.
        if (schedaItemData.tentativi != null) {
            Spacer(Modifier.height(4.dp))
            AttendsSheet(
                progress = schedaItemData.tentativi!!,
                modifier = Modifier
                    .width(dimensions.getScaleWidth(0.95f))
                    .height(5.dp),
                segmentHeight = 4.dp,
                horizontalPadding = 0.dp,
                gap = 2.dp,
                color =
                if (darkMode) testoDark else Color(0xFF3D3D3D)
            )
        }
    }
}

@Composable
fun AttendsSheet(
    modifier: Modifier = Modifier,
    segmentHeight: Dp = 7.dp,
    progress: IntRange,
    color: Color,
    gap: Dp = 2.dp,
    horizontalPadding: Dp,
) {
    // Converts dp to pixels with the current density, because drawSegments works in DrawScope
    // pixel units.
    val convertedSegmentHeight = LocalDensity.current.run { segmentHeight.toPx() }
    val convertedGap = LocalDensity.current.run { gap.toPx() }

    // The horizontal padding narrows the canvas. As a result, size.width inside drawSegments is
    // the width left after that padding.
    Canvas(
        modifier = modifier
            .height(segmentHeight)
            .focusable()
            .padding(horizontal = horizontalPadding)
    ) {
        drawSegments(convertedSegmentHeight, progress, color, convertedGap)
    }
}

// Draws progress.last segments; those before progress.first are filled, the rest outlined.
private fun DrawScope.drawSegments(
    segmentHeight: Float,
    progress: IntRange,
    color: Color,
    segmentGap: Float
) {
    // progress.last sets how many cells are drawn. If it is zero or negative, repeat draws
    // nothing.
    val max = progress.last
    val canvasWidth = size.width
    // The width is split into max cells with max − 1 gaps between them. For example, a width of
    // 100 px with max 5 and a gap of 2 gives (100 − 8) / 5 = 18.4 px per cell.
    val width = ((canvasWidth - (max - 1) * segmentGap) / max)
    val loaderWidth = max * width
    val leftAnchor = if (layoutDirection == LayoutDirection.Ltr) 0f else canvasWidth

    val lineWidth = max * segmentGap
    // Sets the clipping limit. In LTR it equals canvasWidth + gap, which is 102 in the example, so
    // the last cell (81.6 to 100) is never cut. In RTL it works out to canvasWidth − canvasWidth =
    // 0, which is the left edge.
    val end = if (layoutDirection == LayoutDirection.Ltr)
        loaderWidth + lineWidth
    else canvasWidth - (loaderWidth + (max - 1) * segmentGap)

    // Cells are counted from the start side. In LTR, cell i starts at i × (width + gap). In RTL,
    // the same offset is measured back from the right edge, so cell 0 sits rightmost.
    repeat(max) { childIndex ->
        val currentCellOffset = childIndex * (width + segmentGap)
        val cellStart: Float
        val cellEnd: Float
        if (layoutDirection == LayoutDirection.Ltr) {
            cellStart = leftAnchor + currentCellOffset
            cellEnd = (cellStart + width).coerceAtMost(end)
        } else {
            cellEnd = canvasWidth - currentCellOffset
            cellStart = (cellEnd - width).coerceAtLeast(end)
        }

        // Drops any cell that lies wholly past the limit. In the example every cell passes: LTR
        // starts are at most 81.6 ≤ 102, and RTL ends are at least 18.4 > 0.
        val withinBounds = (layoutDirection == LayoutDirection.Ltr && cellStart <= end) ||
                (layoutDirection == LayoutDirection.Rtl && cellEnd > end)

        if (withinBounds) {
            // In the example with progress.first = 2, cells 0 and 1 are filled and cells 2 to 4
            // are drawn as 2 px outlines.
            drawRoundRect(
                color = color,
                topLeft = Offset(cellStart, 0f),
                size = Size(cellEnd - cellStart, segmentHeight),
                cornerRadius = CornerRadius(6f, 6f),
                style =
                    if (childIndex < progress.first) Fill
                    else Stroke(2f)
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0)
@Composable
fun PreviewSchedaItem() {
    // Uses Fatta with idoneo 0, so the preview shows the failed colours, no lock, and a badge
    // reading 2 at 10 sp.
    val schedaItemData = SchedaItemData(
        fatta = StatoScheda.Fatta.value,
        idoneo = 0,
        abilitata = 1,
        nome = "AB 1",
        errori = 2
    )
    SidaQuizAppTheme {
        SchedaItem(
            darkMode = false,
            schedaItemData = schedaItemData
        )
    }
}
