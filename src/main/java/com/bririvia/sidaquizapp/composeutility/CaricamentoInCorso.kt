/*
 * Compose pieces for showing loading and status messages, each tinting its text, icon and spinner
 * with testoDark in dark mode and bluePrincipale otherwise. MessaggioSulloSchermo draws the
 * centered text that the other two layouts reuse. MessaggioDiCaricamento stacks a message over a
 * spinner that is always shown. IconaMessaggioRotellina builds a panel from an optional image, an
 * optional vector icon, a message and an optional spinner, sized from a ComponentInfo.
 * DialogIconaMessaggioRotellina puts that panel in a rounded surface inside a dialog.
 */
package com.bririvia.sidaquizapp.composeutility

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.testoDark

/**
 * The font size and weight can be overridden, but the font family and center alignment are always
 * the same.
 */
@Composable
fun MessaggioSulloSchermo(text: String, isDarkMode: Boolean, fontSize : TextUnit = 18.sp , weight: FontWeight = FontWeight.SemiBold){
    Text(
        text =  text,
        color = if (isDarkMode) testoDark else bluePrincipale,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Center
    )
}

/**
 * The caller's modifier sets the column's size, so the content is only centered within whatever
 * space that modifier gives it.
 */
@Composable
fun MessaggioDiCaricamento(message: String = "Caricamento in corso...", isDarkMode: Boolean, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MessaggioSulloSchermo(message, isDarkMode)
        Spacer(modifier = Modifier.height(20.dp))
        CircularProgressIndicator(color = if (isDarkMode) testoDark else bluePrincipale)
    }
}

/**
 * Content is drawn top to bottom as drawable, vector icon, message and spinner. If both a drawable
 * and an imageVector are set, both are shown.
 */
@Composable
fun IconaMessaggioRotellina(sizeComponent: ComponentInfo, datiCaricamento: IconaMessaggioCaricamento, modifier: Modifier = Modifier) {
    // Only positive sizes are applied to the container
    val mod = if (sizeComponent.height > 0.dp) modifier.height(sizeComponent.height) else modifier
    // A zero width leaves the width to the content, the same as for height.
    val mod1 = if (sizeComponent.width > 0.dp) mod.width(sizeComponent.width) else mod
    // The padding is added after the size, so the 20dp comes out of the fixed height and width
    // rather than being added to them.
    val mod2= mod1.padding(20.dp)
    Column(
        modifier = mod2,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // A negative id means there is no drawable, and then both the image and its spacer are
        // skipped.
        val idDrawable = datiCaricamento.getIdDrawable(sizeComponent.isDarkMode)
        if (idDrawable > -1) {
            Image(painter = painterResource(id = idDrawable), contentDescription = "immagine caricamento",
                modifier = Modifier.size(60.dp))
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Only the vector icon is tinted to match the theme, while the drawable keeps its own
        // colors.
        datiCaricamento.imageVector?.let {
            Icon(imageVector = it, contentDescription = "icona caricamento",
                modifier = Modifier.size(60.dp), tint = if (sizeComponent.isDarkMode) testoDark else bluePrincipale)
            Spacer(modifier = Modifier.height(20.dp))
        }

        MessaggioSulloSchermo(datiCaricamento.content, sizeComponent.isDarkMode)
        // The spacer is inside the check, so no empty gap is left below the message when nothing
        // is loading.
        if(datiCaricamento.isLoading){
            Spacer(modifier = Modifier.height(20.dp))
            CircularProgressIndicator(color = if (sizeComponent.isDarkMode) testoDark else bluePrincipale)
        }
    }

}

/**
 * Preview that uses only a drawable, with no spinner.
 */
@Preview
@Composable
fun PreviewIconaMessaggioRotellina() {
    IconaMessaggioRotellina(ComponentInfo(400.dp, 0.dp, false),
        IconaMessaggioCaricamento(
            idDrawableIcona = R.drawable.ic_ab,
            content = "caricamento in corso..."
        ))
}

/**
 * Preview that uses only a vector icon.
 */
@Preview
@Composable
fun PreviewIconaVectorMessaggioRotellina() {
    IconaMessaggioRotellina(ComponentInfo(400.dp, 0.dp, false),
        IconaMessaggioCaricamento(
            imageVector = Icons.Outlined.CloudDownload,
            content = "caricamento in corso..."
        ))
}

@Composable
fun DialogIconaMessaggioRotellina(screenInfo: ComponentInfo, iconaMessaggioCaricamento: IconaMessaggioCaricamento){
      // The dialog cannot be dismissed by the user
      Dialog(
          onDismissRequest = { },
          properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
      ) {
          // The surface is 90% of screenInfo.width, so a width of 400.dp gives 360.dp.
          Surface(
              modifier = Modifier.width(screenInfo.width * 0.9f),
              shape = RoundedCornerShape(16.dp),
              elevation = 4.dp
          ) {
              // The same screenInfo is passed down, so the panel's dark mode and sizes come from
              // the screen's info.
              IconaMessaggioRotellina(screenInfo, iconaMessaggioCaricamento)
          }
      }
  }
