package com.bririvia.sidaquizapp.stubs.backend

import java.security.SecureRandom
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

/**
 * What the back-end stand-in holds in memory, in place of the databases behind MobileMgr, Uranus,
 * the BBB join service and the messenger: schools, quiz lists ("listati") with their questions,
 * books and sheets, activation codes, accounts with their credentials, sheet results, e-mails the
 * server "sent", tokens, video marks, chat messages and online meetings. The rules that change it
 * (registration, code registration, password change, deletion, saving results) live here too, so
 * every service of the stand-in works on the same state.
 *
 * Every access from the server goes through [locked]; a test may read the collections directly
 * once the calls it made have returned.
 */
class BackendState(val config: Config = Config()) {

    data class Config(
        /** Value of the app's string resource SIDA_API_KEY (header X-SIDA-APIKEY, query sida=). */
        val apiKey: String = "local-sida-api-key",
        /** Life of a MobileMgr or Uranus token; past it the call answers 401 (Uranus 403). */
        val tokenTtlSeconds: Long = 3600,
        /** Keys the BBB join service accepts: the API key and the literal BBBManager sends. */
        val bbbKeys: Set<String> = setOf(apiKey, "YOUR_SIDA_KEY"),
        /** SgcHost returned at login: 0 DEV, 1 PROD (the app picks the Uranus host with it). */
        val sgcHost: Int = 1,
    )

    // ---------------------------------------------------------------- catalogue (seeded)

    class School(
        val idAuto: Int, val idMulti: String, val nome: String, val indirizzo: String,
        val localita: String, val pv: String, val email: String, val telefono: String,
        val sito: String, val lat: Double, val lon: Double,
        val prodotti: List<String>, val onSgc: Boolean,
        val instructors: List<Instructor>, val vehicles: List<Vehicle>,
        /** GetSkin's StileHomepage (0 the app's own, 1 text logo, 2 school's logo, 3 school's picture) and StileRecapiti. */
        val stileHomepage: Int = 0, val stileRecapiti: Int = 0,
    ) {
        val messengerId get() = "s$idAuto"
    }

    class Instructor(val id: Int, val nome: String, val cognome: String)
    class Vehicle(val id: Int, val targa: String, val modello: String)

    /** Texts are kept per language id (0 Italiano, 2 English, ... as the app's ELingua). */
    class Lesson(val id: Int, val icon: String, val descr: Map<Int, String>, val manual: Map<Int, String>)
    class Topic(val id: Int, val arg: Int, val lesson: Int, val descr: Map<Int, String>)
    /** Answers and questions: [extra] > 0 makes the image a help image, not the ministerial one. */
    class Answer(
        val id: Int, val correct: Boolean, val text: Map<Int, String>, val comment: Map<Int, String>,
        val image: Int = 0, val translationErrors: Map<Int, TranslationError> = emptyMap(), val extra: Int = 0,
    )
    class Question(
        val id: Int, val lesson: Int, val arg: Int, val image: Int, val text: Map<Int, String>,
        val answers: List<Answer>, val translationErrors: Map<Int, TranslationError> = emptyMap(), val extra: Int = 0,
    )
    class TranslationError(val level: Int, val id: Int, val title: String, val explanation: String, val correct: String)

    /**
     * MacroModoQuiz: answerMode 0 true/false (double), 1 one right answer among answerCount.
     * [quizCount] counts quizzes (the app's pages of answerCount rows); null: any number.
     * [minimumAnswers] null: every quiz must be right.
     */
    class QuizMode(
        val id: Int, val answerMode: Int, val answerSubMode: Int, val quizCount: Int?,
        val minimumAnswers: Int?, val maximumTime: Int, val answerCount: Int,
    )

    class Book(val idb: Int, val name: String, val courses: List<Course>)
    class Course(val name: String, val icon: Int, val groups: List<Group>)
    class Group(val name: String, val icon: Int, val lesson: Int)

    /** One quiz of a sheet: its statistics id (unique in the whole server) and question/answer. */
    class SheetItem(val statId: Long, val question: Int, val answer: Int)

    /**
     * A sheet, identified by (hw, lw): official sheets of a listato have hw = listId and lw 1..2048
     * (lw is their byte in the code's SchedeMaskBase64); sheets the school gives one candidate and
     * review sheets made by GetRipasso have hw = 1000 + idCandidato and an [owner].
     */
    class Sheet(
        val hw: Int, val lw: Int, val listId: Int, val idb: Int, val idc: Int, val idg: Int,
        val num: Int, val lesson: Int, val groupName: String, val tipo1: Int, val tipo2: Int,
        val mode: Int, val title: String, val items: List<SheetItem>, val owner: Int? = null,
    )

