/*
 * Maps a Gson-deserialized group record, with its icon paths, enabled flag and nested Scheda list,
 * onto a mutable Kotlin data class, and supplies a fixed catalogue of custom sheet groups. Gson
 * fills the properties from the JSON keys named in each SerializedName annotation. getIcon then
 * chooses between the two stored paths for the current theme. The companion builds its catalogue
 * from scratch on each call and reads no instance state, so it can be used without any Gruppo.
 */
package com.bririvia.sidaquizapp.database.entity

import com.google.gson.annotations.SerializedName
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.quizappmodelclass.CustomSheetGroup
import com.bririvia.sidaquizapp.quizappmodelclass.ETipoSchedaPersonalizzata
import com.bririvia.sidaquizapp.quizappmodelclass.ETipoSchedaPersonalizzataEsame
import com.bririvia.sidaquizapp.quizappmodelclass.StringsResource

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call; keys missing from the JSON then keep these defaults (0, false, empty string,
 * empty list or null) rather than ending up null in non-null properties. The keys are
 * case-sensitive and mixed in style ("Idb" against "name"), so renaming a property is safe but
 * changing an annotation string breaks parsing.
 */
data class Gruppo (
    @SerializedName("Idb") var idb : Int = 0,
    @SerializedName("Idc") var idc : Int = 0,
    @SerializedName("Idg") var idg : Int = 0,
    @SerializedName("name")
    var name : String? = null,
    @SerializedName("Listato") var listato : Int = 0,
    @SerializedName("icona")
    var icona : Int? = null,
    @SerializedName("lezione")
    var lezione : Int = 0,
    @SerializedName("IconPath") var iconPath : String = "",
    @SerializedName("IconPathDark") var iconPathDark : String = "",
    @SerializedName("Enabled") var enabled : Boolean = false,
    @SerializedName("SchedeList") var schedeList : List<Scheda> = listOf()
) {
    /**
     * Returns a path string, never null, since both candidate fields are non-null Strings.
     */
    fun getIcon(isDarkMode : Boolean) : String {
        // The dark path is used only when it is set. For example, with isDarkMode true and
        // iconPathDark empty, the method still returns iconPath.
        return if(isDarkMode && iconPathDark.isNotEmpty()){
            iconPathDark
        } else {
            iconPath
        }
    }

    companion object{
        /**
         * Returns a new list of nine groups, with ids 0 to 8 in list order, each time it is
         * called. It pairs every topicSheetType with one or more quizSheetType values.
         * SCHEDA_ESAME covers ids 1 to 3, SCHEDA_ESTRATTI covers 4 and 5, and SCHEDA_RIPASSO
         * covers 6 and 7. SCHEDA_ARGOMENTO (0) and SCHEDA_NUOVI (8) both use NON_PREVISTO, so only
         * id or topicSheetType tells those two apart.
         */
        fun customSheetGroupList() :  List<CustomSheetGroup> {
            // Each entry constructs its own StringsResource for its title. The icon ids hold the
            // decimal text of the R.drawable Int, not the Int itself, and all nine entries share
            // the same selected and unselected drawables.
            return listOf(
                CustomSheetGroup(
                    id = 0,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_ARGOMENTO,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.NON_PREVISTO,
                    title = StringsResource().topicsQuizTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 1,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_ESAME,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.ESAME_FACILITATA,
                    title = StringsResource().easedFacSimileQuizTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 2,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_ESAME,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.ESAME_NORMALE,
                    title = StringsResource().normalFacSimileQuizTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 3,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_ESAME,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.ESAME_A_TEMPO,
                    title = StringsResource().timedFacSimileQuizTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 4,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_ESTRATTI,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.ESTRATTI_SELEZIONATI_AUTOSOFT,
                    title = StringsResource().selectedQuizTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 5,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_ESTRATTI,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.ESTRATTI_DIFFICILI_SCUOLA,
                    title = StringsResource().difficultQuizTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 6,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_RIPASSO,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.VISIONE,
                    title = StringsResource().errorVisionTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 7,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_RIPASSO,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.RIPASSO,
                    title = StringsResource().errorExerciseTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                ),
                CustomSheetGroup(
                    id = 8,
                    topicSheetType = ETipoSchedaPersonalizzata.SCHEDA_NUOVI,
                    quizSheetType = ETipoSchedaPersonalizzataEsame.NON_PREVISTO,
                    title = StringsResource().newQuizTitle,
                    iconEnabledId = R.drawable.group_selected_default_icon.toString(),
                    iconDisabledId = R.drawable.group_unselected_default_icon.toString()
                )
            )
        }
    }
}
