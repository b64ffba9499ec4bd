/*
 * Draws small circular badges in Compose: a red count badge, a general bordered circle with
 * centred text, a numeric wrapper around that circle, and an orange warning mark. CircleNumber and
 * WarningCircle only choose arguments and hand drawing to CircleWithText. In every variant the
 * offset or caller modifier goes on the outer Column, while size, clip, fill and border go on the
 * inner Box. No state is kept between calls.
 */
package com.bririvia.sidaquizapp.composeutility.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * The DpOffset moves the drawn badge without changing the space it takes in layout. A count of 12
 * shows "9+" at 9.sp, while 5 shows "5" at 11.sp. Zero or negative counts are printed as-is at
 * 11.sp, since they pass the <= 9 test.
 */
@Composable
fun CircleNotification(
    count: Int = 1,
    size: Dp,
    offset: DpOffset = DpOffset(0.dp, 0.dp)
){
    Column(
        modifier = Modifier.offset(x = offset.x, y = offset.y)
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(Color(0xFFFF0000)),
            contentAlignment = Alignment.Center
        ){
            Text(
                text = if(count > 9) "9+" else count.toString(),
                color = testoDark,
                fontSize = if(count <= 9) 11.sp else 9.sp
            )
        }
    }
}

/**
 * Same badge, but the caller passes the whole modifier for the outer Column instead of just an
 * offset.
 */
@Composable
fun CircleNotification(
    count: Int = 1,
    size: Dp,
    modifier: Modifier
){
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(Color(0xFFFF0000)),
            contentAlignment = Alignment.Center
        ){
            Text(
                text = if(count > 9) "9+" else count.toString(),
                color = testoDark,
                fontSize = if(count <= 9) 11.sp else 9.sp
            )
        }
    }
}

/**
 * The count is shown in full with no "9+" cap, so 123 is drawn as "123".
 */
@Composable
fun CircleNumber(
    count: Int = 1,
    size: Dp,
    textSize: TextUnit,
    backgroundColor: Color,
    textColor: Color,
    borderColor: Color,
    borderWidth: Dp = 1.dp,
    offset: DpOffset = DpOffset(0.dp, 0.dp)
){
    CircleWithText(
        s = count.toString(),
        size = size,
        textSize = textSize,
        backgroundColor = backgroundColor,
        textColor = textColor,
        borderColor = borderColor,
        borderWidth = borderWidth,
        modifier = Modifier.offset(
            x = offset.x,
            y = offset.y
        )
    )
}

@Composable
fun CircleWithText(
    s: String = "",
    size: Dp,
    textSize: TextUnit,
    backgroundColor: Color,
    textColor: Color,
    borderColor: Color,
    borderWidth: Dp = 1.dp,
    modifier: Modifier
){
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(backgroundColor)
                .border(
                    width = borderWidth,
                    shape = CircleShape,
                    color = borderColor
                ),
            contentAlignment = Alignment.Center
        ){
            Text(
                text = s,
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Shows a fixed "!" on an orange fill, with bianco text and border at the default 1.dp width.
 */
@Composable
fun WarningCircle(
    size: Dp,
    textSize: TextUnit = 11.sp,
    modifier: Modifier = Modifier
) {
    CircleWithText(
        s = "!",
        size = size,
        textSize = textSize,
        backgroundColor = Color(0xFFFF5621),
        textColor = bianco,
        borderColor = bianco,
        modifier = modifier
    )
}
