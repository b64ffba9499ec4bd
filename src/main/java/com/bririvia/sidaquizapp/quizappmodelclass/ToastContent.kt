/*
 * Mutable toast state: text, optional Compose icon and a visibility flag.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import androidx.compose.ui.graphics.vector.ImageVector

data class ToastContent(
    var title: String = "",
    var icon: ImageVector? = null,
    var show: Boolean = false
)
