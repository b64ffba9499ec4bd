/*
 * Defines three recovery-type constants, whose ordinals follow their declaration order.
 */
package com.bririvia.sidaquizapp.login.viewmodel

enum class ERecoverType {
    USERNAME, EMAIL, QUIZCODE
}
