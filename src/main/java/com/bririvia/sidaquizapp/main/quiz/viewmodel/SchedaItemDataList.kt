/*
 * A titled list of sheet rows, both empty by default.
 */
package com.bririvia.sidaquizapp.main.quiz.viewmodel

data class SchedaItemDataList(
    val title:String="",
    val list:List<SchedaItemData> = emptyList()
)
