/*
 * A key function that ignores its argument and always returns null.
 */
package com.bririvia.sidaquizapp.main.agenda

private object NullKeyLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