    class QuizList(
        val listId: Int, val kid: Int, val nome: String, var verData: Int, var lastVerData: Int,
        val listType: Int, val listPlugin: Int, val languages: List<Int>, val descr: String, val title: String,
        val lessons: List<Lesson>, val topics: List<Topic>, val questions: List<Question>,
        val books: List<Book>, val modes: List<QuizMode>, val sheets: List<Sheet>,
    ) {
        fun question(id: Int) = questions.firstOrNull { it.id == id }
        fun answer(id: Int) = questions.asSequence().flatMap { it.answers }.firstOrNull { it.id == id }
        fun questionOfAnswer(id: Int) = questions.firstOrNull { q -> q.answers.any { it.id == id } }
        fun mode(id: Int) = modes.firstOrNull { it.id == id }
    }

    class Video(val id: Int, val dbiType: Int, val caption: Map<Int, String>, val movie: String, val image: String)
    class VideoTopic(
        val topicId: Int, val name: String, val type: String, val agendaType: Int?, val dbiType: Int,
        val iconId: Int, val kid: Int, val videoIds: List<Int>,
    )
    class PodcastItem(val id: Int, val path: String, val descr: String, val order: Int, val kid: Int)

    // ---------------------------------------------------------------- live data

    class ActivationCode(
        val idCodice: Int, val codice: String, val name: String, val kid: Int, val listId: Int,
        /** School that sold it (0: none); registering the code links the candidate to it. */
        val idAuto: Int, val ripete: Int = 3, val maxLibere: Int = 0,
        val letturaQuiz: Int = 1, val letturaCommento: Int = 1, val letturaManuale: Int = 1,
        val podcasts: Boolean = true,
        var owner: Int? = null,
        /** Official sheets (by lw) this code does not open: bit 0x01 of the mask. */
        val disabledSheets: MutableSet<Int> = mutableSetOf(),
    )

    class Account(
        val idCandidato: Int,
        var username: String,
        var email: String,
        var password: String,
        /** Social credentials: ECredentialsType value (1 Google, 2 Facebook, 3 Apple) -> subject. */
        val socials: MutableMap<Int, String> = mutableMapOf(),
        val codes: MutableList<Int> = mutableListOf(),
        var idAuto: Int = 0,
        var idMulti: String = "",
        /** Listato given at login when the account has no code. */
        var defaultListId: Int = 1,
        /** Last AppVersion/AppID/RegID/NotificationEnabled/DeviceInfo/MobileOs the app sent. */
        val device: MutableMap<String, Any?> = mutableMapOf(),
        /** Uranus video marks: (dbiType, videoId) -> ISO-8601 timestamp. */
        val watchedVideos: MutableMap<Pair<Int, Int>, String> = mutableMapOf(),
    ) {
        val messengerId get() = "c$idCandidato"
        /** ECredentialsType values the account can log in with (EmailValidation CredentialTypes). */
        val credentialTypes: List<Int>
            get() = (if (password.isNotEmpty() && email.isNotEmpty()) listOf(0) else emptyList()) + socials.keys.sorted()
    }

    /** One SaveSchede2 entry as stored: [code] is 0 for sheets with an owner. */
    class SheetResult(
        val idCandidato: Int, val code: Int, val hw: Int, val lw: Int, val tm: String,
        val salt: Int, val err: Int, val lng: Int, val tott: Int,
        /** statId -> EEsitoX (1 not done, 3 right, 4 wrong). */
        val qz: List<Pair<Long, Long>>, val idoneo: Boolean, val seq: Long,
    )

    class Mail(val to: String, val subject: String, val body: String, val verificationNumber: String? = null)
    class PendingVerification(val email: String, val mode: Int, val number: String, val expiresAtMillis: Long)
    class IssuedToken(val token: String, val idCandidato: Int, val kind: String, var expiresAtMillis: Long)
    class ChatMessage(
        val msgId: String, val idCandidato: Int, val sendId: String, val recvId: String,
        val text: String, val time: Long, var status: Int, val seq: Long,
    )
    class Meeting(val meetingId: String, val name: String, var running: Boolean = true)
    class BbbSession(val sessionId: String, val sessionToken: String, val meetingId: String, val userId: Int, val username: String)
    class Ticket(val id: Int, val idCandidato: Int?, val title: String, val body: String, val time: Long)

