/*
 * Builds the agenda screen in Jetpack Compose: a modal bottom sheet for agenda settings wraps a
 * Scaffold whose top bar and body come from helper factories, all fed by one Hilt view model. On
 * entering composition it records the screen and calls onAppearing, and it also watches
 * executeDownloadInstructorsImage to re-run the instructor image download. The list section shows
 * future and then past meetings and driving-lesson bookings as cards, dimmed when not selectable.
 * Small helpers pick text colors, icons and the status-button style from dark mode, selectability
 * and the meeting's invite state. Tapping a booking's location opens driving directions in Google
 * Maps.
 */
package com.bririvia.sidaquizapp.main.agenda

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.alert.getModalBackgroundColor
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.main.agenda.agendav2.AgendaViewModelExNovo
import com.bririvia.sidaquizapp.main.agenda.alert.AlertConflittoAppuntamenti
import com.bririvia.sidaquizapp.main.agenda.alert.AlertModalitaPartecipazione
import com.bririvia.sidaquizapp.main.agenda.alert.AlertPostiInAulaConclusi
import com.bririvia.sidaquizapp.main.agenda.settings.AgendaSettingsSheet
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiGuide
import com.bririvia.sidaquizapp.main.agenda.utils.ListaAppuntamentiMeeting
import com.bririvia.sidaquizapp.quizappmodelclass.ButtonColorAgenda
import com.bririvia.sidaquizapp.quizappmodelclass.EMeetingResponse
import com.bririvia.sidaquizapp.quizappmodelclass.GeoPoint
import com.bririvia.sidaquizapp.quizappmodelclass.NodoSessioneData
import com.bririvia.sidaquizapp.quizappmodelclass.PrenotazioneItem
import com.bririvia.sidaquizapp.shared.logger.LogManager
import com.bririvia.sidaquizapp.ui.theme.agendaCardColor
import com.bririvia.sidaquizapp.ui.theme.bianco
import com.bririvia.sidaquizapp.ui.theme.bluePrincipale
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColor
import com.bririvia.sidaquizapp.ui.theme.buttonGreyColorDark
import com.bririvia.sidaquizapp.ui.theme.componentiBg
import com.bririvia.sidaquizapp.ui.theme.corretto
import com.bririvia.sidaquizapp.ui.theme.foregroundColor
import com.bririvia.sidaquizapp.ui.theme.neroSbiadito
import com.bririvia.sidaquizapp.ui.theme.sbagliato
import com.bririvia.sidaquizapp.ui.theme.testoDark

