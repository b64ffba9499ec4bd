/*
 * Answers three groups of requests and reads the shared BackendState through backend.state on
 * every call. The Uranus and BBB handlers run wholly inside state.locked, while the token handler
 * takes the lock only to record the token it issues. Uranus calls pass only with a bearer token
 * that accountOfToken ties to an account for MobileMgrApi.URANUS, and the video routes also need
 * that account's school to be on SGC. A BBB redirect succeeds only for a session that
 * joinAsAttendee stored earlier, and only while its meeting is still running.
 */
package com.bririvia.sidaquizapp.stubs.backend

import okhttp3.mockwebserver.MockResponse

/**
 * Stands in for the smaller services around MobileMgr:
 * - the Firebase token service (retrofit/tokenutils/FirebaseTokenAPI.kt): GET token, agendaToken,
 *   autenticazioneSimulatoreToken, servicesToken (a JWT-shaped custom token with a "uid" claim, as
 *   plain text) and get/utc/time (epoch milliseconds), each with ?sida=<API key>;
 * - Uranus, the school-management server (retrofit/uranusws/UranusApi.kt), with the Bearer token
 *   MobileMgr's AuthenticateInSgc issued (403 without it, so the app re-authenticates): school
 *   availability, instructor pictures with ETag / If-None-Match, video topics and watched marks;
 * - the BBB join service (retrofit/bbbutils/BBBRetroService.kt): joinAsAttendee for a meeting the
 *   state holds ([BackendState.openMeeting]) and the redirect page the app's WebView opens.
 */
internal class ServicesApi(private val backend: BackendStandIn) {

    private val state get() = backend.state

    // ------------------------------------------------------------------ token service

    fun tokens(path: String, call: Call): MockResponse {
        if (call.method != "GET") return Http.text(405, "GET only")
        if (call.query("sida") != state.config.apiKey) return Http.text(403, "sida key missing or wrong")
        if (path == "get/utc/time") return Http.text(200, System.currentTimeMillis().toString())
        val service = when (path) {
            "token" -> "aula-interattiva"
            "agendaToken" -> "agenda-guide"
            "autenticazioneSimulatoreToken" -> "sida-auth"
            "servicesToken" -> "services"
            else -> return Http.text(404, "no such token: $path")
        }
        return state.locked {
            val iat = now() / 1000
            val token = jwt(mapOf("uid" to "$service-${randomHex(6)}", "claims" to mapOf("service" to service),
                "iat" to iat, "exp" to iat + 3600, "iss" to "backend-stand-in"))
            tokens[token] = BackendState.IssuedToken(token, 0, "firebase:$service", now() + 3_600_000)
            Http.text(200, token)
        }
    }

    // ------------------------------------------------------------------ Uranus

    fun uranus(s: List<String>, call: Call): MockResponse = state.locked {
        val account = call.bearerTokens.firstNotNullOfOrNull { accountOfToken(it, MobileMgrApi.URANUS) }
            ?: return@locked Http.json(403, mapOf("message" to "token mancante o scaduto"))
        val school = school(account.idAuto)
        when {
            s.size == 2 && s[0] == "schools" && call.method == "GET" -> {
                val asked = schoolByMulti(s[1])?.takeIf { it.idMulti == account.idMulti }
                val status = if (asked?.onSgc == true) 200 else 404
                Http.json(status, mapOf("idMulti" to s[1])).addHeader("Cache-Control", "max-age=3600")
            }
            s.size == 3 && s[0] == "instructors" && s[2] == "picture" && call.method == "GET" -> {
                val instructor = schools.flatMap { it.instructors }.firstOrNull { it.id == s[1].toIntOrNull() }
                    ?: return@locked Http.json(404, mapOf("message" to "istruttore inesistente"))
                val bytes = MediaFiles.image("instructor-${instructor.id}", 96, 96, "png")
                val etag = "\"" + Integer.toHexString(bytes.contentHashCode()) + "\""
                if (call.header("If-None-Match") == etag) Http.empty(304).addHeader("ETag", etag)
                else Http.bytes(200, "image/png", bytes).addHeader("ETag", etag)
            }
            s.size >= 3 && s[0] == "candidates" && s[1] == "video" -> {
                if (school?.onSgc != true) return@locked Http.json(403, mapOf("message" to "videolezioni non attive"))
                if (call.query("schoolId")?.let { it != account.idMulti } == true)
                    return@locked Http.json(400, mapOf("message" to "schoolId diverso dall'autoscuola del candidato"))
                videoCall(account, s.drop(2), call)
            }
            else -> Http.json(404, mapOf("message" to "not served: ${call.path}"))
        }
    }

