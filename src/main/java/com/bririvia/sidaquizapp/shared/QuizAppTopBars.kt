/*
 * Compose top bars for the quiz app's screens. Each one draws a full-width strip whose background
 * depends on a dark-mode flag, except ExperimentalTopBar, which has fixed toolbar colours. Each
 * strip has a one-line title and, in some variants, a trailing control: an icon, a progress
 * indicator, an elapsed-time label or a badged notification icon. Sizes come from the current
 * screen dimensions read through LocalConfiguration, or from the ComponentInfo passed in, so the
 * bars scale with the device. No state is kept here: the bars read their parameters or the view
 * model on each recomposition and pass taps back through the supplied lambdas.
 */
package com.bririvia.sidaquizapp.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.composeutility.AutoSizeText
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.FontSizeList
import com.bririvia.sidaquizapp.composeutility.getScreenInfo
import com.bririvia.sidaquizapp.composeutility.badge.ComponentWithBadge
import com.bririvia.sidaquizapp.main.quiz.viewmodel.CompilazioneSchedaViewModel
import com.bririvia.sidaquizapp.ui.theme.Abilitato
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.testoDark
import com.bririvia.sidaquizapp.ui.theme.toolbarColor
import com.bririvia.sidaquizapp.ui.theme.toolbarTextColor

/**
 * Plain title bar. The title sits in a centred row 90% of the screen wide, so on a 400dp-wide
 * screen the text gets at most 360dp before it is cut with an ellipsis. The light-mode background
 * is Abilitato at 8% alpha.
 */
@Composable
fun TopBarGeneric(
    isDarkMode: Boolean,
    title: String){
    val configuration = LocalConfiguration.current
    // screenWidthDp is an Int. Converting it to Dp lets it be scaled by a Float factor below, and
    // the result stays a Dp.
    val screenWidth = configuration.screenWidthDp.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isDarkMode) componentiBg
                else Abilitato.copy(alpha = 0.08f)
            ) // Sfondo più leggero rispetto alle card
            .padding(8.dp), // Padding interno per il testo
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.width(screenWidth * 0.9f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = if (isDarkMode) testoDark else Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis, // Tronca il testo con "..."
                maxLines = 1      // Mostra solo una riga
            )
        }
    }
}

/**
 * Title bar with a fixed height of 5% of the screen height, so an 800dp-tall screen gives a 40dp
 * bar. Instead of a fixed 18sp, the title uses AutoSizeText with the
 * FontSizeList.suggestedFontSizesTitle sizes. It is 95% of the width, with softWrap off and one
 * line at most.
 */
@Composable
fun TopBarAdaptableTitle(
    isDarkMode: Boolean,
    title: String){
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeight * 0.05f)
            .background(
                color = if (isDarkMode) componentiBg
                else Abilitato.copy(alpha = 0.08f)
            ) // Sfondo più leggero rispetto alle card
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AutoSizeText(
            text = title,
            modifier = Modifier.fillMaxWidth(0.95f),
            color = if (isDarkMode) testoDark else Color.Black,
            fontSizes = FontSizeList.suggestedFontSizesTitle,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif,
            softWrap = false,
            maxLines = 1
        )
    }
}

/**
 * Same layout as TopBarGeneric, but it takes no dark-mode flag: the background is always
 * toolbarColor and the text is always toolbarTextColor.
 */
@Composable
fun ExperimentalTopBar(title: String){
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(toolbarColor) // Sfondo più leggero rispetto alle card
            .padding(8.dp), // Padding interno per il testo
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.width(screenWidth * 0.9f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = toolbarTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis, // Tronca il testo con "..."
                maxLines = 1      // Mostra solo una riga
            )
        }
    }
}

/**
 * Header for the scheda compilation screen. It reads the name and the elapsed time from the view
 * model on every recomposition, so it updates when the view model's values trigger one. The branch
 * below chooses between a centred name alone and a name with a timer on its right.
 */
