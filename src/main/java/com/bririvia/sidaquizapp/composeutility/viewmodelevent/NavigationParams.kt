/*
 * Holds a navigation type and a route string; the secondary constructors build that route from a
 * destination plus arguments.
 */
package com.bririvia.sidaquizapp.composeutility.viewmodelevent

import com.bririvia.sidaquizapp.navigation.models.IBuilderNavigationPath

data class NavigationParams(val navigationType: ENavigationType = ENavigationType.None, val path: String = "") {
    /**
     * Example: "quiz" with "3" gives "quiz/3"; empty params leave just "quiz".
     */
    constructor(navigationType: ENavigationType, destination: String, params: String) : this(navigationType, if(params.isNotEmpty()) "$destination/$params" else destination)
    /**
     * Joins with a leading slash: ["a","b"] gives "quiz/a/b"; an empty list adds nothing.
     */
    constructor(navigationType: ENavigationType, destination: String, params: List<String>) : this(navigationType, "$destination${if (params.isNotEmpty()) params.joinToString(separator = "/", prefix = "/") else ""}")
    /**
     * queryPath is appended as is, with no separator added.
     */
    constructor(navigationType: ENavigationType, destination: String, builderNavigationPath: IBuilderNavigationPath) : this(navigationType, "$destination${builderNavigationPath.queryPath}")
}