    val schools = mutableListOf<School>()
    val listati = mutableListOf<QuizList>()
    val videos = mutableListOf<Video>()
    val videoTopics = mutableListOf<VideoTopic>()
    val podcasts = mutableListOf<PodcastItem>()

    val codes = mutableListOf<ActivationCode>()
    val candidates = mutableListOf<Account>()
    val results = mutableListOf<SheetResult>()
    /** Sheets given to one candidate (the school's and GetRipasso's): idb < 0 or the review book. */
    val personalSheets = mutableListOf<Sheet>()
    val outbox = mutableListOf<Mail>()
    val pendingVerifications = mutableListOf<PendingVerification>()
    val tokens = mutableMapOf<String, IssuedToken>()
    val messages = mutableListOf<ChatMessage>()
    val meetings = mutableMapOf<String, Meeting>()
    val bbbSessions = mutableListOf<BbbSession>()
    val tickets = mutableListOf<Ticket>()

    private val random = SecureRandom()
    private var seq = 0L
    private var nextStatId = 900_000L

    inline fun <T> locked(block: BackendState.() -> T): T = synchronized(this) { block() }

    fun nextSeq() = ++seq
    fun nextStatId() = ++nextStatId
    fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun randomDigits(n: Int): String = (1..n).joinToString("") { random.nextInt(10).toString() }
    fun now(): Long = System.currentTimeMillis()

    // ---------------------------------------------------------------- lookups

    fun school(idAuto: Int) = schools.firstOrNull { it.idAuto == idAuto }
    fun schoolByMulti(idMulti: String) = schools.firstOrNull { it.idMulti == idMulti }
    fun listato(listId: Int) = listati.firstOrNull { it.listId == listId }
    fun listatoByKid(kid: Int) = listati.firstOrNull { it.kid == kid }
    fun account(idCandidato: Int) = candidates.firstOrNull { it.idCandidato == idCandidato }
    fun accountByEmail(email: String) = candidates.firstOrNull { it.email.isNotEmpty() && it.email.equals(email.trim(), true) }
    fun accountByUsername(username: String) = candidates.firstOrNull { it.username.isNotEmpty() && it.username.equals(username.trim(), true) }
    fun accountBySocial(type: Int, subject: String) = candidates.firstOrNull { it.socials[type] == subject }
    fun code(idCodice: Int) = codes.firstOrNull { it.idCodice == idCodice }
    fun codeByString(text: String) = normalizeCode(text)?.let { c -> codes.firstOrNull { it.codice == c } }
    fun codesOf(account: Account) = account.codes.mapNotNull { code(it) }

    /** The account's listato: the one of its first code, else its default one. */
    fun listatoOf(account: Account): QuizList =
        codesOf(account).firstOrNull()?.let { listato(it.listId) } ?: listato(account.defaultListId) ?: listati.first()

    /** Finds a sheet by (hw, lw) among the listato's official ones or the candidate's own. */
    fun sheet(hw: Int, lw: Int, idCandidato: Int): Sheet? =
        listati.asSequence().flatMap { it.sheets }.firstOrNull { it.hw == hw && it.lw == lw }
            ?: personalSheets.firstOrNull { it.hw == hw && it.lw == lw && it.owner == idCandidato }

    /** The listato a sheet's questions come from. */
    fun listatoOfSheet(sheet: Sheet) = listato(sheet.listId)

    // ---------------------------------------------------------------- accounts and codes

    fun addAccount(
        username: String = "", email: String = "", password: String = "",
        idCandidato: Int = (candidates.maxOfOrNull { it.idCandidato } ?: 100) + 1,
    ): Account = locked { Account(idCandidato, username, email, password).also { candidates += it } }

    fun addCode(
        codice: String, kid: Int = 6, listId: Int = listatoByKid(kid)?.listId ?: 1, idAuto: Int = 0,
        name: String = listato(listId)?.nome ?: "Patente", idCodice: Int = (codes.maxOfOrNull { it.idCodice } ?: 5000) + 1,
        podcasts: Boolean = true,
    ): ActivationCode = locked {
        val normal = normalizeCode(codice) ?: throw IllegalArgumentException("a code has 13 letters or digits: $codice")
        ActivationCode(idCodice, normal, name, kid, listId, idAuto, podcasts = podcasts).also { codes += it }
    }

