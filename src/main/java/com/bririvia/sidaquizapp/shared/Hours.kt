/*
 * Contract for any value exposing an hour count and a minute count.
 */
package com.bririvia.sidaquizapp.shared

interface Hours {
    val hours : Int
    val minutes : Int
}
