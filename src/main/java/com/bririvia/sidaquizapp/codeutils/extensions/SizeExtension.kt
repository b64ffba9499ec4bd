/*
 * Size checks where one side alone settles the answer.
 */
package com.bririvia.sidaquizapp.codeutils.extensions

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

fun IntSize.isEmpty(): Boolean = width <= 0 || height <= 0
/**
 * Either side being smaller is enough; e.g. 10x50 is minor than 20x20.
 */
fun Size.minor(size: Size): Boolean = width < size.width || height < size.height