@Composable
fun TopBarCompilazioneScheda(
    isDarkMode: Boolean,
    viewModel: CompilazioneSchedaViewModel) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isDarkMode) componentiBg
                else Abilitato.copy(alpha = 0.08f)
            ) // Sfondo più leggero rispetto alle card
            .padding(8.dp), // Padding interno per il testo
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.width(screenWidth * 0.9f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights split the row 2:6:2, so on a 360dp row the spacer gets 72dp, the name 216dp
            // and the timer 72dp. The empty spacer mirrors the timer's slot, which keeps the name
            // visually centred.
            if(viewModel.showTimeTopBar()){
                Spacer(modifier = Modifier.weight(2f))
                Text(
                    text = viewModel.cleanSchedaName(),
                    modifier = Modifier.weight(6f),
                    color = if (isDarkMode) testoDark else Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis, // Tronca il testo con "..."
                    maxLines = 1      // Mostra solo una riga
                )
                // The timer is right-aligned in its 2/10 slot, so it lines up with the row's end
                // edge. It uses a smaller 14sp size than the 18sp name.
                Text(
                    text = viewModel.compilazioneTimeElapsed,
                    modifier = Modifier.weight(2f),
                    color = if (isDarkMode) testoDark else Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Right
                )
            }else{
                // Here the name is the only weighted child, so it takes the whole row width
                // whatever its weight value, and the text is centred in it.
                Text(
                    text = viewModel.cleanSchedaName(),
                    modifier = Modifier.weight(6f),
                    color = if (isDarkMode) testoDark else Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis, // Tronca il testo con "..."
                    maxLines = 1      // Mostra solo una riga
                )
            }
        }
    }
}

/**
 * Main top bar with a menu icon on the left and, optionally, a badged notification icon on the
 * right. The height and dark-mode flag come from topBarSize rather than from LocalConfiguration.
 * The dark background is componentiBg and the light one is bluePrincipale, not the tinted
 * Abilitato used by the other bars.
 */
@Composable
fun TopBar(
    topBarSize: ComponentInfo,
    openDrawer: () -> Unit,
    badgeCount: Int,
    showBadge: Boolean,
    openMessages: () -> Unit
){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(topBarSize.height)
            .background(color = if (topBarSize.isDarkMode) componentiBg else bluePrincipale),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same fraction goes through topBarSize.getScaleWidth for both the start and end
        // padding, so the two icons are inset symmetrically from the edges.
        val horizontalPercentage = 0.05f

        // SpaceBetween pushes the menu icon to the start and the notification icon to the end.
        // When showBadge is false, only the menu icon remains at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = topBarSize.getScaleWidth(horizontalPercentage),
                    top = 4.dp,
                    end = topBarSize.getScaleWidth(horizontalPercentage),
                    bottom = 4.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // width(40.dp) with aspectRatio(1f) makes a 40dp square touch target. A tap calls
            // openDrawer.
            Icon(
                imageVector = Icons.Outlined.Menu,
                contentDescription = "BurgerMenu",
                modifier = Modifier
                    .width(40.dp)
                    .aspectRatio(1f)
                    .clickable { openDrawer() },
                tint = testoDark
            )

            if (showBadge) {
                // badgeCount, the 14dp size, the offset of 10dp right and 6dp up, and openMessages
                // are all handed to ComponentWithBadge. This bar does not handle the tap on the
                // notification icon itself.
                ComponentWithBadge(
                    composable = {
                        Icon(
                            imageVector = Icons.Outlined.Notifications,
                            contentDescription = null,
                            tint = testoDark
                        )
                    },
                    count = badgeCount,
                    offset = DpOffset(x = 10.dp, y = (-6).dp),
                    size = 14.dp,
                    openMessages = openMessages
                )
            }
        }
    }
}

/**
 * Header for the error-review screen with a centred title and a trailing action. A Box 3.5% of the
 * screen height tall holds the title row, and either a spinner or an arrow is aligned to its end
 * on top of that row. On an 800dp-tall screen, the Box is 28dp tall.
 */
@Composable
fun RipassoErroriTopBar(
    isDarkMode: Boolean,
    title: String,
    isLoading: Boolean,
    enabled: Boolean,
    generaSchedaRipasso: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isDarkMode) componentiBg
                else Abilitato.copy(alpha = 0.08f)
            ) // Sfondo più leggero rispetto alle card
            .padding(8.dp), // Padding interno per il testo
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box has no width of its own. The 90%-wide row inside sets its width, so CenterEnd
        // places the spinner or arrow at the right edge of the title row.
        Box(
            modifier = Modifier
                .height(screenHeight * 0.035f),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .width(screenWidth * 0.9f)
                    .height(screenHeight * 0.035f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = if (isDarkMode) testoDark else Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // isLoading takes precedence over enabled. While loading, the arrow is not shown at
            // all, so generaSchedaRipasso cannot be triggered from this bar.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterEnd),
                    color = if (isDarkMode) testoDark else bluePrincipale,
                    strokeWidth = 3.dp
                )
            } else {
                // The arrow is clickable only when enabled is true, and it then calls
                // generaSchedaRipasso. When disabled, it stays visible but is dimmed.
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = "notifi",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            enabled = enabled,
                            onClick = { generaSchedaRipasso() }
                        ),
                    tint = if(isDarkMode) {
                        // The disabled state reuses the normal tint at 30% alpha, testoDark in
                        // dark mode and black in light mode, so the dimming keeps the theme's hue.
                        if (!enabled) testoDark.copy(alpha = 0.3f) else testoDark
                    } else {
                        if (!enabled) Color.Black.copy(alpha = 0.3f) else Color.Black
                    }
                )
            }
        }
    }
}

