package com.bririvia.sidaquizapp.main.drawermenu.model

import androidx.annotation.DrawableRes

/**
 * Name, short description and icon of one setting card (CardSwitchSetting,
 * QuizSettingLanguageOption).
 */
data class OptionInfo(
    val name: String,
    val description: String,
    @DrawableRes val resourceId: Int,
)
