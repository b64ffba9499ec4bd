package com.bririvia.sidaquizapp.ui.theme

import com.google.gson.annotations.SerializedName

import androidx.compose.ui.graphics.Color

/**
 * Raw ARGB longs are kept beside the Color values so the same value can be reused where a Long is
 * needed, as in bluePrincipale and bluPrincipaleDark.
 */
val hexBluPrincipale = 0xFF0058A2
val hexBluPrincipaleDark = 0xFF01182B
val hexSfondoLight = 0xFFF2F4F8
val hexTestoLight = 0xFF000000

val PulsanteMinisterialeDisattivato = Color(0xFFECF2FD)
val quizMinisterialeEsatto = Color(0xFF4CAF50)
val quizMinisterialeErrato = Color(0xFFD61818)
val BluMinisterialeNavigazione = Color(0xFFA9C1E9)
val BluMinisteriale = Color(0xFF2765C9)
val bluePrincipale = Color(hexBluPrincipale)
val TestoDisattivato = Color(0xFFC5C8CC)
val testoDisattivatoDark = Color(0xFF55738D)
val sfondoGrigio = Color(0xFFD9D9D9)
val neroSbiadito = Color(0xFF39393A)
val BluePrincipaleLight = Color(0xFF187CE4)
val bluPrincipaleDark = Color(hexBluPrincipaleDark)
/**
 * Declared var, so reassigning it at runtime changes every reader that reads it after the change;
 * vals built from it earlier keep the old value.
 */
var sfondoPagina = Color(hexSfondoLight)

val Testo = Color(0xFF515A6D)
val bianco = Color(0xFFFFFFFF)
val corretto = Color(0xFF059F0B)
val sbagliato = Color(0xFFB31414)
val Abilitato = bluePrincipale
var bordiCampi = Color(0xFFDBDEE4)
val errore = Color(0xFFB00020)

val quizDifficiliColor = Color(0xFFF66D00)
val quizFacSimiliColor = Color(0xFFF891D0)
val schedaDaCompilare = Color(0xFF107AE5)
val azzurrinoBg = Color(0xFFE5EEF6)

val argomentoColor = Color(0xFF187CE4)
val buttonGreyColor = Color(0xFFA9C5DE)
val buttonSelezionatoFacSimile = Color(0xFF00AEE5)
val coommentoColor = Color(0xFFE0E8F8)
val foregroundColor = Color(0xAACCCCCC)
val codiceInUsoColor = Color(0xFFDBE3F2)
/**
 * The top byte is alpha: 0xF2 is 242 of 255, about 95% opaque, and 0xAA in foregroundColor is
 * about 67%.
 */
val agendaCardColor = Color(0xF2D3DFE9)
val testoSecondarioColor = bluPrincipaleDark

val snackbarColor = Color(0xFF515A6D)

/**
 * This overload takes 0 to 255 integer channels with alpha defaulting to fully opaque.
 */
val linkColor = Color(37, 120, 251)
val borderSocialButton = Color(0xFF747775)
val textSocialButton = Color(0xFF1F1F1F)

// Colori Dark
val sfondoPaginaDark = testoSecondarioColor
/**
 * Dark theme aliases chain to bluPrincipaleDark, so changing that hex changes the page background,
 * accent and secondary text together.
 */
val bluePrincipaleDark = sfondoPaginaDark

val hexTestoDark = 0xFFF2F4F8
val testoDark = Color(hexTestoDark)
var componentiBg = Color(0xFF263A4B)

val buttonGreyColorDark = Color(0xFF012C4F)
val testoSecondarioColorDark = testoDark.copy(alpha = 0.80f)
val SwitchNotSelected = Color(0xFFCDD6DE)
val SwitchSelected = Abilitato

// grafico
val graphColor1 = Color(0xFFA7EBE2)
val graphColor2 = Color(0xFF86C5C5)
val graphColor3 = Color(0xFFA7C9EB)
val graphColor4 = Color(0xFF00AEE5)

//Card
var cardBorderColor = Color(0xFFDBDEE4)
var cardBackground = Color(0xFF263A4B)
var cardTextColor = SwitchSelected

var toolbarColor = SwitchSelected.copy(alpha = 0.08f)
var toolbarTextColor = Color.Black

var backgroundPage = SwitchSelected
var backgroundCircleDay = SwitchSelected
var backgroundMineMessage = componentiBg
var selectedCard = backgroundMineMessage
var backgroundOtherMessage = bianco
var colorBordoCard = bordiCampi
