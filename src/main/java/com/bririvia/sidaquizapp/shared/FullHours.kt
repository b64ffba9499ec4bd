/*
 * Plain Hours implementation storing hours and minutes with no range checks.
 */
package com.bririvia.sidaquizapp.shared

data class FullHours(override val hours: Int, override val minutes : Int) : Hours
