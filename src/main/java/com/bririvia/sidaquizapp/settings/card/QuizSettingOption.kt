/*
 * Draws one settings row as a card, in two kinds: an on/off switch and a language picker. Both
 * public composables load the row icon from the option's resource id and pass the title,
 * description and theme flag to one private layout. That layout draws the icon, then the name and
 * description, then a trailing slot that each caller fills. The switch state is not kept here: the
 * caller owns switchIsOn and must update it in onSettingChange for the row to change.
 */
package com.bririvia.sidaquizapp.settings.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bririvia.sidaquizapp.composeutility.buttons.SIDASwitchColor
import com.bririvia.sidaquizapp.main.drawermenu.lingua.components.LinguaImage
import com.bririvia.sidaquizapp.main.drawermenu.model.OptionInfo
import com.bririvia.sidaquizapp.quizappmodelclass.ELingua
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.cardTextColor
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun CardSwitchSetting(
    optionInfo: OptionInfo,
    switchIsOn: Boolean,
    onSettingChange: (Boolean) -> Unit,
    isDark: Boolean = isSystemInDarkTheme(),
) {
    // Tapping the row or the Switch both report the flipped value: with switchIsOn = false, either
    // tap calls onSettingChange(true).
    CardBaseSetting(
        vector = ImageVector.vectorResource(id = optionInfo.resourceId),
        info = optionInfo,
        onClick = { onSettingChange(!switchIsOn) },
        content = {
            Switch(
                checked = switchIsOn, onCheckedChange = onSettingChange,
                colors = SIDASwitchColor,
            )
        },
        isDark = isDark,
    )
}

/**
 * The trailing slot shows the flag image for eLingua. A tap only calls onSettingClick, so picking
 * the new language is left to the caller.
 */
@Composable
fun QuizSettingLanguageOption(
    optionInfo: OptionInfo,
    eLingua: ELingua,
    onSettingClick: () -> Unit,
    isDark: Boolean = isSystemInDarkTheme(),
) {
    CardBaseSetting(
        vector = ImageVector.vectorResource(id = optionInfo.resourceId),
        info = optionInfo,
        onClick = onSettingClick,
        content = {
            LinguaImage(
                eLingua,
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(35.dp),
            )
        },
        isDark = isDark,
    )
}

/**
 * The isDark default reads the system theme only when a caller leaves it out, and both wrappers
 * always pass it on.
 */
@Composable
private fun CardBaseSetting(
    vector: ImageVector,
    info: OptionInfo,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    isDark: Boolean = isSystemInDarkTheme(),
) {
    // clickable comes after padding, so the 10dp outer margin is not part of the touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The icon tint follows isDark, not the system theme directly: testoDark in dark mode,
            // bluePrincipale otherwise.
            Icon(
                imageVector = vector,
                contentDescription = "",
                modifier = Modifier.size(35.dp),
                tint =
                    if (isDark) {
                        testoDark
                    } else {
                        bluePrincipale
                    },
            )
            Spacer(Modifier.width(10.dp))
            // This column is the only weighted child of the Row, so it takes the width left after
            // the icon, spacer and trailing content.
            Column(
                modifier = Modifier.weight(8f),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = info.name,
                    color = cardTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                )
                Spacer(Modifier.height(5.dp))
                Text(
                    text = info.description,
                    color = cardTextColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily.SansSerif,
                )
            }
            // The trailing slot is drawn last, after the weighted text column, so it sits at the
            // row's end edge.
            content()
        }
    }
}
