/*
 * Lists the two layout axes, width and height, as enum constants.
 */
package com.bririvia.sidaquizapp.composeutility

enum class EDimension {
    Width, Height
}
