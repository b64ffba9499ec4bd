/*
 * Shows a chat conversation driven by SidaMessengerViewModel, which holds all state the
 * composables read and write. On entry it tracks the screen and loads messages once, and it
 * retries the load whenever the view model raises retryConnection. It then shows a full-page
 * connection error, a loading message or the conversation. The conversation shares one
 * LazyListState between the message list, an effect that performs scrolls the view model requests
 * through scrollItemInfo, and an observer that reports scroll positions back through
 * manageScrollMessages. A scroll-down button with a new-message badge and a fading sticky date
 * header sit over the list, with the input field below it.
 */
package com.bririvia.sidaquizapp.messenger.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bririvia.sidaquizapp.R
import com.bririvia.sidaquizapp.composeutility.ConnectionErrorFullPage
import com.bririvia.sidaquizapp.composeutility.MessaggioDiCaricamento
import com.bririvia.sidaquizapp.main.mainactivity.view.BackPressHandler
import com.bririvia.sidaquizapp.composeutility.badge.ComponentWithBadge
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.NavigationScreenEvent
import com.bririvia.sidaquizapp.firebase.crashlytics.trackScreen
import com.bririvia.sidaquizapp.messenger.viewmodel.ScrollItemInfo
import com.bririvia.sidaquizapp.messenger.viewmodel.SidaMessengerViewModel
import com.bririvia.sidaquizapp.shared.TopBarGeneric
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter

@Composable
fun SidaMessengerScreen(
    navController: NavHostController,
    viewModel: SidaMessengerViewModel = hiltViewModel()
) {
    NavigationScreenEvent(viewModel, navController)
    val context = LocalContext.current
    // The key true never changes, so tracking and the first load run once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(key1 = true) {
        trackScreen("SidaMessengerScreen")
        viewModel.caricaMessaggi(context)
    }
    // Keyed on the flag itself, so the effect restarts on every change, but the retry runs only
    // when the flag turns true.
    LaunchedEffect(viewModel.retryConnection) {
        if (viewModel.retryConnection) {
            viewModel.retryCaricaMessaggi(context)
        }
    }
    BackPressHandler {
        viewModel.closePage()
    }
    ConnectionErrorFullPage(
        visible = viewModel.showPopUpConnessione,
        errorMessageData = viewModel.errorMessageData
    )
    // While the connection error page is visible the whole Scaffold is left out of composition,
    // not just covered.
    if (!viewModel.showPopUpConnessione) {
        Scaffold(
            topBar = {
                TopBarGeneric(isDarkMode = isSystemInDarkTheme(), viewModel.title)
            },
            bottomBar = {},
        ) { contentPadding ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(contentPadding), contentAlignment = Alignment.Center
            ) {
                if (viewModel.isLoading) {
                    MessaggioDiCaricamento(
                        isDarkMode = isSystemInDarkTheme(),
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    ConversationScreen(viewModel = viewModel)
                }
            }
        }
    }
}

suspend fun LazyListState.scrollToItem(scrollItemInfo: ScrollItemInfo) {
    // This branch ignores indexScroll and moves one item forward from the first visible item,
    // keeping its pixel offset. For example, first visible index 4 at offset 30 becomes index 5 at
    // offset 30.
    if (scrollItemInfo.newMessagefixPosition) {
        scrollToItem(
            index = firstVisibleItemIndex + 1,
            scrollOffset = firstVisibleItemScrollOffset
        )
    } else {
        // An offset of -1 means keep the current offset. For example, offset -1 with a current
        // offset of 40 scrolls to indexScroll at 40 pixels.
        val destinationScroll =
            if (scrollItemInfo.offset != -1) scrollItemInfo.offset else firstVisibleItemScrollOffset
        scrollToItem(index = scrollItemInfo.indexScroll, scrollOffset = destinationScroll)
    }
}

@Composable
fun ConversationScreen(viewModel: SidaMessengerViewModel) {
    val listState = rememberLazyListState()
    // The effects are only set up once there is at least one day of messages, so no scroll is
    // attempted on an empty list.
    if (viewModel.conversationMessageDays.size > 0) {
        // After scrolling, scrollItemInfo is replaced with a fresh ScrollItemInfo(). That change
        // relaunches this effect, which returns at once unless beginScroll is set.
        LaunchedEffect(key1 = viewModel.scrollItemInfo) {
            if (viewModel.scrollItemInfo.beginScroll) {
                listState.scrollToItem(viewModel.scrollItemInfo)
                viewModel.scrollItemInfo = ScrollItemInfo()
            } else return@LaunchedEffect
        }
        // The effect restarts whenever scrolling starts or stops. A new scroll cancels a pending
        // delay, so the header is not hidden mid-scroll.
        LaunchedEffect(key1 = listState.isScrollInProgress) {
            if (listState.isScrollInProgress) {
                viewModel.isStickerToShow = true
            } else {
                // hide the sticky date one second after scrolling stops
                delay(1000)
                viewModel.isStickerToShow = false
            }
        }
        // snapshotFlow emits on every layout change. The filter drops changes made while no scroll
        // is in progress, such as items added while the list is idle.
        LaunchedEffect(listState) {
            snapshotFlow { listState.layoutInfo }
                .filter { listState.isScrollInProgress }
                .collect { layoutInfo ->
                    val totalItems = layoutInfo.totalItemsCount
                    // allVisibleInfoSize is the visible count minus one, so 8 visible items give
                    // 7. offsetFromBottom receives the first visible item's pixel offset.
                    val scrollData = ScrollStateData.create(
                        firstVisibleItemIndex = listState.firstVisibleItemIndex,
                        allVisibleInfoSize = layoutInfo.visibleItemsInfo.size - 1,
                        offsetFromBottom = listState.firstVisibleItemScrollOffset
                    )
                    viewModel.manageScrollMessages(scrollData, totalItems)
                }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
            ReversedMessageList(
                messageList = viewModel.conversationMessageDays.messageListWithDate,
                listState = listState
            )
            // The badge count comes from newMessages, and tapping the button hands the scroll to
            // the view model's scrollDown.
            if (viewModel.canScrollDown) {
                ComponentWithBadge(
                    modifier = Modifier
                        .padding(end = 20.dp, bottom = 20.dp)
                        .align(Alignment.BottomEnd),
                    composable = {
                        Icon(
                            imageVector = Icons.Rounded.KeyboardArrowDown,
                            contentDescription = stringResource(id = R.string.cd_scorri_in_basso)
                        )
                    },
                    count = viewModel.newMessages,
                    offset = DpOffset(x = (-15).dp, y = (-15).dp),
                    size = 20.dp,
                    openMessages = {
                        viewModel.scrollDown()
                    }
                )
            }
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start
            ) {
                // The header fades in and out over 500 ms and only shows while scrolling is
                // flagged and a sticky date exists.
                AnimatedVisibility(
                    visible = viewModel.isStickerToShow && viewModel.stickyDate != null,
                    enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                    exit = fadeOut(animationSpec = tween(durationMillis = 500)),
                ) {
                    MessageDateHeader(date = viewModel.stickyDate.toString())
                }
            }
        }
        // The field is controlled: its text lives in inputValue, and each edit is written back
        // there before the next recomposition shows it.
        MessageInput(
            inputMessage = viewModel.inputValue,
            onValueChange = { viewModel.inputValue = it },
            onSendMessage = viewModel::sendMessage
        )
    }
}