@Composable
fun AgendaScreen(popback: () -> Unit) {
    // The theme is read once here and passed down, so the top bar, the body and the sheet all use
    // the same value.
    val isDarkMode = isSystemInDarkTheme()
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state instead of creating a new one.
    val mVmInstructions = hiltViewModel<AgendaViewModelExNovo>()
    // With Unit as key this effect runs once per entry into composition; recompositions do not
    // restart it, but leaving and re-entering the screen does, which calls onAppearing again.
    LaunchedEffect(Unit) {
        trackScreen("AgendaScreen")
        mVmInstructions.onAppearing()
    }
    // snapshotFlow emits the current value when collection starts and again whenever a read of the
    // property yields a different value, if it is backed by Compose state. The emitted value is
    // ignored, so downloadInstructorsImage runs on every change in either direction, not only when
    // the flag becomes true.
    LaunchedEffect(Unit) {
        snapshotFlow { mVmInstructions.executeDownloadInstructorsImage }.collect {
            mVmInstructions.downloadInstructorsImage()
        }
    }

    // System back does not navigate by itself here; it hands popback to signOutFromAula, so
    // whether and when the screen pops is decided inside the view model.
    BackHandler { mVmInstructions.signOutFromAula(popback) }

    // skipHalfExpanded together with a confirmValueChange that rejects HalfExpanded keeps the
    // sheet to two states, Hidden and Expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { modalState -> modalState != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )

    // This scope lives as long as this composition and is cancelled when it leaves, so the top bar
    // can launch the suspending show and hide calls on modalSheetState from click handlers.
    val modalSheetCoroutineScope = rememberCoroutineScope()
    val roundedCornerShape = RoundedCornerShape(
        topEnd = 20.dp,
        topStart = 20.dp
    )

    // The sheet background follows the theme, while the scrim behind it is a fixed 50% black in
    // both modes.
    val backgroundColor = getModalBackgroundColor(isDarkMode)
    val scrimColor = Color.Black.copy(alpha = 0.5f)

    ModalBottomSheetLayout(
        sheetContent = { AgendaSettingsSheet(agendaSettingsSheetLogic = mVmInstructions.agendaSettingsSheetLogic) },
        sheetState = modalSheetState,
        sheetShape = roundedCornerShape,
        sheetBackgroundColor = backgroundColor,
        scrimColor = scrimColor
    ) {

        // AgendaTopBarContent and AgendaScreenBodyLambda return composable lambdas that are
        // invoked at once; the body receives the Scaffold's paddingValues so its content stays
        // clear of the top bar.
        Scaffold(
            topBar = {
                AgendaTopBarContent(
                    isDarkMode = isDarkMode,
                    scope = modalSheetCoroutineScope,
                    viewModel = mVmInstructions,
                    modalSheetState = modalSheetState
                )()
            },
            bottomBar = {},
            content = { paddingValues ->
                AgendaScreenBodyLambda(
                    viewModel = mVmInstructions,
                    isDarkMode = isDarkMode,
                    popback = popback
                )(paddingValues)
            }
        )
    }
}

/**
 * Maps the current popup state to a single alert. A conflict alert forwards a chosen session id to
 * setNodoCorrenteAndOpenPopUp, the seat and participation alerts dismiss through forceCloseAlert,
 * and Close renders nothing, so hiding an alert means moving the state back to Close.
 */
@Composable
internal fun HandlePopup(
    agenda: SPopupAgenda,
    setNodoCorrenteAndOpenPopUp: (idSessione: String) -> Unit,
    setFormatoPartecipazione: (scelta: EMeetingResponse) -> Unit,
    forceCloseAlert: () -> Unit
) {
    when (agenda) {
        is SPopupAgenda.ConflictingMeeting -> AlertConflittoAppuntamenti(
            meetingConflictData = agenda.meetingConflictData,
            handleConflict = setNodoCorrenteAndOpenPopUp
        )

        SPopupAgenda.NoSeatLeft -> AlertPostiInAulaConclusi(onDismiss = forceCloseAlert)
        is SPopupAgenda.ChooseParticipation -> AlertModalitaPartecipazione(
            meetingData = agenda.alertMeetingData,
            sendInviteStatus = setFormatoPartecipazione,
            onDismiss = forceCloseAlert
        )

        SPopupAgenda.Close -> {}
    }
}

/**
 * Empty-state message. With one child, SpaceEvenly centres it vertically; the overload that takes
 * isDarkMode is used, so the text gets the selectable color.
 */
@Composable
fun NessunAppuntamento() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally  // Centra in orizzontale
    ) {
        TextAppuntamento(
            fontSize = 20.sp,
            text = "Non sono presenti appuntamenti",
            isDarkMode = isSystemInDarkTheme()
        )
    }
}

/**
 * Lays out one LazyColumn in this order: future header, future meetings, future bookings, past
 * header, past meetings, past bookings. Keys come from idSessione and idGuida and must be unique
 * across all four lists together, because LazyColumn throws on a duplicate key, such as a session
 * id equal to a booking id or one session in both futuri and passati.
 */