    /** Gives [code] to [account]; a code sold by a school links the candidate to that school. */
    fun registerCode(account: Account, code: ActivationCode): Unit = locked {
        code.owner = account.idCandidato
        if (code.idCodice !in account.codes) account.codes += code.idCodice
        school(code.idAuto)?.let { account.idAuto = it.idAuto; account.idMulti = it.idMulti }
    }

    /** Removes the account and everything tied to it; its codes become free again. */
    fun deleteAccount(account: Account): Unit = locked {
        candidates.remove(account)
        codes.filter { it.owner == account.idCandidato }.forEach { it.owner = null }
        results.removeAll { it.idCandidato == account.idCandidato }
        personalSheets.removeAll { it.owner == account.idCandidato }
        tokens.values.removeAll { it.idCandidato == account.idCandidato }
        messages.removeAll { it.idCandidato == account.idCandidato }
        pendingVerifications.removeAll { it.email.equals(account.email, true) }
    }

    /** Password rule checked by PasswordValidation, AccountRegistration and PasswordReset. */
    fun passwordProblem(password: String): String? = when {
        password.length < 8 -> "La password deve contenere almeno 8 caratteri"
        password.length > 32 -> "La password può contenere al massimo 32 caratteri"
        password.any { it.isWhitespace() } -> "La password non può contenere spazi"
        password.none { it.isLetter() } || password.none { it.isDigit() } -> "La password deve contenere lettere e numeri"
        else -> null
    }

    fun isEmail(text: String) = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(text.trim())

    /** "a****@posta.example" for the popups that must not show the whole address. */
    fun censor(email: String): String {
        val at = email.indexOf('@')
        if (at <= 0) return email
        return email.first() + "*".repeat((at - 1).coerceAtLeast(3)) + email.substring(at)
    }

    // ---------------------------------------------------------------- mail and verification

    fun sendMail(to: String, subject: String, body: String, number: String? = null) {
        outbox += Mail(to, subject, body, number)
    }

    /** Mails a verification number for [mode] (EVerificationMode) and remembers it for 30 minutes. */
    fun startVerification(email: String, mode: Int): String {
        val number = randomDigits(6)
        pendingVerifications.removeAll { it.email.equals(email, true) && it.mode == mode }
        pendingVerifications += PendingVerification(email.trim(), mode, number, now() + 30 * 60_000)
        val why = when (mode) {
            1 -> "la creazione del tuo account"
            2 -> "il cambio della password"
            3 -> "la cancellazione del tuo account"
            else -> "la verifica dell'indirizzo"
        }
        sendMail(email.trim(), "Codice di verifica", "Il codice di verifica per $why è $number", number)
        return number
    }

    /** Consumes a verification started for [email] with [mode]; false when none is pending. */
    fun consumeVerification(email: String, mode: Int): Boolean {
        pendingVerifications.removeAll { it.expiresAtMillis < now() }
        val pending = pendingVerifications.firstOrNull { it.email.equals(email.trim(), true) && it.mode == mode } ?: return false
        pendingVerifications.remove(pending)
        return true
    }

    fun mailCredentials(account: Account) {
        sendMail(
            account.email, "Le tue credenziali",
            "Username: ${account.username}\nPassword: ${account.password}",
        )
    }

    // ---------------------------------------------------------------- tokens

    /** A JWT-shaped token (unsigned): the server recognises it by looking it up in [tokens]. */
    fun issueToken(idCandidato: Int, kind: String, ttlSeconds: Long = config.tokenTtlSeconds): String {
        val iat = now() / 1000
        val token = jwt(mapOf("uid" to "$kind-$idCandidato", "sub" to idCandidato.toString(), "kind" to kind,
            "iat" to iat, "exp" to iat + ttlSeconds, "jti" to randomHex(8)))
        tokens[token] = IssuedToken(token, idCandidato, kind, now() + ttlSeconds * 1000)
        return token
    }

    /** The account of a valid, unexpired token of [kind]; null otherwise. */
    fun accountOfToken(token: String?, kind: String): Account? {
        val issued = tokens[token ?: return null] ?: return null
        if (issued.kind != kind || issued.expiresAtMillis < now()) return null
        return account(issued.idCandidato)
    }