/**
 * Public entry point that builds a clickable icon from trailingIcon and passes it to the private
 * overload, which handles the layout. autoSize chooses between an auto-sized title and a fixed
 * 18sp title.
 */
@Composable
fun TopBarWithTrailingIcon(
    isDarkMode: Boolean,
    title: String,
    autoSize: Boolean = false,
    trailingIcon: ImageVector,
    iconClick: () -> Unit
) {
    // The trailing lambda matches the private overload's composable content parameter, so this
    // call goes to that overload and not back to this function.
    TopBarWithTrailingIcon(isDarkMode, title,autoSize) {
        // The tint follows the dark-mode flag: testoDark in dark mode and bluePrincipale in light
        // mode. A tap calls iconClick.
        Icon(
            imageVector = trailingIcon,
            contentDescription = "trailingIcon",
            modifier = Modifier.clickable(onClick = iconClick),
            tint = if(isDarkMode) testoDark else bluePrincipale
        )
    }
}

/**
 * Bar with a trailing icon and a title above a subtitle. Its height is held between 5% and 7% of
 * the screen height from getScreenInfo, so on an 800dp-tall screen it is 40 to 56dp.
 */
@Composable
fun TopBarWithTrailingIconAnsubTitle(
    isDarkMode: Boolean,
    title: String,
    subtitle: String,
    trailingIcon: ImageVector,
    iconClick: () -> Unit
) {
    val screenInfo = getScreenInfo(LocalConfiguration.current, isDarkMode)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = screenInfo.height * 0.05f, max = screenInfo.height * 0.07f)
            .background(
                color = if (isDarkMode) componentiBg else Abilitato.copy(alpha = 0.08f)
            ),
        contentAlignment = Alignment.Center // Allineamento dei contenuti centrato
    ) {
        // The icon row and the text column are both children of the same Box. The column is drawn
        // after the row, so the stacked texts are centred across the full 90% width and lie on top
        // of the icon's area.
        Row(
            modifier = Modifier
                .width(screenInfo.width * 0.9f)
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = trailingIcon,
                contentDescription = "trailingIcon",
                modifier = Modifier.clickable(onClick = iconClick),
                tint = if (isDarkMode) testoDark else bluePrincipale
            )
        }

        // spacedBy(1dp, CenterVertically) leaves a 1dp gap between title and subtitle and centres
        // the pair vertically.
        Column(
            modifier = Modifier
                .width(screenInfo.width * 0.9f),
            verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and subtitle use the same size list and the same single-line settings. Only
            // the weight tells them apart: SemiBold for the title and Normal for the subtitle.
            AutoSizeText(
                title,
                color = if (isDarkMode) testoDark else Color.Black,
                fontSizes = FontSizeList.suggestedFontSizesTitle,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            AutoSizeText(
                subtitle,
                color = if (isDarkMode) testoDark else Color.Black,
                fontSizes = FontSizeList.suggestedFontSizesTitle,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

/**
 * Shared layout for the trailing-icon bars. content goes into an end-aligned row 90% of the screen
 * wide with 8dp vertical padding. The title is then placed in the same Box, centred over the whole
 * bar rather than only over the space left of the icon.
 */
@Composable
private fun TopBarWithTrailingIcon(
    isDarkMode: Boolean,
    title: String,
    autoSize: Boolean = false,
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = if (isDarkMode) componentiBg else Abilitato.copy(alpha = 0.08f)),
        contentAlignment = Alignment.Center // Allineamento dei contenuti centrato
    ) {
        Row(
            modifier = Modifier
                .width(screenWidth * 0.9f)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            content()
        }
        // autoSize picks between AutoSizeText using the title size list and a plain Text fixed at
        // 18sp. Both variants keep the title to one line with an ellipsis.
        if(autoSize){
            AutoSizeText(
                text = title,
                color = if (isDarkMode) testoDark else Color.Black,
                fontSizes = FontSizeList.suggestedFontSizesTitle,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }else{
            Text(
                text = title,
                color = if (isDarkMode) testoDark else Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Top bar of the extra material page (video lessons and podcasts).
 */
@Composable
fun TopBarMaterialeExtra() {
    // The dark-mode flag is read from isSystemInDarkTheme at composition, so this bar follows the
    // system theme rather than a flag passed in by the caller. The title is a fixed literal.
    TopBarGeneric(isDarkMode = isSystemInDarkTheme(), title = "Extra")
}