@Composable
fun AgendaMainSection(
    appuntamentiMeeting: ListaAppuntamentiMeeting,
    appuntamentiGuide: ListaAppuntamentiGuide,
    setNodoCorrenteAndOpenPopUp: (idSessione: String) -> Unit
) {
    // Sizes are fractions of the screen in dp; on an 800dp tall screen the bottom padding is 800 ×
    // 0.02 = 16dp.
    val heightDp = LocalConfiguration.current.screenHeightDp.dp
    val widthDp = LocalConfiguration.current.screenWidthDp.dp
    val isDarkMode = isSystemInDarkTheme()
    val color = selectableColor(isDarkMode)

    val columnHeightModifier = Modifier
        .fillMaxSize()
        .padding(bottom = heightDp * 0.02f)

    LazyColumn(
        modifier = columnHeightModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // FUTURI
        item {
            // Both section headers use the selectable color, even above the dimmed past items.
            AgendaMainSectionHeader(heightDp, widthDp, color)
        }
        items(
            items = appuntamentiMeeting.futuri,
            key = { sessioneObj -> sessioneObj.idSessione }
        ) { sessioneObj ->
            AppuntamentoItem(
                nodoSessione = sessioneObj,
                setNodoCorrenteAndOpenPopUp = setNodoCorrenteAndOpenPopUp,
                isSelectable = true
            )
        }

        items(
            items = appuntamentiGuide.futuri,
            key = { guidaObj -> guidaObj.idGuida }
        ) { guidaObj ->
            AppuntamentoGuidaItem(
                prenotazioneItem = guidaObj,
                selectable = true,
                isDarkMode = isDarkMode
            )
        }

        // PASSATI
        item {
            AgendaMainSectionPassatiHeader(heightDp, widthDp, color)
        }
        // Past meetings still receive the click callback but are marked not selectable, which dims
        // the card to 70% opacity and changes colors in the item.
        items(
            items = appuntamentiMeeting.passati,
            key = { sessioneObj -> sessioneObj.idSessione }
        ) { sessioneObj ->
            AppuntamentoItem(
                nodoSessione = sessioneObj,
                setNodoCorrenteAndOpenPopUp = setNodoCorrenteAndOpenPopUp,
                isSelectable = false, isDarkMode = isDarkMode
            )
        }


        items(
            items = appuntamentiGuide.passati,
            key = { guidaObj -> guidaObj.idGuida }
        ) { guidaObj ->
            AppuntamentoGuidaItem(
                prenotazioneItem = guidaObj,
                selectable = false,
                isDarkMode = isDarkMode
            )
        }

    }
}

/**
 * Preview of a past, non-selectable booking in light mode on a 360 × 800dp frame, with a title,
 * time, instructor and vehicle filled in.
 */
@Composable
@Preview(widthDp = 360, heightDp = 800) // Full Width Device Preview
fun PrevAppuntamentoGuidaItem2() {
    val mockAppuntamentoGuidaItem = PrenotazioneItem(
        titolo = "Guida",
        dataEOra = "Oggi | 18:00 - 18.30",
        istruttore = "Luca Bianchi",
        veicolo = "Nissan Skyline GTR"
    )
    AppuntamentoGuidaItem(prenotazioneItem = mockAppuntamentoGuidaItem, isDarkMode = false, selectable = false)
}

/**
 * Renders one booking card. The Spacer comes before the Surface inside the same lazy item, so each
 * card gets a gap of 2% of screen height above it; on a 360 × 800dp screen that is 16dp above a
 * 324dp wide card.
 */
@Composable
fun AppuntamentoGuidaItem(
    prenotazioneItem: PrenotazioneItem,
    isDarkMode: Boolean,
    selectable: Boolean
) {
    val heightDp = LocalConfiguration.current.screenHeightDp.dp
    val widthDp = LocalConfiguration.current.screenWidthDp.dp
    val space = heightDp * 0.02f
    Spacer(modifier = Modifier.height(space))

    val appuntamentoWidth = widthDp * 0.9f  //fa quasi tutto lo schermo
    // Non-selectable cards are drawn at 0.7 alpha, which fades the whole card, its text and icons
    // included.
    Surface(
        modifier = Modifier
            .width(appuntamentoWidth)
            .alpha(if (selectable) 1f else 0.7f),
        shape = RoundedCornerShape(20.dp),
        color = agendaCardColor.let { color ->
            if (isDarkMode) {
                componentiBg.copy(alpha = 0.5f)
            } else {
                agendaCardColor
            }
        }
    ) {
        DattagliAppuntamenti(
            prenotazioneItem = prenotazioneItem,
            selectable = selectable,
            isDarkMode = isDarkMode
        )
    }
}

