/*
 * Five fixed states whose ordinals follow declaration order, starting with Corretto at 0.
 */
package com.bririvia.sidaquizapp.main.quiz.model

enum class StatoPulsante {
    Corretto,
    Sbagliato,
    Disattivo,
    NonSvolto,
    FacSimile
}
