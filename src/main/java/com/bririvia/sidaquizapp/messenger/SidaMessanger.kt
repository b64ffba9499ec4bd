/*
 * Keeps one WebSocket session to the messenger server and runs its login handshake and message
 * traffic, using JSON built and parsed with Gson. start() opens the socket, and the listener
 * drives a fixed chain: on open, REG_C is sent; a successful REG_R stores authid and sends SYNC_C;
 * SYNC_R stores the friend data and sends SUB_C; SUB_R reports the outcome through
 * onConnectionFunction. After that, the public request methods send commands tagged with authid,
 * and their "_R" replies or "_C" pushes are sent to the matching callbacks. setCredentials must
 * run before start(), because whenOpen reads the stored credentials.
 */
package com.bririvia.sidaquizapp.messenger

import com.google.gson.Gson
import com.bririvia.sidaquizapp.database.RepositoryQuizApp
import com.bririvia.sidaquizapp.shared.AmbienteDiLavoro
import com.bririvia.sidaquizapp.shared.logger.LogManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

object SidaMessanger {
    /**
     * Used only by sendSubscriptionConfirm, to read the registration and app ids.
     */
    private val appSettingDao = RepositoryQuizApp.appSettingDbManager
    private var client: OkHttpClient? = null
    private var webSocket: WebSocket? = null
    /**
     * Empty until a successful REG_R; every later command carries this value.
     */
    internal var authid = ""
    /**
     * Callbacks of the current session; close() swaps in a default instance so later events don't
     * reach the previous caller.
     */
    internal var onConnectionFunction = OnConnectionFunction()
    private var username: String = ""
    private var password: String = ""
    private var email: String = ""
    /**
     * Replaced on a successful SYNC_R; SUB_R hands its first friend to onConnectionGranted.
     */
    var synchronizationMessage = SynchronizationMessage()

    /**********************
     * Funzioni interne
     */
    private fun closeSocket() {
        // 1000 is the WebSocket protocol's normal-closure status code.
        webSocket?.close(1000, null)
        webSocket = null
    }

    /**********************
     * Funzioni Esterne
     */
    fun close() {
        // Callbacks are reset before the socket and client go away, so the old caller gets no
        // events from this teardown.
        onConnectionFunction = OnConnectionFunction()
        closeSocket()
        closeClient()
    }

    internal fun closeClient() {
        LogManager.d("WebSocket closeClient", "chiusura forzata")
        // Shuts down the dispatcher's executor, then drops the client, which also makes this
        // session's listener ignore later close or failure events.
        client?.dispatcher?.executorService?.shutdown()
        client = null
    }

    // logContent = false keeps credentials out of the log
    private fun sendMessage(message: String, logContent: Boolean = true): Boolean {
        if (logContent) {
            LogManager.d("WebSocket", "send: $message")
        } else {
            LogManager.d("WebSocket", "send: <hidden>")
        }
        // With no socket the call yields null, which is not true, so the result is false and
        // nothing is sent.
        return webSocket?.send(message) == true
    }

    /**
     * Read by whenOpen: a non-empty username selects password login, otherwise email is used.
     */
    fun setCredentials(username: String, password: String, email: String) {
        this.username = username
        this.password = password
        this.email = email
    }

