/*
 * Shows a crop screen for an image loaded by a Hilt view model. The bottom bar can cancel by
 * popping the back stack, rotate the image or save it. After loading finishes and a bitmap exists,
 * the layout first measures a canvas so CropperUtil can size the image. It then draws the scaled
 * bitmap under a dimmed overlay with a clear crop rectangle. Touch gestures pick a vertex of the
 * RectMask on first down and keep replacing the mask through stretch until every pointer lifts,
 * while a shared press flag shows a grid during the drag.
 */
package com.bririvia.sidaquizapp.composeutility.images

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Rotate90DegreesCcw
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.codeutils.UriParser
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.main.mainactivity.view.BackPressHandler
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun ImageCropper(navHostController: NavHostController, uriParser: UriParser) {

    // Read during composition so the tints of all three bar controls follow the system theme.
    val isDarkMode = isSystemInDarkTheme()

    val viewModel: ImageCropperViewModel = hiltViewModel()
    NavigationScreenEvent(
        viewModel,
        navHostController,
    )
    BackPressHandler {
        // back press is ignored on this screen
    }

    // The Unit key runs the load once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadFromUri(uriParser)
    }
    Scaffold (
        bottomBar = {
            BottomAppBar(
                backgroundColor = MaterialTheme.colors.background
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextButton(
                        onClick = { navHostController.popBackStack() },
                    ) {
                        Text(
                            "Annulla",
                            color = if (isDarkMode) testoDark else bluePrincipale,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif,
                        )
                    }
                    // Rotation happens in the view model; this button only makes the call.
                    IconButton(
                        onClick = { viewModel.rotateBitmap() }
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Rotate90DegreesCcw ,
                            contentDescription = "rotate",
                            tint = if (isDarkMode) testoDark else bluePrincipale,
                        )
                    }
                    TextButton(
                        onClick = { viewModel.saveEditedImage() }
                    ) {
                        Text(
                            "Salva",
                            color = if (isDarkMode) testoDark else bluePrincipale,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif,
                        )
                    }
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The crop layout appears only after loading has finished and a bitmap is present, so
            // the !! below cannot meet a null here.
            if (viewModel.load == false && viewModel.imageBitmapProfilePic != null) {
                TransparentCamLayout(
                    viewModel.imageBitmapProfilePic!!,
                    viewModel.cropperUtil
                )
            }
        }
    }
}

