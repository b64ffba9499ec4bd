/*
 * Holds one group entry, mapping the JSON keys named in SerializedName to differently named Kotlin
 * properties.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so absent keys keep id 0, empty strings, SCHEDA_DEFAULT and
 * ESAME_NORMALE.
 */
data class CustomSheetGroup(
    @SerializedName("GroupId") var id: Int = 0,
    @SerializedName("TipoSchedaPersonalizzata") var topicSheetType: ETipoSchedaPersonalizzata = ETipoSchedaPersonalizzata.SCHEDA_DEFAULT,
    @SerializedName("TipoSchedaPersonalizzataEsame") var quizSheetType: ETipoSchedaPersonalizzataEsame = ETipoSchedaPersonalizzataEsame.ESAME_NORMALE,
    @SerializedName("Name") var title: String = "",
    @SerializedName("Icon") var iconEnabledId: String = "",
    @SerializedName("IconDark") var iconDisabledId: String = ""

)
