/*
 * A four-corner rectangle that a user drags on a canvas. getVertice classifies a touch as a
 * corner, the interior, or NaN. stretch then dispatches on that result: a corner drag reshapes the
 * mask through resize, an interior drag translates it through moveRect, and NaN only scales. Each
 * result is normalized against the CanvasInfo bounds. If the normalized size fails the minor check
 * against minimunSize, the caller-supplied fallback mask is returned instead.
 */
package com.bririvia.sidaquizapp.composeutility.images

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.bririvia.sidaquizapp.codeutils.extensions.expand
import com.bririvia.sidaquizapp.codeutils.extensions.inc
import com.bririvia.sidaquizapp.codeutils.extensions.incX
import com.bririvia.sidaquizapp.codeutils.extensions.incY
import com.bririvia.sidaquizapp.codeutils.extensions.intersect
import com.bririvia.sidaquizapp.codeutils.extensions.minor
import com.bririvia.sidaquizapp.codeutils.extensions.normalize
import com.bririvia.sidaquizapp.shared.logger.LogManager

/**
 * The four corners are independent vars, but width and height read only topLeft, topRight and
 * bottomLeft, so they assume the corners still form an axis-aligned rectangle.
 */
data class RectMask(
    var topLeft: Offset = Offset.Unspecified,
    var topRight: Offset = Offset.Unspecified,
    var bottomLeft: Offset = Offset.Unspecified,
    var bottomRight: Offset = Offset.Unspecified
){
    /**
     * Derives the other three corners from topLeft by applying the incX, incY and inc extensions
     * with the size's width and height.
     */
    constructor(topLeft: Offset, size: Size) : this(
        topLeft,
        topLeft.incX(size.width),
        topLeft.incY(size.height),
        topLeft.inc(size)
    )

    /**
     * Corners are always visited in this fixed order: top-left, top-right, bottom-left,
     * bottom-right.
     */
    fun forEach(action: (Offset) -> Unit){
        action(topLeft)
        action(topRight)
        action(bottomLeft)
        action(bottomRight)
    }

    /**
     * Builds a new mask from the mapped corners and leaves this one untouched.
     */
    private fun forEachAssign(action: (Offset) -> Offset) : RectMask{
        return RectMask(
            action(topLeft),
            action(topRight),
            action(bottomLeft),
            action(bottomRight),
        )
    }

    /**
     * Short-circuits, so corners after the first match are not evaluated.
     */
    private fun any(action: (Offset) -> Boolean) : Boolean {
        return action(topLeft) || action(topRight) || action(bottomLeft) || action(bottomRight)
    }

    private fun all(action: (Offset) -> Boolean) : Boolean {
        return action(topLeft) && action(topRight) && action(bottomLeft) && action(bottomRight)
    }

    /**
     * Becomes zero or negative if the bottom corner is at or above the top one. For example,
     * topLeft.y 20 and bottomLeft.y 70 give 50.
     */
    val height get() = bottomLeft.y - topLeft.y
    val width get() = topRight.x - topLeft.x
    val size get() =  Size(width, height)

    /**
     * resize receives the distance from the current corner to the touch, not the absolute touch
     * position.
     */
    private fun stretchTopLeft(position: Offset) =
        resize(position - topLeft, Directions.TopLeft)

    private fun stretchTopRight(position: Offset) =
        resize(
            position - topRight,
            Directions.TopRight
        )

    private fun stretchBottomLeft(position: Offset) =
        resize(
            position - bottomLeft,
            Directions.BottomLeft
        )

    private fun stretchBottomRight(position: Offset) =
        resize(
            position - bottomRight,
            Directions.BottomRight
        )

    /**
     * position is read only for corner drags, dragAmount only for InsideRect, and scale only for
     * NaN and InsideRect. Passing this as the fallback means an undersized result keeps the
     * current mask.
     */
    fun stretch(
        vertice: Vertices, position: Offset, dragAmount: Offset, scale: Float, bounds: CanvasInfo
    ) = when (vertice){
        Vertices.NaN -> scale(scale, bounds, this)
        Vertices.TopLeft -> stretchTopLeft(position).normalizeMinimun(bounds, this)
        Vertices.TopRight -> stretchTopRight(position).normalizeMinimun(bounds, this)
        Vertices.BottomLeft -> stretchBottomLeft(position).normalizeMinimun(bounds, this)
        Vertices.BottomRight -> stretchBottomRight(position).normalizeMinimun(bounds, this)
        Vertices.InsideRect -> moveRect(dragAmount, bounds, scale, this)
    }

    /**
     * Each axis is checked on its own, so hitting a side border cancels only that axis. For
     * example, dragAmount (5,-3) with stopX true moves by (0,-3), and the mask slides along the
     * border.
     */
    private fun moveRect(dragAmount: Offset, bounds: CanvasInfo, scale: Float, elseRectMask: RectMask): RectMask {
        val stopX = outBounds(bounds.padding.x, bounds.maxSize.width, (topLeft + dragAmount).x) ||
                outBounds(bounds.padding.x, bounds.maxSize.width, (topRight + dragAmount).x)

        val stopY = outBounds(bounds.padding.y, bounds.maxSize.height, (topLeft + dragAmount).y) ||
                outBounds(bounds.padding.y, bounds.maxSize.height, (bottomLeft + dragAmount).y)

        val delta = Offset(if(stopX) 0f else dragAmount.x, if(stopY) 0f else dragAmount.y)

        return forEachAssign { it + delta }.scale(scale, bounds, elseRectMask)
    }

    /**
     * Corners are tested in a fixed order with a 50f tolerance, so when two corners lie close
     * together, the earlier one wins.
     */
    fun getVertice(position: Offset) : Vertices {
        var vertice = when{
            topLeft.intersect(position, 50f) -> Vertices.TopLeft
            topRight.intersect(position, 50f) -> Vertices.TopRight
            bottomLeft.intersect(position, 50f) -> Vertices.BottomLeft
            bottomRight.intersect(position, 50f) -> Vertices.BottomRight
            else -> { Vertices.NaN }
        }
        // Only a touch that matched no corner is tested for containment, and it becomes InsideRect
        // or stays NaN.
        if(vertice == Vertices.NaN){ if(contains(position)){ vertice = Vertices.InsideRect } }
        LogManager.d("getVertice", vertice.name)
        return vertice
    }

    /**
     * Only topLeft is checked.
     */
    fun isUnspecified() = topLeft == Offset.Unspecified

    /**
     * Size.isEmpty is true when width or height is zero or negative, so a collapsed or flipped
     * mask is invalid.
     */
    fun isValid () = !isUnspecified() && !size.isEmpty()

    /**
     * Each corner is tested against the two sides it bounds, and the edges count as inside.
     */
    operator fun contains(position: Offset) = (
            position.x >= topLeft.x && position.y >= topLeft.y &&
                    position.x <= topRight.x && position.y >= topRight.y &&
                    position.x >= bottomLeft.x && position.y <= bottomLeft.y &&
                    position.x <= bottomRight.x && position.y <= bottomRight.y
            )

    /**
     * Every corner passes expand its own role together with the dragged direction and delta, so
     * each corner decides separately how far it moves.
     */
    private fun resize(
        offset: Offset, direction: Directions
    ) = RectMask(
        topLeft.expand(Directions.TopLeft, direction, offset),
        topRight.expand(Directions.TopRight, direction, offset),
        bottomLeft.expand(Directions.BottomLeft, direction, offset),
        bottomRight.expand(Directions.BottomRight, direction, offset),
    )

    // Pushes each corner away from the origin side it faces: divide toward the top/left, multiply toward the bottom/right
    fun scale(
        factor: Float
    ) = RectMask(
        Offset(topLeft.x / factor, topLeft.y / factor),
        Offset(topRight.x * factor, topRight.y / factor),
        Offset(bottomLeft.x / factor, bottomLeft.y * factor),
        Offset(bottomRight.x * factor, bottomRight.y * factor),
    )

    /**
     * The fallback replaces the whole result; nothing is clamped toward it.
     */
    fun scale(
        factor: Float, bounds: CanvasInfo, elseRectMask: RectMask
    ) = scale(factor).normalizeMinimun(bounds, elseRectMask)

    private fun normalize(bounds: CanvasInfo) : RectMask{
        return copy(
            topLeft = topLeft.normalize(bounds),
            topRight = topRight.normalize(bounds),
            bottomLeft = bottomLeft.normalize(bounds),
            bottomRight = bottomRight.normalize(bounds)
        )
    }

    /**
     * The bounds are applied first, so the minimum-size check sees the bounded size.
     */
    private fun normalizeMinimun(bounds: CanvasInfo, elseRectMask: RectMask) : RectMask{
        val mask = normalize(bounds)
        return if(mask.size.minor(minimunSize)) elseRectMask else mask
    }

    /**
     * Both ends sit at the fraction indexLine/totalLine of the width. For example, width 200,
     * index 1 and total 4 give topLeft.x + 50. A totalLine of 0 yields an infinite or NaN x.
     */
    fun getVerticalLineOffset(indexLine: Int, totalLine: Int) = LineOffset(
        Offset(topLeft.x + (width*(indexLine.toFloat()/totalLine)), topLeft.y),
        Offset(topLeft.x + (width*(indexLine.toFloat()/totalLine)), bottomLeft.y),
    )

    /**
     * Same fraction as the vertical version, but taken down the height and spanning topLeft.x to
     * topRight.x.
     */
    fun getHorizontalLineOffset(indexLine: Int, totalLine: Int) = LineOffset(
        Offset(topLeft.x, topLeft.y + (height*(indexLine.toFloat()/totalLine))),
        Offset(topRight.x, topLeft.y + (height*(indexLine.toFloat()/totalLine))),
    )

    companion object{
        // The 100×100 floor that normalizeMinimun enforces.
        private val minimunSize = Size(100f, 100f)
    }

}
