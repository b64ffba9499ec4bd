/*
 * Each connection gets its own Session, kept in a shared list from open until close or failure,
 * and every frame is handled under the state lock. A session must first pass REG_C, which stores
 * the candidate id and a random authid; any other frame is refused unless that candidate still
 * exists and the frame repeats the authid. Pushes (MYSEL_C copies and the school's RMSG_C) reach
 * only sessions that sent SUB_C. Messages sit in shared state, filtered per candidate and ordered
 * by sequence number, and their status only rises: fetching marks incoming ones received, and
 * RMSG_R may raise it further.
 */
package com.bririvia.sidaquizapp.stubs.backend

import com.bririvia.sidaquizapp.stubs.backend.BackendState.Account
import com.bririvia.sidaquizapp.stubs.backend.BackendState.ChatMessage
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * Stands in for the messenger web socket (messenger/SidaMessanger.kt): JSON frames dispatched on
 * "code", replies with res 1 on success and 2 on failure.
 *
 * REG_C {peertype 4, user, pwd | mail} -> REG_R {authid}; SYNC_C -> SYNC_R {friendsList} (the
 * candidate's school first); SUB_C -> SUB_R; GETMEX_C {recid, time 0} -> GETMEX_R {messages} (the
 * latest page, newest first; time > 0: all messages after it); GETM_C {recid, time} -> GETM_R (the
 * page before time); SMSG_C {recid, msg} -> SMSG_R {time, msgid, status} and MYSEL_C to the
 * candidate's other connections; RMSG_R {msgid, status} marks a school message read; DELMSGS_C
 * {recid} empties the conversation. The school's messages are pushed by [pushFromSchool] (RMSG_C).
 * Times are epoch seconds, as the app's Message reads them.
 */
class Messenger(private val state: BackendState) {

    private inner class Session : WebSocketListener() {
        var socket: WebSocket? = null
        var authId: String? = null
        var idCandidato: Int? = null
        var subscribed = false

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            sessions += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            state.locked { handle(this@Session, text) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sessions -= this
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sessions -= this
        }

        fun send(body: Map<String, Any?>) {
            socket?.send(Json.gson.toJson(body))
        }
    }

    private val sessions = CopyOnWriteArrayList<Session>()

    /** The answer to an HTTP request asking for the web-socket upgrade. */
    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(Session())

    private fun handle(session: Session, text: String) {
        val msg = Json.parseObject(text) ?: return session.send(mapOf("code" to "ERR", "res" to FAILED))
        val code = msg.str("code").orEmpty()
        val reply = code.removeSuffix("_C") + "_R"
        if (code == "REG_C") return register(session, msg)
        val account = session.idCandidato?.let { state.account(it) }
        if (account == null || msg.str("authid") != session.authId) return session.send(mapOf("code" to reply, "res" to FAILED))
        val school = state.school(account.idAuto)
        when (code) {
            "SYNC_C" -> session.send(mapOf("code" to reply, "res" to OK,
                "friendsList" to listOfNotNull(school?.let { friend(account, it) })))
            "SUB_C" -> {
                session.subscribed = true
                account.device["MessengerRegID"] = msg.str("regid")
                account.device["MessengerVersion"] = msg.str("version")
                session.send(mapOf("code" to reply, "res" to OK))
            }
            "GETMEX_C", "GETM_C" -> {
                if (school == null || msg.str("recid") != school.messengerId) return session.send(mapOf("code" to reply, "res" to FAILED))
                val all = conversation(account).sortedByDescending { it.seq }
                val time = msg.long("time") ?: 0
                val page = when {
                    code == "GETM_C" -> all.filter { it.time < time }.take(PAGE)
                    time > 0 -> all.filter { it.time > time }
                    else -> all.take(PAGE)
                }
                page.filter { it.recvId == account.messengerId && it.status < RECEIVED }.forEach { it.status = RECEIVED }
                session.send(mapOf("code" to reply, "res" to OK, "messages" to page.map(::wire)))
            }
            "SMSG_C" -> {
                val body = msg.str("msg").orEmpty()
                if (school == null || msg.str("recid") != school.messengerId || body.isBlank())
                    return session.send(mapOf("code" to reply, "res" to FAILED))
                val m = store(account, account.messengerId, school.messengerId, body)
                session.send(mapOf("code" to reply, "res" to OK, "time" to m.time, "msgid" to m.msgId, "status" to m.status))
                liveSessions(account.idCandidato).filter { it !== session }.forEach {
                    it.send(mapOf("code" to "MYSEL_C", "msg" to m.text, "msgid" to m.msgId, "sendid" to m.sendId, "time" to m.time))
                }
            }
            "RMSG_R" -> {
                val status = msg.int("status") ?: READ
                conversation(account).firstOrNull { it.msgId == msg.str("msgid") && it.recvId == account.messengerId }
                    ?.let { if (status > it.status) it.status = status }
            }
            "DELMSGS_C" -> {
                state.messages.removeAll { it.idCandidato == account.idCandidato }
                session.send(mapOf("code" to reply, "res" to OK))
            }
            else -> session.send(mapOf("code" to reply, "res" to FAILED))
        }
    }

