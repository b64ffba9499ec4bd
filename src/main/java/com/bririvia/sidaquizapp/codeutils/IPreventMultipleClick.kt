/*
 * Declares a click guard that runs a handler, plain or suspending, and is called like a function.
 */
package com.bririvia.sidaquizapp.codeutils

interface IPreventMultipleClick
{
    operator fun invoke(onClick: () -> Unit)
    suspend fun suspendInvoke(onClick: suspend () -> Unit)
}
