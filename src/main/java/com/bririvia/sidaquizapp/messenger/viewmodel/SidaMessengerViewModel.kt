/*
 * Runs a chat screen between the logged-in candidate and the single contact held in autoscuola,
 * over the SidaMessanger connection. caricaMessaggi checks for an active network, passes the
 * candidate's credentials and starts the messenger once, registering callbacks. connectionGranted
 * stores the contact and asks for the message list, and replies flow through onMessageList,
 * newMessageAction and onUpdateMessage into setList, which rebuilds conversationMessageDays.
 * Scroll reports go to manageScrollMessages, which clears the unread counter, asks for older pages
 * and updates the sticky date. Failures raise a retry popup, and closePage saves read state before
 * closing the connection.
 */
package com.bririvia.sidaquizapp.messenger.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.bririvia.sidaquizapp.codeutils.CodeUtils
import com.bririvia.sidaquizapp.codeutils.RunOnce
import com.bririvia.sidaquizapp.composeutility.ErrorMessageData
import com.bririvia.sidaquizapp.composeutility.viewmodelevent.ViewModelNavigation
import com.bririvia.sidaquizapp.database.dao.AppSettingDao
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao
import com.bririvia.sidaquizapp.firebase.NotificheConverter
import com.bririvia.sidaquizapp.messenger.ConversationMessageDays
import com.bririvia.sidaquizapp.messenger.EStatusMessage
import com.bririvia.sidaquizapp.messenger.Friend
import com.bririvia.sidaquizapp.messenger.Message
import com.bririvia.sidaquizapp.messenger.MessagesListMessage
import com.bririvia.sidaquizapp.messenger.OnConnectionFunction
import com.bririvia.sidaquizapp.messenger.SidaMessanger
import com.bririvia.sidaquizapp.messenger.UpdateContactMessage
import com.bririvia.sidaquizapp.messenger.UpdateStatusMessage
import com.bririvia.sidaquizapp.messenger.view.ScrollMessagesManager
import com.bririvia.sidaquizapp.messenger.view.ScrollStateData
import com.bririvia.sidaquizapp.navigation.ScreenMain
import com.bririvia.sidaquizapp.quizappmodelclass.ECategoriaNotifica
import com.bririvia.sidaquizapp.shared.DateUtils
import com.bririvia.sidaquizapp.shared.ErrorMessageUtils
import com.bririvia.sidaquizapp.shared.SessionUserRetriever
import com.bririvia.sidaquizapp.shared.logger.LogManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.ConnectException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class SidaMessengerViewModel @Inject constructor(
    private val sessionUserRetriever: SessionUserRetriever,
    private val notificaFunzionalitaDao: NotificaFunzionalitaDao,
    private val appSettingDao: AppSettingDao
) : ViewModelNavigation() {

    /**
     * Highest message time already written to the settings by setLastMessageAdReadInDB; starting
     * at 0, the first non-negative time always gets written.
     */
    private var lastMessageTimestampRead = 0L

    //setup del socket eseguito una sola volta
    private val setupSidaMessenger = RunOnce()

    var title by mutableStateOf("La Tua Autoscuola")
    /**
     * Replaced only through setList; setLastMessageAdReadInDB reads firstOrNull as the latest
     * message, matching scroll index 0 being the bottom.
     */
    private var messageListChat= MessagesListMessage()
    /**
     * Rebuilt from messageListChat on every setList; getTopMessageDate indexes its
     * messageListWithDate by visible item.
     */
    var conversationMessageDays by mutableStateOf(ConversationMessageDays())

    /**
     * Stays a default Friend until connectionGranted replaces it; its userId is the recipient for
     * sends and the target of list requests.
     */
    var autoscuola by mutableStateOf(Friend())


    var inputValue by mutableStateOf("")


    var showPopUpConnessione by mutableStateOf(false)//indica se mostrare il popup di connessione
    /**
     * Plain field, not state: showRetryConnection assigns it before raising showPopUpConnessione,
     * so the data is in place when the flag changes.
     */
    var errorMessageData = ErrorMessageData()

    var isLoading by mutableStateOf(false)

    /**
     * Only checks that the active network has capabilities and does not contact the service; the
     * ConnectException is caught in caricaMessaggi and turned into the popup.
     */
    suspend fun testIfServiceIsReachable(context: Context) {
        withContext(Dispatchers.Main) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: throw ConnectException("Dispositivo non connesso")
        }
    }

    var isStickerToShow by mutableStateOf(false)

    /**
     * Set to true by the popup's "Riprova" action and cleared again by retryCaricaMessaggi.
     */
    var retryConnection by mutableStateOf(false)

    fun retryCaricaMessaggi(context: Context) {
        LogManager.d("socket VM", "RETRY START UP")
        retryConnection=false
        showPopUpConnessione=false
        // The RunOnce must be reset and the old connection closed first, or caricaMessaggi would
        // skip the setup block as already run.
        setupSidaMessenger.reset()
        SidaMessanger.close()
        caricaMessaggi(context)
    }

    fun caricaMessaggi(context: Context) {
        launchIO {
            try {
                //solo la prima volta
                setupSidaMessenger.callSuspend {
                    testIfServiceIsReachable(context)
                    //avvio il messanger con le credenziali del candidato
                    isLoading = true
                    SidaMessanger.setCredentials(sessionUserRetriever.candidatoLoggato.username,
                        sessionUserRetriever.candidatoLoggato.password,
                        sessionUserRetriever.candidatoLoggato.mail?: "")
                    // The method references are invoked later by the messenger; onMessageList and
                    // onUpdateMessage switch to their own coroutines before touching the list.
                    SidaMessanger.start(
                        OnConnectionFunction(
                            ::connectionGranted,
                            ::onMessageList,
                            ::newMessageAction,
                            ::onContactUpdate,
                            ::onUpdateMessage,
                            ::onConnectionClosed
                        )
                    )
                }
            } catch (e: Exception) {
                LogManager.d("socket VM",e.toString())
                showRetryConnection(ErrorMessageUtils(e).generateConnectionErrorMessage())
                showPopUpConnessione=true//mostro il popup
            }
        }
    }

    /**
     * The button action only raises retryConnection; the restart itself happens when
     * retryCaricaMessaggi is called.
     */
    private fun showRetryConnection(message: String) {
        errorMessageData = ErrorMessageData(
            message=message,
            titleButton="Riprova",
            onAction={retryConnection=true})
        showPopUpConnessione = true//mostro il popup
    }

    //connessione al servizio chiusa
    fun onConnectionClosed()=
        showRetryConnection(errorMessage)

    //quando ho un cambio di stato di un messaggio
    fun onUpdateMessage(updateStatusMessage: UpdateStatusMessage)=launchIO{
        LogManager.d("socket VM", "onUpdateMessage $updateStatusMessage")
        setList(messageListChat.updateMessage(updateStatusMessage))
    }

    //quando ho un cambio di stato di un contatto
    fun onContactUpdate(updateContactMessage: UpdateContactMessage){
        LogManager.d("socket VM", "onContactUpdate statusAutoscuola: $updateContactMessage")
        // Copies online, nick and userId onto the current contact object and assigns that same
        // instance back.
        val friend=autoscuola
        friend.online=updateContactMessage.online
        friend.nick=updateContactMessage.nick
        friend.userId= updateContactMessage.userId
        autoscuola=friend

    }

    //nuovo messaggio da autoscuola
    fun newMessageAction(message:Message) {
        if (!message.isMine && message.status!= EStatusMessage.LETTO.value)//confermo la lettura del messaggio ricevuto
            SidaMessanger.sendMessageConfirm(message.sendid,message.messageId, EStatusMessage.LETTO.value)
        autoscuola.updateLastMessage(message.text)
        setList(messageListChat.add(message))
        //forzo lo scroll alla fine
        scrollItemInfo=
            ScrollItemInfo(beginScroll = true, newMessagefixPosition = true)

        if (!message.isMine)
            newMessages++
        LogManager.d("socket VM", "add $message")
    }

    /**
     * One-shot scroll request for the view; indexScroll 0 with beginScroll is the bottom of the
     * chat.
     */
    var scrollItemInfo by mutableStateOf(ScrollItemInfo())

    //lista messaggi aggiornata
    private fun setList(messageList: MessagesListMessage){
        // Guards against calls from IO coroutines and from viewModelScope at once;
        // caricaVecchiMessaggi takes the same lock, so it never reads lastMessageTimestamp
        // mid-replacement.
        synchronized(this) {
            this.messageListChat = messageList
            conversationMessageDays=ConversationMessageDays(this.messageListChat)
        }
    }

    //invio al servizio un messaggio destinato all'autoscuola
    private fun sendMessage(message: Message) {
        LogManager.d("socket VM", "sendMessage $message")
        val messageSent=SidaMessanger.sendMessage(
            message,
            autoscuola.userId
        )
        // The message is added locally only when the messenger reports it sent, so a failed send
        // leaves the list unchanged.
        if (messageSent)
            newMessageAction(message)
    }

    //riceve l'ok al collegamento al webscoket
    fun connectionGranted(connected:Boolean, friend: Friend?) {
        if (connected && friend!=null) {
            autoscuola=friend
            // Keeps the default title when the contact's nick is empty.
            title = if (autoscuola.nick.length>0) autoscuola.nick else title
            SidaMessanger.getMessageList(friend.userId, 0)
        }else
            showRetryConnection(errorMessage)
    }

    //lista messaggi ricevuta dal servizio
    fun onMessageList (messageList: MessagesListMessage, oldMessage: Boolean) = viewModelScope.launch {
        CodeUtils.traceAnyException("socket VM"){
            if (messageList.isNotEmpty()) {
                if (oldMessage) {
                    setList(messageListChat.addOldUser(messageList, autoscuola))
                } else {
                    setList(messageList.setUser(autoscuola))
                    //porto l'ultimo messaggio sempre in fondo
                    scrollItemInfo =
                        ScrollItemInfo(beginScroll = true, indexScroll =  0)
                }
                sendConfermations(messageList)
            }
            // Reopens paging after every reply. With a last timestamp of 1000,
            // caricaVecchiMessaggi sets the guard to 1000 and skips further scroll events until
            // this reset lets the next page be requested.
            oldestMessageTimestamp = -1
            if (isLoading){
                isLoading=false
            }
            LogManager.d("socket VM", "onMessageList: $messageList")
        }
    }

    /**
     * Applies the same read-confirm rule as newMessageAction to each message of a received list.
     */
    fun sendConfermations(messageList: MessagesListMessage){
        messageList.messageList.forEach {
            if (!it.isMine && it.status!= EStatusMessage.LETTO.value)
                SidaMessanger.sendMessageConfirm(it.sendid,it.messageId, EStatusMessage.LETTO.value)
        }
    }

    fun sendMessage() {
        val text=inputValue.trim()
        val time= DateUtils().unixTimeNowUTC

        // Text over MaxLenght is split. For example, 2500 characters become chunks of 1024, 1024
        // and 452, all with the same time taken once above.
        if (text.length > MaxLenght) {
            text.chunked(MaxLenght)
                .forEach {
                    sendMessage(createMyMessage(it,time))
                }
        }else
            sendMessage(createMyMessage(text, time))

        //porto l'ultimo messaggio sempre in fondo
        if (messageListChat.isNotEmpty()) {
            //una volta arrivata la conferma di invio la lista e scorrevole quindi aspetto
            viewModelScope.launch {
                delay(300)
                scrollDown()
            }
        }
        //svuoto il valore del input
        inputValue = ""
    }

    private fun createMyMessage(text: String,time: Long) = Message.createMessage(
        true,
        "",
        text = text,
        time = time
    )

    /**
     * The database writes run later on launchIO while closing and navigation happen at once;
     * failures there are only traced.
     */
    fun closePage() {
        launchIO {
            CodeUtils.traceAnyException("closePage") {
                setNotificheLettaDalDB()
                setLastMessageAdReadInDB()
            }
        }
        SidaMessanger.close()
        navigateToAndClearStack(ScreenMain.Main.route)
    }

    /**
     * Deletes the stored notifications of every type mapped to the MESSENGER category.
     */
    fun setNotificheLettaDalDB() {
        notificaFunzionalitaDao.eliminaNotificheDeiTipi(
            NotificheConverter
            .getIntListaTipoNotifica(ECategoriaNotifica.MESSENGER)
        )
    }

    /**
     * Writes the first entry's time only when it is not older than the last written one; an equal
     * time is written again.
     */
    fun setLastMessageAdReadInDB() {
        val lastMessage=messageListChat.messageList.firstOrNull()
        if (lastMessage != null)
            if(lastMessageTimestampRead<=lastMessage.time) {
                LogManager.d("leggoMessaggi", "ultimo arrivato: ${lastMessage.date} ${lastMessage.timestamp}")
                lastMessageTimestampRead = lastMessage.time
                appSettingDao.updateLastMessageUnixTime(lastMessage.time)
            }
    }

    /**
     * Unread incoming count, cleared by scrollDown and resetNewMessages.
     */
    var newMessages by mutableIntStateOf(0)
    var stickyDate: String? by mutableStateOf(null)
    var canScrollDown by mutableStateOf(false)

    /**
     * Timestamp of the last older-page request; -1 after a reply and 0 at start, so the first
     * request needs a lastMessageTimestamp above 0.
     */
    internal var oldestMessageTimestamp = 0L
    /**
     * The comparison makes repeated scroll events for the same oldest timestamp send only one
     * getPastMessageList request.
     */
    private fun caricaVecchiMessaggi() = synchronized(this){
            val lastMessageTimestamp = this@SidaMessengerViewModel.messageListChat.lastMessageTimestamp
            if (oldestMessageTimestamp < lastMessageTimestamp) {
                LogManager.d("manageScrollMessages", "caricaVecchiMessaggi $lastMessageTimestamp")
                oldestMessageTimestamp = lastMessageTimestamp
                SidaMessanger.getPastMessageList(autoscuola.userId, oldestMessageTimestamp)
            }
    }

    fun scrollDown(){
        newMessages=0
        scrollItemInfo= ScrollItemInfo(beginScroll = true, indexScroll = 0, offset = 0)//scendi in basso
    }
    private fun resetNewMessages() {
        newMessages = 0
    }

    private var lastScrollStateData = ScrollStateData()

    /**
     * A new ScrollMessagesManager is built per report and compares the new state with the previous
     * one. lastScrollStateData is stored only after those checks, and before getTopMessageDate,
     * which reads it.
     */
    fun manageScrollMessages(scrollStateData: ScrollStateData, allElements: Int) {
        val scrollMessagesManager=ScrollMessagesManager(
            scrollStateData,
            lastScrollStateData,
            allElements,
            distancefromButton
        )
        scrollMessagesManager.shouldReadMessages {
            resetNewMessages()
        }
        scrollMessagesManager.shouldLoadOldMessages {
            caricaVecchiMessaggi()
        }
        // Backward is toward index 0, which scrollDown treats as the bottom.
        canScrollDown= scrollStateData.canScrollBackward()
        lastScrollStateData=scrollStateData
        stickyDate= getTopMessageDate()
    }

    companion object{
        /**
         * Chunk size used by sendMessage; distancefromButton is handed to ScrollMessagesManager.
         */
        private const val MaxLenght = 1024
        private const val distancefromButton = 8
        private const val errorMessage = "La connessione al servizio non è disponibile. Verificare la connessione"
    }

    /**
     * Returns an empty string when the visible index is outside the list, for example before any
     * messages load.
     */
    private fun getTopMessageDate(): String{
         return conversationMessageDays.messageListWithDate.getOrNull(
             lastScrollStateData.lastVisibleItemIdex
         )?.date?: ""
    }

}
