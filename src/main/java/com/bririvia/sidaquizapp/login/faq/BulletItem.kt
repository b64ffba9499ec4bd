/*
 * Builds the text prefix for a list item: a bullet for "ul", "level. " for "ol", otherwise empty;
 * getLenght returns that prefix's character count.
 */
package com.bririvia.sidaquizapp.login.faq

data class BulletItem(
    val tagParent: String,
    var level: Int
) {
    fun getBulletPoint(): String =
        when (tagParent) {
            "ul" -> "\u2022 "
            "ol" -> {
                "$level. "
            }

            else -> ""
        }

    /**
     * Mirrors getBulletPoint's output length, so level 12 gives "12. " and 4.
     */
    fun getLenght(): Int =
        when (tagParent) {
            "ul" -> 2
            "ol" -> level.toString().length + 2
            else -> 0
        }
}