    /** Test hook: a classroom meeting that the BBB join service lets attendees into. */
    fun openMeeting(meetingId: String, name: String = meetingId): Unit = locked { meetings[meetingId] = Meeting(meetingId, name, true) }

    fun closeMeeting(meetingId: String): Unit = locked { meetings[meetingId]?.running = false }

    /** Test hook: every token issued so far (or only [idCandidato]'s) is expired now. */
    fun expireTokens(idCandidato: Int? = null): Unit = locked {
        tokens.values.filter { idCandidato == null || it.idCandidato == idCandidato }.forEach { it.expiresAtMillis = 0 }
    }

    fun jwt(claims: Map<String, Any?>): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(Json.gson.toJson(claims).toByteArray())
        return "$header.$body.${randomHex(16)}"
    }

    // ---------------------------------------------------------------- sheets, results, statistics

    fun resultsOf(idCandidato: Int, code: Int, sheet: Sheet): List<SheetResult> = results.filter {
        it.idCandidato == idCandidato && it.hw == sheet.hw && it.lw == sheet.lw && (sheet.owner != null || it.code == code)
    }

    /**
     * As the app's correction judges it: the right quizzes (pages of answerCount rows), with those
     * the sheet lacks of its mode's quizCount counted as right, reach the mode's minimum.
     */
    fun isPassed(sheet: Sheet, err: Int, salt: Int): Boolean {
        val mode = listatoOfSheet(sheet)?.mode(sheet.mode)
        val quizzes = sheet.items.size / (mode?.answerCount ?: 1)
        val absent = ((mode?.quizCount ?: quizzes) - quizzes).coerceAtLeast(0)
        return quizzes - err - salt + absent >= (mode?.minimumAnswers ?: (quizzes + absent))
    }

    /**
     * SchedeMaskBase64 of [code] for its owner: one byte per official sheet (by lw), 0x01 not
     * enabled, 0x02 done, 0x04 last attempt not passed, 0x08/0x10 times done minus one.
     */
    fun sheetMask(code: ActivationCode): String {
        val sheets = listato(code.listId)?.sheets.orEmpty()
        val size = sheets.maxOfOrNull { it.lw }?.coerceIn(0, 2048) ?: 0
        val mask = ByteArray(size)
        for (sheet in sheets) {
            if (sheet.lw !in 1..size) continue
            var b = 0
            if (sheet.lw in code.disabledSheets) b = b or 0x01
            val done = code.owner?.let { resultsOf(it, code.idCodice, sheet) }.orEmpty()
            if (done.isNotEmpty()) {
                b = b or 0x02
                if (!done.last().idoneo) b = b or 0x04
                val countMinusOne = (done.size - 1).coerceIn(0, 3)
                if (countMinusOne and 1 != 0) b = b or 0x08
                if (countMinusOne and 2 != 0) b = b or 0x10
            }
            mask[sheet.lw - 1] = b.toByte()
        }
        return Base64.getEncoder().encodeToString(mask)
    }

    /** Latest outcome per (question, answer) of the candidate's results on [listato] with [code]. */
    fun latestOutcomes(idCandidato: Int, code: Int, listato: QuizList): Map<Pair<Int, Int>, Long> {
        val byStat = HashMap<Long, Pair<Int, Int>>()
        (listato.sheets + personalSheets.filter { it.owner == idCandidato && it.listId == listato.listId })
            .forEach { s -> s.items.forEach { byStat[it.statId] = it.question to it.answer } }
        val latest = LinkedHashMap<Pair<Int, Int>, Long>()
        results.filter { it.idCandidato == idCandidato && (it.code == code || it.code == 0) }.sortedBy { it.seq }
            .forEach { r -> r.qz.forEach { (stat, e) -> byStat[stat]?.let { if (e == 3L || e == 4L) latest[it] = e } } }
        return latest
    }

    companion object {
        val RFC_1123: DateTimeFormatter = DateTimeFormatter.RFC_1123_DATE_TIME
        fun rfc1123Now(): String = ZonedDateTime.now(ZoneOffset.UTC).format(RFC_1123)

        /** "ab7k2-m9p4q-1xz" -> "AB7K2M9P4Q1XZ"; null unless 13 letters or digits remain. */
        fun normalizeCode(text: String): String? {
            val clean = text.filter { it.isLetterOrDigit() }.uppercase()
            return clean.takeIf { it.length == 13 }
        }
    }
}