    private fun register(session: Session, msg: JsonObject) {
        val user = msg.str("user").orEmpty().trim()
        val pwd = msg.str("pwd").orEmpty()
        val mail = msg.str("mail").orEmpty().trim()
        val account: Account? = when {
            msg.int("peertype") != PEER_CANDIDATE -> null
            user.isNotEmpty() -> (state.accountByUsername(user) ?: state.accountByEmail(user))
                ?.takeIf { it.password.isNotEmpty() && it.password == pwd }
            mail.isNotEmpty() -> state.accountByEmail(mail)
            else -> null
        }
        if (account == null) return session.send(mapOf("code" to "REG_R", "res" to FAILED))
        session.idCandidato = account.idCandidato
        session.authId = state.randomHex(16)
        session.send(mapOf("code" to "REG_R", "res" to OK, "authid" to session.authId))
    }

    private fun friend(account: Account, school: BackendState.School): Map<String, Any?> {
        val last = conversation(account).maxByOrNull { it.seq }
        return mapOf("userid" to school.messengerId, "name" to school.nome, "nick" to school.nome, "online" to 1,
            "lastmsg" to last?.text.orEmpty(), "lasttimestamp" to last?.time?.toString(), "phone" to school.telefono)
    }

    private fun conversation(account: Account) = state.messages.filter { it.idCandidato == account.idCandidato }

    private fun wire(m: ChatMessage) = mapOf(
        "time" to m.time, "msg" to m.text, "recvid" to m.recvId, "sendid" to m.sendId, "status" to m.status, "msgid" to m.msgId,
    )

    private fun store(account: Account, from: String, to: String, text: String): ChatMessage =
        ChatMessage(state.randomHex(16), account.idCandidato, from, to, text, state.now() / 1000, SENT, state.nextSeq())
            .also { state.messages += it }

    private fun liveSessions(idCandidato: Int) = sessions.filter { it.idCandidato == idCandidato && it.subscribed }

    /**
     * Test hook: the school writes [text] to the candidate; connected apps get RMSG_C at once. The
     * candidate must be linked to a school.
     */
    fun pushFromSchool(idCandidato: Int, text: String): ChatMessage = state.locked {
        val account = account(idCandidato) ?: throw IllegalArgumentException("no candidate $idCandidato")
        val school = school(account.idAuto) ?: throw IllegalStateException("candidate $idCandidato has no school")
        val m = store(account, school.messengerId, account.messengerId, text)
        val live = liveSessions(idCandidato)
        if (live.isNotEmpty()) m.status = RECEIVED
        live.forEach { it.send(mapOf("code" to "RMSG_C", "msg" to m.text, "msgid" to m.msgId, "sendid" to m.sendId, "time" to m.time)) }
        m
    }

    fun closeAll() {
        sessions.forEach { it.socket?.close(1001, "server stopping") }
        sessions.clear()
    }

    private companion object {
        const val OK = 1
        const val FAILED = 2
        const val PEER_CANDIDATE = 4
        const val PAGE = 30
        // EStatusMessage
        const val SENT = 1
        const val RECEIVED = 2
        const val READ = 3
    }
}
