/*
 * Declares a contract for types that expose a query path string.
 */
package com.bririvia.sidaquizapp.navigation.models

interface IBuilderNavigationPath{
    val queryPath: String
}
