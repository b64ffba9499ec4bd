/*
 * Shows chat messages in a lazy column that stacks its items from the bottom up, with a date
 * header or a message card for each item. A preview passes four sample messages through the same
 * list inside the app theme.
 */
package com.bririvia.sidaquizapp.messenger.view

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bririvia.sidaquizapp.messenger.Message
import com.bririvia.sidaquizapp.ui.theme.SidaQuizAppTheme

/**
 * The caller passes in and owns listState, so it can read and control the scroll position outside
 * this list.
 */
@Composable
fun ReversedMessageList(
    messageList: List<Message>,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    // With reverseLayout, index 0 sits at the bottom, so the first element of messageList is the
    // one shown lowest.
    LazyColumn(
        modifier,
        listState,
        reverseLayout = true
    ) {
        // With key = null, items are tracked by position, so adding at the front shifts every
        // index.
        items(
            count = messageList.size,
            key = null,
            contentType = { null }
        ) {
            // A time of exactly 0L shows only msg.date as a header. Any other value, such as
            // 1683830970, shows a card.
            val msg = messageList[it]
            // un messaggio con time == 0 rappresenta l'intestazione di una data
            if (msg.time == 0L) {
                MessageDateHeader(msg.date)
            } else {
                MessageCard(msg)
            }
        }
    }
}

@Composable
fun PreviewReversedMessageList() {
    // No sample has time 0, so the preview shows only cards and no date headers.
    val messageList = listOf(
        Message(
            time = 1683830970,
            text = "birretta?",
            date = "Ieri",
            isMine = true,
            messageId = "1",
            recvid = "12234",
            timestamp = "20:49"
        ),
        Message(
            time = 1683830970,
            text = "tutto a posto",
            date = "Ieri",
            isMine = true,
            messageId = "2",
            recvid = "12234",
            timestamp = "20:49"
        ),
        Message(
            time = 1683725970,
            text = "bene dai tu?",
            date = "Oggi",
            isMine = false,
            messageId = "3",
            recvid = "12234",
            timestamp = "15:39"
        ),
        Message(
            time = 1683618970,
            text = "Ciao come stai?sdawjkjskd fhdshfhyyyyyyyyyyy uuuuuu",
            date = "Oggi",
            isMine = true,
            messageId = "3",
            recvid = "12234",
            timestamp = "09:56"
        )
    )

    val listState = rememberLazyListState()

    SidaQuizAppTheme {
        ReversedMessageList(messageList, listState)
    }
}