    private fun BackendState.videoCall(account: BackendState.Account, s: List<String>, call: Call): MockResponse {
        fun watched(key: Pair<Int, Int>, ts: String) = mapOf("dbiType" to key.first, "videoId" to key.second, "timestamp" to ts)
        return when {
            s == listOf("topics") && call.method == "GET" -> {
                val kid = call.queryInt("kid")
                Http.json(200, videoTopics.filter { it.kid == kid }.map {
                    mapOf("topicName" to it.name, "topicType" to it.type, "agendaType" to it.agendaType, "dbiType" to it.dbiType,
                        "iconId" to it.iconId, "videoIds" to it.videoIds, "topicId" to it.topicId)
                })
            }
            s == listOf("watched") && call.method == "POST" -> {
                val b = call.json
                val key = (b.int("dbiType") ?: -1) to (b.int("videoId") ?: -1)
                val ts = b.str("timestamp").orEmpty()
                if (videos.none { it.dbiType == key.first && it.id == key.second }) return Http.json(400, mapOf("message" to "video inesistente"))
                if (ts.isBlank()) return Http.json(400, mapOf("message" to "timestamp mancante"))
                account.watchedVideos[key] = ts
                Http.empty(200)
            }
            s.size == 2 && s[0] == "watched" && call.method == "GET" -> {
                val dbi = s[1].toIntOrNull()
                Http.json(200, account.watchedVideos.filterKeys { it.first == dbi }.map { (k, ts) -> watched(k, ts) })
            }
            s.size == 3 && s[0] == "watched" && call.method == "GET" -> {
                val key = (s[1].toIntOrNull() ?: -1) to (s[2].toIntOrNull() ?: -1)
                account.watchedVideos[key]?.let { Http.json(200, watched(key, it)) }
                    ?: Http.json(404, mapOf("message" to "video non visto"))
            }
            else -> Http.json(404, mapOf("message" to "not served: ${call.path}"))
        }
    }

    // ------------------------------------------------------------------ BBB

    fun bbb(name: String, call: Call): MockResponse = state.locked {
        fun failed(key: String, message: String) =
            Http.json(200, mapOf("response" to mapOf("returncode" to "FAILED", "messageKey" to key, "message" to message), "session_id" to ""))
        when (name) {
            "joinAsAttendee" -> {
                if (call.query("key") !in config.bbbKeys) return@locked failed("invalidKey", "chiave non valida")
                val meetingId = call.query("meeting-id").orEmpty()
                val meeting = meetings[meetingId] ?: return@locked failed("notFound", "lezione inesistente")
                if (!meeting.running) return@locked failed("meetingNotRunning", "la lezione non è iniziata")
                val userId = call.queryInt("user-id") ?: return@locked failed("missingParam", "user-id mancante")
                val session = BackendState.BbbSession(randomHex(12), randomHex(16), meetingId, userId, call.query("username").orEmpty())
                bbbSessions += session
                val url = "${call.origin}/dataprovider.dll/bbb/redirect?session-token=${session.sessionToken}" +
                    "&session-id=${session.sessionId}&meeting-id=$meetingId"
                Http.json(200, mapOf(
                    "response" to mapOf(
                        "returncode" to "SUCCESS", "messageKey" to "", "message" to "Accesso alla lezione ${meeting.name}",
                        "meeting_id" to meetingId, "user_id" to "w_$userId", "auth_token" to randomHex(8),
                        "session_token" to session.sessionToken, "guestStatus" to "ALLOW", "url" to url,
                    ),
                    "session_id" to session.sessionId,
                ))
            }
            "redirect" -> {
                val session = bbbSessions.firstOrNull {
                    it.sessionToken == call.query("session-token") && it.sessionId == call.query("session-id") &&
                        it.meetingId == call.query("meeting-id")
                }
                val meeting = session?.let { meetings[it.meetingId] }
                if (session == null || meeting == null || !meeting.running)
                    Http.text(404, page("Lezione non disponibile", "La sessione non è valida o la lezione è terminata."), HTML)
                else Http.text(200, page("Lezione online: ${meeting.name}", "Partecipante: ${session.username}"), HTML)
            }
            else -> Http.text(404, "not served: ${call.path}")
        }
    }

    private fun page(title: String, text: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1><p>$text</p></body></html>"

    private companion object {
        const val HTML = "text/html; charset=utf-8"
    }
}
