/*
 * Offers two OK-only alert dialogs. AlertDialogOk passes a PopUpContent and a fixed OK label to
 * AlertDialogSingleButton. AlertDialogIconOk builds its own Dialog holding a rounded, full-width
 * Surface and passes the icon and title to alertDialogIconOkContent. Both pass onDismiss on
 * unchanged, and two previews show each one in light mode.
 */
package com.bririvia.sidaquizapp.composeutility.alert

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.bririvia.sidaquizapp.quizappmodelclass.PopUpContent

@Composable
fun AlertDialogOk(
    popupContent: PopUpContent,
    isDarkMode: Boolean=isSystemInDarkTheme(),
    onDismiss: () -> Unit
)
{
    val leftButtonTitle= "OK"
    AlertDialogSingleButton(
        textButton=leftButtonTitle,
        popupContent=popupContent,
        isDarkMode=isDarkMode,
        onDismiss=onDismiss
    )

}

@Preview(showBackground = true, widthDp = 500, heightDp = 800)
@Composable
fun PreviewAlertDialogOk()
{
    val title="ATTENZIONE!"
    val testoInformativo="La lingua selezionata non è disponibile per questo listato"
    val popupContent= PopUpContent(title=title,content=testoInformativo)
    AlertDialogOk(
        popupContent,isDarkMode = false, {})


}

@Preview(showBackground = true, widthDp = 500, heightDp = 800)
@Composable
fun PreviewAlertDialogOkIcon()
{
    val title="La lingua selezionata non è disponibile per questo listato"
    val icon= Icons.Outlined.CloudUpload
    AlertDialogIconOk(
        title=title,icon=icon,{},isDarkMode = false)


}

@Composable
fun AlertDialogIconOk(
    title: String,
    icon: ImageVector,
    onDismiss: () -> Unit,
    isDarkMode: Boolean
) {
    // The same onDismiss is also given to the content, so a back press and the button reach one
    // callback.
    Dialog(
        onDismissRequest = onDismiss
    ) {
        val modalBackgroundColor = getModalBackgroundColor(isDarkMode)
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = modalBackgroundColor,
            elevation = 0.dp
        ) {
            alertDialogIconOkContent(icon, isDarkMode, title, onDismiss)
        }
    }
}
