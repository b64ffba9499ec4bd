/*
 * Names the part of a RectMask a touch hit, or NaN for none.
 */
package com.bririvia.sidaquizapp.composeutility.images

enum class Vertices{
    NaN,
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
    InsideRect
}
