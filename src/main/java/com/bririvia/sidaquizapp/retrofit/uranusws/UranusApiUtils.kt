/*
 * Holds the development and production base URLs and a mutable flag choosing between them, which
 * defaults to production.
 */
package com.bririvia.sidaquizapp.retrofit.uranusws

object UranusApiUtils {
    const val BASE_URL_DEV = "https://api-dev.example/"
    const val BASE_URL_PROD = "https://api.example/"

    var uranusProductionMode = true

    fun setServer(isProduction: Boolean) {
        uranusProductionMode = isProduction
    }
}
