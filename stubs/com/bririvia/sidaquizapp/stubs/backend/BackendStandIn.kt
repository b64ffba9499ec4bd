package com.bririvia.sidaquizapp.stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * The back-end stand-in: one server on this machine's loopback that stands in for every host the
 * app talks to past the splash, each under its own path prefix (mirroring the app's URLs):
 *
 * - MobileMgr REST server:   /mobilemgr/restmobilemgr.dll/mobilemgr/secured/<Name>   ([MobileMgrApi])
 * - Firebase token service:  /tokens/<token|agendaToken|...|get/utc/time>?sida=<key> ([ServicesApi])
 * - Uranus (school server):  /uranus/...  (the app's Retrofit paths are absolute)     ([ServicesApi])
 * - BBB join service:        /dataprovider.dll/bbb/<joinAsAttendee|redirect>          ([ServicesApi])
 * - media host:              /media/<path>  (images, mp3, mp4 made on request)        ([MediaFiles])
 * - messenger web socket:    ws://localhost:<port>/messenger  (any path upgrades)     ([Messenger])
 *
 * Start it from a test with `BackendStandIn.start(port = 0)` (returns it; [baseUrl] is
 * "http://localhost:<port>"), stop it with [stop]; or run [main] (`[port]`, default 8089).
 */
class BackendStandIn private constructor(val state: BackendState) {

    private val server = MockWebServer()
    private val mobileMgr = MobileMgrApi(state)
    private val services = ServicesApi(this)
    val messenger = Messenger(state)

    val port: Int get() = server.port
    val baseUrl: String get() = "http://localhost:$port"

    /** Base URL of each service, as the app's base-URL settings want them. */
    val mobileMgrUrl get() = "$baseUrl$MOBILEMGR_PREFIX"
    val tokensUrl get() = "$baseUrl/tokens/"
    val uranusUrl get() = "$baseUrl/"
    val bbbUrl get() = "$baseUrl/dataprovider.dll/bbb/"
    val mediaUrl get() = "$baseUrl/media"
    val messengerUrl get() = "ws://localhost:$port/messenger"

    private fun listen(port: Int): BackendStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // MockWebServer keeps every request it served; drop one per call so it stays small.
                server.takeRequest(0, TimeUnit.NANOSECONDS)
                return try {
                    route(Call(request))
                } catch (e: Exception) {
                    Http.text(500, "stand-in error: $e")
                }
            }
        }
        server.start(InetAddress.getLoopbackAddress(), port)
        return this
    }

    fun stop() {
        messenger.closeAll()
        server.shutdown()
    }

    private fun route(call: Call): MockResponse {
        if (call.header("Upgrade").equals("websocket", ignoreCase = true)) return messenger.upgrade()
        val s = call.segments
        return when {
            s.size == 5 && s[0] == "mobilemgr" && s[1].endsWith(".dll") && s[2] == "mobilemgr" && s[3] == "secured" ->
                mobileMgr.handle(s[4], call)
            s.firstOrNull() == "tokens" -> services.tokens(s.drop(1).joinToString("/"), call)
            s.firstOrNull() == "uranus" -> services.uranus(s.drop(1), call)
            s.size == 3 && s[0] == "dataprovider.dll" && s[1] == "bbb" -> services.bbb(s[2], call)
            s.firstOrNull() == "media" -> MediaFiles.serve(s.drop(1), call, this)
            else -> Http.text(404, "not served here: ${call.path}")
        }
    }

    companion object {
        const val MOBILEMGR_PREFIX = "/mobilemgr/restmobilemgr.dll/mobilemgr/"
        const val DEFAULT_PORT = 8089

        /** Starts a stand-in with the seed data (or [state]) on [port] (0: any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, state: BackendState = SeedData.create()): BackendStandIn =
            BackendStandIn(state).listen(port)

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: DEFAULT_PORT
            val backend = start(port)
            Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
            println("Back-end stand-in on ${backend.baseUrl}")
            println("  MobileMgr  ${backend.mobileMgrUrl}")
            println("  tokens     ${backend.tokensUrl}")
            println("  Uranus     ${backend.uranusUrl}uranus/...")
            println("  BBB        ${backend.bbbUrl}")
            println("  media      ${backend.mediaUrl}")
            println("  messenger  ${backend.messengerUrl}")
            println("Seed logins: mrossi / Patente2024 (mario.rossi@posta.example), giulia.bianchi@posta.example / Quiz2024go")
            Thread.currentThread().join()
        }
    }
}

/** One HTTP request as the handlers see it. */
class Call(private val request: RecordedRequest) {
    val method: String = request.method ?: "GET"
    val path: String = request.path ?: "/"
    /** Path segments without empty ones, so "mobilemgr//secured/X" (RegenTokenManager) still routes. */
    val segments: List<String> = request.requestUrl?.pathSegments.orEmpty().filter { it.isNotEmpty() }
    val bodyText: String by lazy { request.body.readUtf8() }
    val json: JsonObject by lazy { Json.parseObject(bodyText) ?: JsonObject() }

    /** "http://localhost:<port>" as the client addressed this server (for absolute URLs it returns). */
    val origin: String get() = "http://" + header("Host").ifEmpty { "localhost" }

    fun header(name: String): String = request.getHeader(name).orEmpty()
    fun headers(name: String): List<String> = request.headers.values(name)
    fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    fun queryInt(name: String): Int? = query(name)?.trim()?.toIntOrNull()

    /** Every token the request carries as "Authorization: Bearer <token>" (the last one first). */
    val bearerTokens: List<String>
        get() = headers("Authorization").reversed().mapNotNull {
            it.trim().takeIf { h -> h.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        }
}

object Json {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    fun parseObject(text: String): JsonObject? =
        runCatching { JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject }.getOrNull()
}

private fun JsonObject.prim(key: String): JsonElement? = get(key)?.takeIf { it.isJsonPrimitive }
fun JsonObject.str(key: String): String? = prim(key)?.asString
fun JsonObject.int(key: String): Int? = prim(key)?.let { runCatching { it.asNumber.toInt() }.getOrNull() ?: it.asString.trim().toIntOrNull() }
fun JsonObject.long(key: String): Long? = prim(key)?.let { runCatching { it.asNumber.toLong() }.getOrNull() ?: it.asString.trim().toLongOrNull() }
fun JsonObject.bool(key: String): Boolean? = prim(key)?.let { p -> if (p.asJsonPrimitive.isBoolean) p.asBoolean else p.asString.toBoolean() }
fun JsonObject.array(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
fun JsonObject.objects(key: String): List<JsonObject> = array(key).filter { it.isJsonObject }.map { it.asJsonObject }

/** Responses with the headers every real host sends (the app reads Date for the token delta). */
object Http {
    private fun base(status: Int) = MockResponse().setResponseCode(status).addHeader("Date", BackendState.rfc1123Now())

    fun json(status: Int, body: Any?): MockResponse =
        base(status).addHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.gson.toJson(body))

    fun text(status: Int, body: String, contentType: String = "text/plain; charset=utf-8"): MockResponse =
        base(status).addHeader("Content-Type", contentType).setBody(body)

    fun bytes(status: Int, contentType: String, bytes: ByteArray): MockResponse =
        base(status).addHeader("Content-Type", contentType).setBody(Buffer().write(bytes))

    fun empty(status: Int): MockResponse = base(status)
}
