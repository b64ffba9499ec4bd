/*
 * IconSettings groups the icon options that a text field receives: the image, its position, an
 * enabled flag and an optional action.
 */
package com.bririvia.sidaquizapp.login.textfields

import androidx.compose.ui.graphics.vector.ImageVector

data class IconSettings(
    val imageVector: ImageVector,
    val iconType: IconTextFieldType = IconTextFieldType.Leading,
    val enabled: Boolean = false,
    val action: (() -> Unit)? = null
) {
    constructor(imageVector: ImageVector) : this(imageVector, IconTextFieldType.Leading, false, null)
}