/**
 *
 * @param prenotazioneItem   istanza dell'oggetto appuntamento
 * @param selectable  indica se è selezionato o no
 * @param isDarkMode indica l'attuale modalità dell'app se chiara o scura
 */
@Composable
fun DattagliAppuntamenti(
    prenotazioneItem: PrenotazioneItem,
    selectable: Boolean,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    // One color is chosen for every text in the card: blue or dark-theme text when selectable, 70%
    // alpha black or dark-theme text when not.
    val color = if (selectable) {
        selectableColor(isDarkMode)
    } else {
        notSelectableColor(isDarkMode)
    }
    // The context is captured here because openMap runs in click callbacks, where LocalContext
    // cannot be read.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Title and date-time are always shown; the rows below appear only when their field is
        // non-empty.
        TextAppuntamento(
            fontSize = 19.5.sp,
            text = prenotazioneItem.titolo,
            weight = FontWeight.Bold,
            color = color
        )

        TextAppuntamento(
            fontSize = 18.sp,
            text = prenotazioneItem.dataEOra,
            weight = FontWeight.Medium,
            color = color
        )

        Spacer(modifier = Modifier.width(15.dp))
        // The instructor row shows only when the name is non-empty; the picture falls back to a
        // placeholder icon when no bitmap is loaded.
        if (prenotazioneItem.istruttore.isNotEmpty()) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CachedImageIstructor(
                    selectable = selectable,
                    isDarkMode = isDarkMode,
                    prenotazioneItem = prenotazioneItem
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // targhettaFormatore is drawn as a small 11sp label above the instructor's
                    // name.
                    TextAppuntamento(
                        fontSize = 11.sp,
                        text = prenotazioneItem.targhettaFormatore,
                        weight = FontWeight.Medium,
                        color = color
                    )
                    TextAppuntamento(
                        fontSize = 18.sp,
                        text = prenotazioneItem.istruttore,
                        weight = FontWeight.Medium,
                        color = color
                    )
                }

            }
        }

        // The vehicle row shows only when veicolo is non-empty; in dark mode the white car icon is
        // used whether or not the card is selectable.
        if (prenotazioneItem.veicolo.isNotEmpty()) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Light mode distinguishes the states with a blue icon for selectable cards
                    // and a black one for past cards.
                    val logoAutoGuida = if (selectable) {
                        if (isDarkMode) R.drawable.auto_guida_white else R.drawable.auto_guida_blue
                    } else {
                        if (isDarkMode) R.drawable.auto_guida_white else R.drawable.auto_guida_black
                    }
                    Image(
                        painter = painterResource(id = logoAutoGuida),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp)
                    )
                }

                TextAppuntamento(
                    fontSize = 18.sp,
                    text = prenotazioneItem.veicolo,
                    weight = FontWeight.Medium,
                    color = color
                )
            }
        }

        // The location text decides whether the row is shown, but geoPoint decides whether it can
        // be tapped. When geoPoint is null the row is shown and does nothing on tap.
        if (prenotazioneItem.posizione.isNotEmpty()) {
            val geoPoint = prenotazioneItem.geoPoint
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The !! runs only from onClick, and a clickable with enabled false never
                    // calls onClick, so it is reached only when geoPoint is non-null. The icon and
                    // the text both open the same directions.
                    Icon(
                        painter = painterResource(R.drawable.position_svg),
                        contentDescription = "icona contatto",
                        modifier = Modifier
                            .size(28.dp)
                            .clickable(enabled = geoPoint != null) { openMap(geoPoint!!, context) },
                        tint = if (selectable) {
                            if (isDarkMode) testoDark else bluePrincipale
                        } else {
                            if (isDarkMode) testoDark else neroSbiadito
                        }
                    )

                }

                TextAppuntamento(
                    modifier = Modifier.clickable(
                        enabled = geoPoint != null,
                        onClick = { openMap(geoPoint!!, context) }
                    ),
                    fontSize = 18.sp,
                    text = prenotazioneItem.posizione,
                    weight = FontWeight.Medium,
                    color = color
                )
            }
        }

        // Notes are set apart by a divider in the text color at 20% alpha and prefixed with "Note:
        // ".
        if (prenotazioneItem.note.isNotEmpty()) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(vertical = 5.dp),
                color = color.copy(alpha = 0.2f)
            )
            TextAppuntamento(
                modifier = Modifier.fillMaxWidth(0.95f),
                fontSize = 14.sp,
                text = "Note: ${prenotazioneItem.note}",
                weight = FontWeight.Normal,
                color = color
            )
        }
    }
}

