/*
 * Holds one replaceable callback per main-screen button, each defaulting to a no-op so unset taps
 * do nothing.
 */
package com.bririvia.sidaquizapp.main.mainactivity.model

data class MainButtonsMethods(
    var quizTapped: () -> Unit = {},
    var aulaTapped: () -> Unit = {},
    var agendaTapped: () -> Unit = {},
    var mediaTapped: () -> Unit = {},
    var qrTapped: () -> Unit = {},
    var autoscuolaTapped: () -> Unit = {},
    var areaUtenteTapped: () -> Unit = {}
)
