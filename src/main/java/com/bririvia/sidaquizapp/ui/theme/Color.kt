package com.bririvia.sidaquizapp.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Raw ARGB longs are kept beside the Color values so the same value can be reused where a Long is
 * needed, as in BluePrincipale and BluPrincipaleDark.
 */
val hexBluPrincipale = 0xFF0058A2
val hexBluPrincipaleDark = 0xFF01182B
val hexSfondoLight = 0xFFF2F4F8
val hexTestoLight = 0xFF000000

val PulsanteMinisterialeDisattivato = Color(0xFFECF2FD)
val QuizMinisterialeEsatto = Color(0xFF4CAF50)
val QuizMinisterialeErrato = Color(0xFFD61818)
val BluMinisterialeNavigazione = Color(0xFFA9C1E9)
val BluMinisteriale = Color(0xFF2765C9)
val BluePrincipale = Color(hexBluPrincipale)
val TestoDisattivato = Color(0xFFC5C8CC)
val TestoDisattivatoDark = Color(0xFF55738D)
val sfondoGrigio = Color(0xFFD9D9D9)
val NeroSbiadito = Color(0xFF39393A)
val BluePrincipaleLight = Color(0xFF187CE4)
val BluPrincipaleDark = Color(hexBluPrincipaleDark)
/**
 * Declared var, so reassigning it at runtime changes every reader that reads it after the change;
 * vals built from it earlier keep the old value.
 */
var SfondoPagina = Color(hexSfondoLight)

val Testo = Color(0xFF515A6D)
val Bianco = Color(0xFFFFFFFF)
val Corretto = Color(0xFF059F0B)
val Sbagliato = Color(0xFFB31414)
val Abilitato = BluePrincipale
var BordiCampi = Color(0xFFDBDEE4)
val Errore = Color(0xFFB00020)

val QuizDifficiliColor = Color(0xFFF66D00)
val QuizFacSimiliColor = Color(0xFFF891D0)
val SchedaDaCompilare = Color(0xFF107AE5)
val azzurrinoBg = Color(0xFFE5EEF6)

val ArgomentoColor = Color(0xFF187CE4)
val ButtonGreyColor = Color(0xFFA9C5DE)
val ButtonSelezionatoFacSimile = Color(0xFF00AEE5)
val CoommentoColor = Color(0xFFE0E8F8)
val ForegroundColor = Color(0xAACCCCCC)
val CodiceInUsoColor = Color(0xFFDBE3F2)
/**
 * The top byte is alpha: 0xF2 is 242 of 255, about 95% opaque, and 0xAA in ForegroundColor is
 * about 67%.
 */
val AgendaCardColor = Color(0xF2D3DFE9)
val TestoSecondarioColor = BluPrincipaleDark

val SnackbarColor = Color(0xFF515A6D)

/**
 * This overload takes 0 to 255 integer channels with alpha defaulting to fully opaque.
 */
val LinkColor = Color(37, 120, 251)
val BorderSocialButton = Color(0xFF747775)
val TextSocialButton = Color(0xFF1F1F1F)

// Colori Dark
val SfondoPaginaDark = TestoSecondarioColor
/**
 * Dark theme aliases chain to BluPrincipaleDark, so changing that hex changes the page background,
 * accent and secondary text together.
 */
val BluePrincipaleDark = SfondoPaginaDark

val hexTestoDark = 0xFFF2F4F8
val TestoDark = Color(hexTestoDark)
var ComponentiBg = Color(0xFF263A4B)

val ButtonGreyColorDark = Color(0xFF012C4F)
val TestoSecondarioColorDark = TestoDark.copy(alpha = 0.80f)
val SwitchNotSelected = Color(0xFFCDD6DE)
val SwitchSelected = Abilitato

// grafico
val GraphColor1 = Color(0xFFA7EBE2)
val GraphColor2 = Color(0xFF86C5C5)
val GraphColor3 = Color(0xFFA7C9EB)
val GraphColor4 = Color(0xFF00AEE5)

//Card
var cardBorderColor = Color(0xFFDBDEE4)
var cardBackground = Color(0xFF263A4B)
var cardTextColor = SwitchSelected

var toolbarColor = SwitchSelected.copy(alpha = 0.08f)
var toolbarTextColor = Color.Black

var backgroundPage = SwitchSelected
var backgroundCircleDay = SwitchSelected
var backgroundMineMessage = ComponentiBg
var selectedCard = backgroundMineMessage
var backgroundOtherMessage = Bianco
var colorBordoCard = BordiCampi