/**
 * Shows the instructor's picture from the bitmap already held on the booking item, clipped to a
 * 40dp circle with a 1dp blue border; this composable does no loading of its own. A null bitmap
 * shows the placeholder icon instead.
 */
@Composable
fun CachedImageIstructor(
    selectable: Boolean,
    isDarkMode: Boolean,
    prenotazioneItem: PrenotazioneItem
) {
    val immagine = prenotazioneItem.bitmap
    if (immagine != null) {
        Image(
            bitmap = immagine.asImageBitmap(),
            contentDescription = "ic_formatore",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = bluePrincipale,
                    shape = CircleShape
                ),
        )
    } else {
        PlaceHolderIstructor(selectable, isDarkMode)
    }
}

/**
 * Placeholder instructor icon: dark mode uses one drawable in both states, and light mode uses
 * blue for selectable and black for past cards. isDarkMode defaults to false.
 */
@Composable
fun PlaceHolderIstructor(selectable: Boolean, isDarkMode: Boolean = false) {
    val logoIstructor = if (selectable) {
        if (isDarkMode) R.drawable.istruttore_dark else R.drawable.istruttore_blue
    } else {
        if (isDarkMode) R.drawable.istruttore_dark else R.drawable.istruttore_black
    }

    Image(
        painter = painterResource(id = logoIstructor),
        contentDescription = "ic_formatore",
        modifier = Modifier.size(40.dp)
    )
}

/**
 *
 * Apre una mappa per il calcolo del percorso fino ad un certo *geoPoint*  sul device dell'utente.
 *
 * @param geoPoint punto della mappa verso il quale si vuole calcolare il percorso
 * @param context contesto associato al composable
 */
fun openMap(geoPoint: GeoPoint, context: Context) {
    // The destination is lat and long joined by a comma in a Maps directions URL with travelmode
    // driving; for example, lat 45.5 and long 9.2 give destination=45.5,9.2.
    val gmmIntentUri = Uri.parse(
        "https://www.google.com/maps/dir/?api=1&destination=${geoPoint.lat},${geoPoint.long}&travelmode=driving"
    )
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    // Restricting the intent to the maps app package means startActivity throws
    // ActivityNotFoundException when that app is not installed or is disabled; it is logged and no
    // browser fallback is tried here.
    mapIntent.setPackage("com.google.android.apps.maps")
    try {
        context.startActivity(mapIntent)
    } catch (e: ActivityNotFoundException) {
        LogManager.d("openMap", e.toString())
    }
}


/**
 *
 * @param nodoSessione   istanza dell'oggetto appuntamento
 * @param setNodoCorrenteAndOpenPopUp lambda per notificare il viewmodel cosa si ha cliccato
 * @param isSelectable  indica se è selezionato o no
 * @param isDarkMode indica l'attuale modalità dell'app se chiara o scura
 */
