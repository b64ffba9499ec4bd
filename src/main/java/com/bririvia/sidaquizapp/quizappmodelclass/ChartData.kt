package com.bririvia.sidaquizapp.quizappmodelclass

import androidx.compose.ui.graphics.Color

/*Classe per le informazioni del grafico dei quiz*/
data class ChartData(
    var value:Int = 0,
    var color:Color = Color.Blue,
    var legendItem:String = ""
)
