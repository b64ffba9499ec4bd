/*
 * Pairs the outcomes Success and Error with the integer values 1 and 2.
 */
package com.bririvia.sidaquizapp.messenger

enum class MessageResult constructor(val value: Int){
    Success(1),
    Error(2),
}