@Composable
fun AppuntamentoItem(
    nodoSessione: NodoSessioneData,
    setNodoCorrenteAndOpenPopUp: (String) -> Unit,
    isSelectable: Boolean,
    isDarkMode: Boolean = isSystemInDarkTheme()
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val statoInvito = nodoSessione.meeting.stato_invito
    val colorScheme: ButtonColorAgenda = remember(isDarkMode, statoInvito) {
        getAllButtonColor(nodoSessione, isDarkMode)
    }
    Spacer(modifier = Modifier.height(screenHeight * 0.02f))

    Surface(
        modifier = Modifier
            .width(screenWidth * 0.90f)
            .alpha(if (isSelectable) 1f else 0.7f),
        shape = RoundedCornerShape(20.dp),
        color = agendaCardColor.let { color ->
            if (isDarkMode) {
                componentiBg.copy(alpha = 0.5f)
            } else {
                agendaCardColor
            }
        }
    ) {
        // The session data, selectability, theme, button style and click callback are all handed
        // on to AppuntamentoItemDetails, which draws the card's contents.
        AppuntamentoItemDetails(
            nodoSessione,
            isSelectable,
            isDarkMode,
            colorScheme,
            setNodoCorrenteAndOpenPopUp
        )
    }
}

/**
 * The OptIn is needed because the clickable Surface overload with onClick is experimental in
 * Compose Material. Tapping anywhere on the transparent surface passes the session id to
 * handleConflict.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ConflictAppointmentSection(nodo: NodoSessioneData, handleConflict: (String) -> Unit) {

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val isDarkMode = isSystemInDarkTheme()
    val color = selectableColor(isDarkMode)
    val sizeLeftColumnModifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)

    Surface(
        onClick = { handleConflict(nodo.idSessione) },
        modifier = sizeLeftColumnModifier,
        color = Color.Transparent
    ) {
        // Shows the classroom icon, the meeting description, a divider 40% of screen width wide
        // (144dp on a 360dp screen), then date, time and trainer lines.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Row to arrange center data (Description, Date, Time, Instructor)
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    painter = painterResource(id = if (isDarkMode) R.drawable.ic_aula_bianco else R.drawable.ic_aula),
                    contentDescription = "IcAula",
                    modifier = Modifier.size(30.dp)
                )
                Spacer(modifier = Modifier.width(20.dp))
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // Data meeting (Description)
                    val descrizioneConflitto = nodo.meeting.descrizione_meeting
                    TextAppuntamento(
                        fontSize = 16.sp,
                        text = descrizioneConflitto,
                        color = color
                    )
                    Spacer(modifier = Modifier.height(5.dp))

                    val lineColor = foregroundColor
                    Divider(
                        modifier = Modifier.width(screenWidth * 0.4f),
                        color = lineColor,
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )

                    val data = nodo.meeting.dateTimeFormatted.data
                    TextAppuntamento(
                        fontSize = 14.sp,
                        text = data,
                        weight = FontWeight.Normal,
                        color = color
                    )
                    TextAppuntamento(
                        fontSize = 14.sp,
                        text = "Ore: ${nodo.meeting.dateTimeFormatted.ora}",
                        weight = FontWeight.Normal,
                        color = color
                    )
                    TextAppuntamento(
                        fontSize = 14.sp,
                        text = "Formatore: ${nodo.meeting.formatore}",
                        weight = FontWeight.Normal,
                        color = color
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))

        }
    }
}

//tutti i composable dei appiuntamanetni entrano qui dentro
@Composable
fun TextAppuntamento(
    modifier: Modifier = Modifier,
    fontSize: TextUnit,
    text: String,
    weight: FontWeight? = FontWeight.SemiBold,
    color: Color
) {

    // All agenda text goes through this overload with the SansSerif family; a null weight leaves
    // the weight to Text's default style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = weight,
        fontFamily = FontFamily.SansSerif
    )
}

/**
 * Colors for active items: dark-theme text in dark mode, the main blue in light mode.
 */
fun selectableColor(isDarkMode: Boolean) = if (isDarkMode) {
    testoDark
} else {
    bluePrincipale
}