@RequiresApi(Build.VERSION_CODES.O)
@Composable
private fun TransparentCamLayout(bitmap: ImageBitmap, util: CropperUtil) {
    // With the range 1..<3, i takes the values 1 and 2, so two vertical and two horizontal grid
    // lines are drawn while pressed.
    val minLenght = 3
    // Shared by the gesture handler, which writes it, and the draw block, which reads it. Because
    // it is Compose state read while drawing, toggling it redraws the canvas to show or hide the
    // grid.
    var press by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two phases: an empty imageSize means CropperUtil has not yet been sized against the
        // available space.
        if (util.canvasInfo.imageSize.isEmpty()) {
            Canvas(
                modifier = Modifier.fillMaxSize(.85f)
            ) {
                // Skips a draw pass with zero size. resize gets the canvas size at 85% of the
                // space, plus 16 dp converted to pixels.
                if (size.isEmpty().not())
                    util.resize(bitmap, size, 16.dp.toPx())
            }
        } else {
            // The canvas is sized from CropperUtil so that touch and draw coordinates match the
            // values stored in canvasInfo.
            Canvas(
                modifier = Modifier
                    .size(util.getDpSize())
                        .pointerInput(Unit) {
                            awaitEachGesture {
                                val down = awaitFirstDown()
                                LogManager.d("awaitFirstDown", util.canvasInfo.canvasSize.toString())
                                // The vertex is chosen once, at first down, so the whole drag
                                // keeps stretching that same vertex wherever the fingers move.
                                val positionTouched = util.rectMask.getVertice(down.position)
                                press = true
                                do {
                                    val event = awaitPointerEvent()
                                    val eventSize = event.calculateZoom()
                                    val pan = event.calculatePan()
                                    val centroid = event.calculateCentroid()
                                    // calculateCentroid returns Unspecified when no pointer is
                                    // pressed, so the final lift event leaves the mask unchanged.
                                    if (centroid != Offset.Unspecified) {
                                        util.rectMask = util.rectMask.stretch(
                                            positionTouched, centroid, pan, eventSize, util.canvasInfo
                                        )
                                    }
                                    LogManager.d("draw event", "event.type: ${event.type}, size: $eventSize, centroid: ${centroid}, pan: $pan")
                                    // Consuming every change keeps parent gesture handlers from
                                    // also acting on these touches.
                                    event.changes.forEach {
                                        it.consume()
                                    }
                                } while (event.changes.any { it.pressed })
                                press = false
                            }
                        }
            ) {
                // The scaled bitmap is cached in CropperUtil: it is built on the first draw with a
                // non-empty bitmap and reused on later draws.
                if ((util.bitmapCanvas == null) &&
                    (bitmap.height > 0) &&
                    (bitmap.width > 0))
                    util.bitmapCanvas = util.createScaledBitmap(bitmap)

                // The first mask covers the whole scaled image, starting at the padding offset
                // where the image is drawn.
                if(util.rectMask.isUnspecified()) {
                    util.rectMask = RectMask(
                        topLeft = util.canvasInfo.padding,
                        size = util.canvasInfo.imageSize
                    )
                }

                // The image is drawn at the same padding origin as the initial mask, so the mask
                // coordinates line up with image pixels.
                drawImage(
                    image = util.bitmapCanvas!!.asImageBitmap(),
                    topLeft = util.canvasInfo.padding
                )
                // The dim overlay and its cut-out are drawn in their own layer, so the clearing
                // blend cannot touch the image underneath.
                drawWithLayer(this) {
                    val ballPathRadius = 6.dp.toPx()
                    val straightLineStrokeWidth = 1.dp.toPx()
                    val gridColor = Color.LightGray
                    // A black fill with alpha 0x99 (153 of 255, about 60%) dims the entire canvas.
                    drawRect(
                        color = Color(0x99000000)
                    )
                        // With SrcIn, the result is the source scaled by the destination alpha.
                        // The source here is transparent, so the mask area of the layer becomes
                        // fully clear and the image shows there undimmed.
                        drawRect(
                            color = Color.Transparent,
                            topLeft = util.rectMask.topLeft,
                            size = util.rectMask.size,
                            blendMode = BlendMode.SrcIn,
                        )
                        // The stroke outlines the crop area, so its border stays visible even when
                        // the grid is hidden.
                        drawRect(
                            color = gridColor,
                            topLeft = util.rectMask.topLeft,
                            size = util.rectMask.size,
                            style = Stroke(straightLineStrokeWidth)
                        )
                    if (press) {
                        for (i in 1..<minLenght) {
                            drawLine(
                                color = gridColor,
                                verticalLineOffset = util.rectMask.getVerticalLineOffset(i, minLenght),
                                strokeWidth = straightLineStrokeWidth
                            )
                            drawLine(
                                color = gridColor,
                                verticalLineOffset = util.rectMask.getHorizontalLineOffset(i, minLenght),
                                strokeWidth = straightLineStrokeWidth
                            )
                        }
                    }
                    // A small circle is drawn as a handle at each offset the mask yields.
                    util.rectMask.forEach { offset ->
                        drawCircle(
                            color = gridColor,
                            radius = ballPathRadius,
                            center = offset
                        )
                    }
                }
            }
        }
    }
}

/**
 * Forwards the start and end of a LineOffset to the standard DrawScope.drawLine. The grid uses it
 * for both vertical and horizontal lines.
 */
fun DrawScope.drawLine(color: Color, verticalLineOffset: LineOffset, strokeWidth: Float){
    drawLine(
        color = color,
        start = verticalLineOffset.start,
        end = verticalLineOffset.end,
        strokeWidth = strokeWidth
    )
}

private fun drawWithLayer(drawScope: DrawScope, block: DrawScope.() -> Unit) {
    with(drawScope) {
        with(drawContext.canvas.nativeCanvas) {
            // Passing null bounds makes the offscreen layer cover the whole canvas. Without this
            // layer, the SrcIn rectangle would also clear the image pixels, leaving the black
            // background inside the mask.
            val checkPoint = saveLayer(null, null)
            block()
            // Composites the layer, with its dimmed area and clear hole, back over the image.
            restoreToCount(checkPoint)
        }
    }
}

/**
 * Clamps value into the range. For example, minMax(0f, 10f, 12f) gives 10f and minMax(0f, 10f,
 * -3f) gives 0f. The max check comes first, so when min > max, any value above max returns max.
 */
fun minMax(min: Float, max: Float, value: Float): Float {
    return when {
        value > max -> max
        value < min -> min
        else -> value
    }
}

/**
 * The comparisons are strict, so values equal to min or max count as inside: outBounds(0f, 10f,
 * 10f) is false.
 */
fun outBounds(min: Float, max: Float, value: Float): Boolean {
    return  value > max || value < min
}