    fun start(onConnection: OnConnectionFunction) {
        // Tears down any earlier session first, so only one socket and client exist at a time.
        close()
        onConnectionFunction = onConnection
        val urlMessanger: String = if (AmbienteDiLavoro.isLocale()) {
            AmbienteDiLavoro.urlLocale("/messenger").replaceFirst("http", "ws")
        } else if (AmbienteDiLavoro.isProduzione()) {
            "wss://messenger.example:657";
        } else {
            "wss://staging.messenger.example:657";
        }
        val request = Request.Builder().url(urlMessanger).build()
        // A 10000 ms read timeout; sessionClient is captured by the listener to tell this session
        // from later ones.
        val sessionClient =
            OkHttpClient.Builder().readTimeout(10000, TimeUnit.MILLISECONDS).build()
        client = sessionClient
        webSocket = client?.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                LogManager.d("WebSocket opened", response.toString())
                whenOpen()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                var message: Any
                var messageDispatcher: MessageDispatcher
                LogManager.e("WebSocket", "COMMAND -> onMessage Received message: $text")
                // The text is parsed once to read code and isSucceed, then parsed again into the
                // type for that code; codes not listed are ignored.
                messageDispatcher = Gson().fromJson(text, MessageDispatcher::class.java)
                when (messageDispatcher.code) {
                    "REG_R" -> {
                        LogManager.d("WebSocket", "onMessage REG_R: $messageDispatcher")
                        if (messageDispatcher.isSucceed) {
                            authid =
                                Gson().fromJson(text, RegistrationMessage::class.java).authId
                            sendSyncronizationMessage()
                        } else {
                            connectionNotGranted()
                        }
                    }

                    "SYNC_R" -> {
                        if (messageDispatcher.isSucceed) {
                            // If parsing fails, the previous synchronizationMessage is kept and
                            // the handshake still goes on to SUB_C.
                            try {
                                synchronizationMessage =
                                    Gson().fromJson(text, SynchronizationMessage::class.java)
                            } catch (e: Exception) {
                                LogManager.e("WebSocket", e)
                            }
                            sendSubscriptionConfirm()
                        } else {
                            connectionNotGranted()
                        }
                    }

                    "SUB_R" -> {
                        if (messageDispatcher.isSucceed) {
                            // firstOrNull passes null when the friends list is empty.
                            onConnectionFunction.onConnectionGranted.invoke(
                                true, synchronizationMessage.friendsList.firstOrNull()
                            )
                        } else {
                            connectionNotGranted()
                        }
                    }

                    "GETMEX_R" -> {
                        message = MessagesListMessage()
                        if (messageDispatcher.isSucceed) {
                            message = Gson().fromJson(text, MessagesListMessage::class.java)
                            // asReversed is a reversed view: setDateTimestamp runs from the last
                            // item to the first, and the list keeps its order.
                            message.messageList.asReversed()
                                .forEach { it.setDateTimestamp() }
                        }
                        // Called even on failure, with a default-constructed list; false marks a
                        // GETMEX reply and true, below, a GETM reply.
                        onConnectionFunction.onMessageList.invoke(message, false)
                    }

                    "GETM_R" -> {
                        message = MessagesListMessage()
                        if (messageDispatcher.isSucceed) {
                            message = Gson().fromJson(text, MessagesListMessage::class.java)
                            message.messageList.asReversed()
                                .forEach { it.setDateTimestamp() }
                        }
                        onConnectionFunction.onMessageList.invoke(message, true)
                    }

                    "SMSG_R" -> {
                        // A failed SMSG_R invokes no callback.
                        if (messageDispatcher.isSucceed) {
                            message =
                                Gson().fromJson(text, UpdateStatusMessage::class.java)
                            onConnectionFunction.onUpdateMessage.invoke(message)
                        }
                    }

                    "RMSG_C" -> {
                        // Pushed messages are handled without checking isSucceed; the first
                        // argument of createMessage is false here and true for MYSEL_C, and status
                        // starts as NOT_SET.
                        message =
                            Gson().fromJson(text, NewIncomingMessage::class.java)
                        onConnectionFunction.newMessageAction.invoke(
                            Message.createMessage(
                                false,
                                messageId = message.messageId,
                                senderId = message.sendId,
                                status = EStatusMessage.NOT_SET.value,
                                text = message.text,
                                time = message.time
                            )
                        )
                    }

                    "MYSEL_C" -> {
                        message =
                            Gson().fromJson(text, NewIncomingMessage::class.java)
                        onConnectionFunction.newMessageAction.invoke(
                            Message.createMessage(
                                true,
                                messageId = message.messageId,
                                senderId = message.sendId,
                                status = EStatusMessage.NOT_SET.value,
                                text = message.text,
                                time = message.time
                            )
                        )
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                LogManager.d("WebSocket onClosing", "$reason $code")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // Events from a replaced or closed session are dropped, because start() and
                // close() change client.
                if (client !== sessionClient) return
                onConnectionFunction.onConnectionClosed.invoke()
                LogManager.d("WebSocket onClosed", "$reason $code")
            }

            override fun onFailure(
                webSocket: WebSocket,
                throwable: Throwable,
                response: Response?
            ) {
                if (client !== sessionClient) return
                // Cleared first so that sendMessage(Message, String) returns false from now on.
                this@SidaMessanger.webSocket = null
                closeClient()
                LogManager.d("WebSocket onFailure", throwable.message + " " + response)
                onConnectionFunction.onConnectionClosed.invoke()
            }
        })
    }

    /**
     * Only the socket is closed here; the client stays, so this session's onClosed can still fire
     * onConnectionClosed after the false result.
     */
    internal fun connectionNotGranted() {
        closeSocket()
        onConnectionFunction.onConnectionGranted.invoke(false, null)
    }

    fun whenOpen() {
        // For example, username "a" sends WebSocketOpenMessage with password; username "" sends
        // WebSocketOpenMailMessage with email only.
        val user: Any = if (username.isNotEmpty()) {
            WebSocketOpenMessage("REG_C", 4, username, password)
        } else {
            WebSocketOpenMailMessage("REG_C", 4, email)
        }
        val openMessag = Gson().toJson(user)
        // logContent is false so the credentials stay out of the log.
        sendMessage(openMessag, logContent = false)
    }

    /**
     * Replies to a pushed message with RMSG_R, giving its sender, id and the status the caller
     * picked.
     */
    fun sendMessageConfirm(sendId: String, messageId: String, messageStatus: Int) {
        val message = Gson().toJson(
            WebSocketMessage(
                code = "RMSG_R", authId = authid, sendId = sendId, messageId = messageId,
                messageStatus = messageStatus
            )
        )
        sendMessage(message)
    }

    fun sendSyncronizationMessage() {
        LogManager.d("WebSocket", "sendSyncronizationMessage: $authid")
        val message = Gson().toJson(WebSocketMessage("SYNC_C", authid))
        sendMessage(message)
    }

    fun sendSubscriptionConfirm() {
        val appSetting = appSettingDao.getAppSetting()
        val message = Gson().toJson(
            SubscriptionMessage(
                code = "SUB_C", authid = authid,
                regid = appSetting.regID ?: "", appid = appSetting.appID,
                version = "300.015.002"
            )
        )
        sendMessage(message)
    }

    /**
     * Sends GETMEX_C; the reply reaches onMessageList with false. messageTime is an Int here,
     * while getPastMessageList takes a Long.
     */
    fun getMessageList(receiverId: String, messageTime: Int) {
        val message = Gson().toJson(
            MessageListRequest(
                code = "GETMEX_C", authId = authid, receiverId = receiverId,
                messageTime = messageTime
            )
        )
        sendMessage(message)
    }

    /**
     * Sends GETM_C; the reply reaches onMessageList with true.
     */
    fun getPastMessageList(receiverId: String, messageTime: Long) {
        val message = Gson().toJson(
            PastMessageRequest(
                code = "GETM_C", authId = authid, recId = receiverId,
                time = messageTime
            )
        )
        sendMessage(message)
    }

    fun sendMessage(message: Message, receiverId: String): Boolean {
        // Checked before building the request, so a closed session fails fast with false; the
        // private overload would also return false.
        if (webSocket == null) {
            LogManager.d("WebSocket", "sendMessage: fail")
            return false
        }
        LogManager.d("WebSocket", "sendMessage: $message")
        val sendMessage = Gson().toJson(
            MessageRequest(code = "SMSG_C", authid = authid, recId = receiverId, messageText = message.text)
        )
        return sendMessage(sendMessage)
    }
}
