/*
 * Data for one quiz card: book name, icon, optional image URL, card count, progress,
 * notifications, and tap and start callbacks.
 */
package com.bririvia.sidaquizapp.main.quiz.navigazionequiz.model

import androidx.compose.ui.graphics.Color

data class CardQuizData(
    val nomeBook:String,
    val icon:Int,
    val urlImage:String = "",
    val numeroSchede:String,
    val progress:Float,
    val colorProgress: Color,
    val notifications:Int,
    val onTapCard:() ->Unit,
    val onStartCard:() ->Unit ={}
)
