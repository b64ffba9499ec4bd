/*
 * Offset arithmetic for canvas drawing: shifting points, a proximity test, bounding by canvas area
 * and direction-scaled expansion.
 */
package com.bririvia.sidaquizapp.codeutils.extensions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.bririvia.sidaquizapp.composeutility.images.CanvasInfo
import com.bririvia.sidaquizapp.composeutility.images.Directions
import com.bririvia.sidaquizapp.composeutility.images.minMax
import kotlin.math.abs

fun Offset.incY(posY: Float): Offset = Offset(x, y + posY)
fun Offset.incX(posX: Float): Offset = Offset(x + posX, y)
fun Offset.inc(size: Size): Offset = Offset(x + size.width, y + size.height)
/**
 * True when both axis distances are within intorno, so the area tested is a square, not a circle;
 * e.g. (0,0) and (3,3) intersect with intorno 3.
 */
fun Offset.intersect(other: Offset, intorno: Float): Boolean {
    val l = Offset(abs(this.x - other.x), abs(this.y - other.y))
    return (l.x <= intorno && l.y <= intorno)
}

/**
 * Each axis is bounded separately, with the canvas padding as its lower argument and the max size
 * as its upper one.
 */
fun Offset.normalize(size: CanvasInfo): Offset {
    var maxX = minMax(size.padding.x, size.maxSize.width, this.x)
    var maxY = minMax(size.padding.y, size.maxSize.height, this.y)
    return Offset(maxX, maxY)
}

/**
 * Each axis of offset is multiplied by both directions' vector components on that axis, so a zero
 * component in either direction leaves that axis unchanged.
 */
fun Offset.expand(thisDirection: Directions, offsetDirection: Directions, offset: Offset) : Offset {
    return Offset(
        this.x + (offset.x * (thisDirection.vector.x * offsetDirection.vector.x)),
        this.y + (offset.y * (thisDirection.vector.y * offsetDirection.vector.y))
    )
}
