package com.bririvia.sidaquizapp.quizappmodelclass

/**
 * Defaults give a usable group: id 0, default sheet, normal exam, empty name and icons.
 */
data class CustomSheetGroup(
    var GroupId: Int = 0,
    var TipoSchedaPersonalizzata: ETipoSchedaPersonalizzata = ETipoSchedaPersonalizzata.SCHEDA_DEFAULT,
    var TipoSchedaPersonalizzataEsame: ETipoSchedaPersonalizzataEsame = ETipoSchedaPersonalizzataEsame.ESAME_NORMALE,
    var Name: String = "",
    var Icon: String = "",
    var IconDark: String = ""

)