/**
 * Colors for inactive items: the first argument of copy is alpha, so both modes use their base
 * color at 70% opacity.
 */
fun notSelectableColor(isDarkMode: Boolean) = if (isDarkMode) {
    testoDark.copy(0.7f)
} else {
    Color.Black.copy(0.7f)
}

/**
 * Overload for callers that pass a theme flag instead of a color: it picks the selectable or
 * non-selectable color and delegates to the color-taking version. Passing color or isDarkMode
 * decides which overload is chosen.
 */
@Composable
fun TextAppuntamento(
    fontSize: TextUnit,
    text: String,
    weight: FontWeight? = FontWeight.SemiBold,
    selectable: Boolean = true,
    isDarkMode: Boolean
) {
    val color = if (selectable) {
        selectableColor(isDarkMode)
    } else {
        notSelectableColor(isDarkMode)
    }
    return TextAppuntamento(fontSize = fontSize, text = text, weight = weight, color = color)
}

/**
 * Builds all six candidate button styles and returns the one for the meeting's invite state. When
 * the meeting has started, the autoscuola, online and not-attending styles show "In Corso", while
 * the invited and expired texts stay fixed. For example, a started meeting answered NON_PARTECIPO
 * gets red text, a red border and "In Corso".
 */
fun getAllButtonColor(
    selectedNodo: NodoSessioneData,
    isDarkMode: Boolean
): ButtonColorAgenda {
    val started = selectedNodo.meeting.isStarted
    val autoScuolaDescr = ButtonColorAgenda(
        textColor = corretto,
        backgroundColor = corretto.copy(alpha = 0.1f),
        borderColor = corretto,
        buttonText = if (!started) "In autoscuola" else "In Corso",
        buttonEnabled = true
    )
    val modalitaOnLine = ButtonColorAgenda(
        textColor = corretto,
        backgroundColor = corretto.copy(alpha = 0.1f),
        borderColor = corretto,
        buttonText = if (!started) "Online" else "In Corso",
        buttonEnabled = true
    )
    val disdici = ButtonColorAgenda(
        textColor = sbagliato,
        backgroundColor = sbagliato.copy(alpha = 0.1f),
        borderColor = sbagliato,
        buttonText = if (!started) "Non partecipo" else "In Corso",
        buttonEnabled = true
    )
    val confermaPresenza = ButtonColorAgenda(
        textColor = if (isDarkMode) testoDark else bluePrincipale,
        backgroundColor = if (isDarkMode) componentiBg else bianco,
        borderColor = if (isDarkMode) buttonGreyColorDark else buttonGreyColor,
        buttonText = "Conferma la presenza",
        buttonEnabled = true
    )
    // The expired and NOT_SET styles leave out buttonEnabled, so they take ButtonColorAgenda's
    // default for that field.
    val scandenza = ButtonColorAgenda(
        textColor = sbagliato,
        backgroundColor = sbagliato.copy(alpha = 0.1f),
        borderColor = sbagliato,
        buttonText = "Scaduto"
    )

    val disabledButton = ButtonColorAgenda(
        textColor = if (isDarkMode) testoDark else bluePrincipale,
        backgroundColor = if (isDarkMode) componentiBg else bianco,
        borderColor = if (isDarkMode) buttonGreyColorDark else buttonGreyColor,
        buttonText = ""
    )

    // The when has no else branch, so each EMeetingResponse value needs its own branch here; how
    // an unknown integer maps to a value is decided in fromInt.
    return when (EMeetingResponse.fromInt(selectedNodo.meeting.stato_invito)) {
        EMeetingResponse.INVITATO -> confermaPresenza
        EMeetingResponse.AUTOSCUOLA -> autoScuolaDescr
        EMeetingResponse.ONLINE -> modalitaOnLine
        EMeetingResponse.NON_PARTECIPO -> disdici
        EMeetingResponse.SCADUTO -> scandenza
        EMeetingResponse.NOT_SET -> disabledButton
    }
}
