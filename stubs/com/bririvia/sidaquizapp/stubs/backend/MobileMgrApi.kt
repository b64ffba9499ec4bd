/*
 * Requests are routed by name through a table giving each endpoint's verb, whether it needs a
 * token and its handler; the API key is checked before the state lock is taken, and the bearer
 * token is matched to an account inside it. A handler returns a plain map (200, zero outcome), a
 * Reply (200 with its own application code, text or headers) or a finished MockResponse, and
 * reports application errors by throwing Failure, which becomes the error envelope with its extra
 * fields. Social sign-ins are keyed by the JWT "sub" claim, or by the raw token when no claim can
 * be read.
 */
package com.bririvia.sidaquizapp.stubs.backend

import com.bririvia.sidaquizapp.stubs.backend.BackendState.Account
import com.bririvia.sidaquizapp.stubs.backend.BackendState.ActivationCode
import com.bririvia.sidaquizapp.stubs.backend.BackendState.QuizList
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Sheet
import com.google.gson.JsonObject
import java.util.Base64
import okhttp3.mockwebserver.MockResponse

/**
 * Stands in for MobileMgr, the app's main REST server (retrofit/RetroService.kt): the endpoints
 * under {base}/secured/, with the JSON field names the app's Gson models read.
 *
 * Every call needs the header X-SIDA-APIKEY (403 without it) except RegenToken, which the app's
 * RegenTokenManager sends without it. The calls made once logged in need "Authorization: Bearer
 * <token>" with a token this server issued and not expired (401 otherwise, so the app runs
 * RegenToken). An application error answers HTTP 400 with the outcome; a success answers 200.
 * The outcome (ErrorCode, ApplicationErrorCode, CategoryErrorCode, Report[{Livello, Testo, Tag}])
 * is written both under "Result" (most models) and at the top level (RSResult and GenericResponse
 * bodies, and UpdMediaResponse's Report).
 */
internal class MobileMgrApi(private val state: BackendState) {

    /** An application error: HTTP [status] with the outcome and the model's [extra] fields. */
    class Failure(
        val text: String, val app: Long = 0, val category: Long = GENERIC,
        val extra: Map<String, Any?> = emptyMap(), val status: Int = 400, val errorCode: Int = 1,
    ) : Exception(text)

    /** A success whose outcome or headers differ from the plain 200. */
    class Reply(
        val payload: Map<String, Any?>, val app: Long = 0, val text: String? = null,
        val headers: Map<String, String> = emptyMap(),
    )

    private class Endpoint(val method: String, val needsToken: Boolean, val handler: (Call, Account?) -> Any)

    private val endpoints: Map<String, Endpoint> = mapOf(
        // before login: the app has no token yet
        "AccountLogin" to Endpoint("POST", false) { c, _ -> accountLogin(c) },
        "Login2" to Endpoint("POST", false) { c, _ -> login2(c) },
        "CheckLogin" to Endpoint("POST", false) { c, _ -> checkLogin(c) },
        "GetInfoListati" to Endpoint("GET", false) { _, _ -> mapOf("_listati" to state.listati.map(::infoListatoGet)) },
        "JoinCredentials" to Endpoint("POST", false) { c, _ -> joinCredentials(c) },
        "AccountRegistration" to Endpoint("POST", false) { c, _ -> accountRegistration(c) },
        "EmailAvailable" to Endpoint("POST", false) { c, _ -> emailValidation(c) },
        "EmailValidation" to Endpoint("POST", false) { c, _ -> emailValidation(c) },
        "PasswordValidation" to Endpoint("POST", false) { c, _ -> passwordValidation(c) },
        "PasswordReset" to Endpoint("POST", false) { c, _ -> passwordReset(c) },
        "RecuperaPassword" to Endpoint("POST", false) { c, _ -> recuperaPassword(c) },
        "QuizCodeValidation" to Endpoint("POST", false) { c, _ -> quizCodeValidation(c) },
        "RegenToken" to Endpoint("GET", false) { c, _ -> regenToken(c) },
        "CreateTicket" to Endpoint("POST", false) { c, _ -> createTicket(c) },
        // logged in
        "AccountSynchronization" to Endpoint("POST", true) { c, a -> accountSynchronization(c, a!!) },
        "GetAnagraficaCandidato" to Endpoint("GET", true) { _, a -> mapOf("Username" to a!!.username, "Password" to a.password) },
        "AuthenticateInSgc" to Endpoint("GET", true) { c, a -> authenticateInSgc(c, a!!) },
        "RegisterCode" to Endpoint("POST", true) { c, a -> registerCode(c, a!!) },
        "UpdData2" to Endpoint("POST", true) { c, a -> updData2(c, a!!) },
        "UpdSchede2" to Endpoint("POST", true) { c, a -> updSchede2(c, a!!) },
        "SaveSchede2" to Endpoint("POST", true) { c, a -> saveSchede2(c, a!!) },
        "LoadScheda2" to Endpoint("GET", true) { c, a -> loadScheda2(c, a!!) },
        "GetRipasso" to Endpoint("POST", true) { c, a -> getRipasso(c, a!!) },
        "GetStats2" to Endpoint("GET", true) { c, a -> getStats2(c, a!!) },
        "GetAudio" to Endpoint("GET", true) { c, a -> getAudio(c, a!!) },
        "GetAudioManual" to Endpoint("GET", true) { c, a -> manual(c, a!!, audio = true) },
        "GetManPage" to Endpoint("GET", true) { c, a -> manual(c, a!!, audio = false) },
        "GetErrTra" to Endpoint("GET", true) { c, a -> getErrTra(c, a!!) },
        "GetNuoviMessaggiDa" to Endpoint("GET", true) { c, a -> getNuoviMessaggiDa(c, a!!) },
        "SaveNotificationData" to Endpoint("POST", true) { c, a -> saveNotificationData(c, a!!) },
        "DeleteCandidate" to Endpoint("POST", true) { c, a -> deleteCandidate(c, a!!) },
        "DeleteVerifiedCandidate" to Endpoint("POST", true) { _, a -> deleteVerifiedCandidate(a!!) },
        "UpdMedia" to Endpoint("POST", true) { c, a -> updMedia(c, a!!) },
        "MediaDetails" to Endpoint("POST", true) { c, _ -> mediaDetails(c) },
        "Podcasts" to Endpoint("GET", true) { c, a -> podcasts(c, a!!) },
        "GetSkin" to Endpoint("GET", true) { c, _ -> getSkin(c) },
    )

    fun handle(name: String, call: Call): MockResponse {
        val endpoint = endpoints[name] ?: return envelope(404, emptyMap(), 1, 0, GENERIC, "Metodo sconosciuto: $name")
        if (call.method != endpoint.method) return envelope(405, emptyMap(), 1, 0, GENERIC, "Usare ${endpoint.method}")
        if (name != "RegenToken" && call.header("X-SIDA-APIKEY") != state.config.apiKey)
            return envelope(403, emptyMap(), 1, 0, GENERIC, "Chiave X-SIDA-APIKEY mancante o errata")
        return state.locked {
            val account = call.bearerTokens.firstNotNullOfOrNull { accountOfToken(it, MOBILEMGR) }
            if (endpoint.needsToken && account == null) {
                envelope(401, emptyMap(), 1, 0, CREDENTIALS, "Token mancante o scaduto")
            } else try {
                when (val out = endpoint.handler(call, account)) {
                    is MockResponse -> out
                    is Reply -> envelope(200, out.payload, 0, out.app, GENERIC, out.text, out.headers)
                    else -> @Suppress("UNCHECKED_CAST") envelope(200, out as Map<String, Any?>, 0, 0, GENERIC, null)
                }
            } catch (f: Failure) {
                envelope(f.status, f.extra, f.errorCode, f.app, f.category, f.text)
            }
        }
    }

    private fun envelope(
        status: Int, payload: Map<String, Any?>, errorCode: Int, app: Long, category: Long, text: String?,
        headers: Map<String, String> = emptyMap(),
    ): MockResponse {
        val result = linkedMapOf<String, Any?>(
            "ErrorCode" to errorCode, "ApplicationErrorCode" to app, "CategoryErrorCode" to category,
            "Report" to listOfNotNull(text?.let { mapOf("Livello" to if (errorCode != 0) 2 else 0, "Testo" to it, "Tag" to 0) }),
        )
        val body = LinkedHashMap<String, Any?>(result)
        body["Result"] = result
        body.putAll(payload)
        return Http.json(status, body).also { r -> headers.forEach { (k, v) -> r.addHeader(k, v) } }
    }

    // ------------------------------------------------------------------ login and account

    private fun accountLogin(call: Call): Any {
        val b = call.json
        val account = authenticate(b.int("CredentialType") ?: 0, b.str("Token"), b.str("Email").orEmpty().trim(), b.str("Password").orEmpty())
        return accountLoginPayload(account)
    }

    private fun authenticate(type: Int, token: String?, email: String, password: String): Account = state.run {
        if (type <= 0) {
            if (email.isEmpty() || password.isEmpty()) throw credentials(LOGIN_INCOMPLETE, "Inserire email e password")
            val account = accountByEmail(email) ?: throw credentials(LOGIN_WRONG, "Email o password errate")
            if (account.password.isEmpty())
                throw credentials(LOGIN_SAME_MAIL, "Email già registrata con un altro social (google, apple)")
            if (account.password != password) throw credentials(LOGIN_WRONG, "Email o password errate")
            return account
        }
        val subject = socialSubject(token) ?: throw credentials(LOGIN_INCOMPLETE, "Accesso social senza token")
        accountBySocial(type, subject)?.let { return it }
        val mail = email.ifEmpty { socialEmail(token) }
        accountByEmail(mail)?.let {
            throw credentials(LOGIN_SAME_MAIL, "Email già registrata con un'altra credenziale",
                mapOf("AccountAlreadyExistsWithIDCandidato" to it.idCandidato))
        }
        throw credentials(LOGIN_WRONG, "Nessun account collegato a questo accesso")
    }

    private fun accountLoginPayload(account: Account) = mapOf(
        "AccountInfo" to accountInfo(account, null),
        "Listati" to listatiOf(account).map(::infoListatoGet),
        "MobileMgrToken" to state.issueToken(account.idCandidato, MOBILEMGR),
    )

    private fun login2(call: Call): Any = state.run {
        val username = call.json.str("Username").orEmpty().trim()
        val password = call.json.str("Password").orEmpty()
        if (username.isEmpty() || password.isEmpty()) throw credentials(LOGIN_INCOMPLETE, "Inserire username e password")
        val account = (accountByUsername(username) ?: accountByEmail(username))
            ?.takeIf { it.password.isNotEmpty() && it.password == password }
            ?: throw credentials(LOGIN_WRONG, "Username o password errati")
        val listato = listatoOf(account)
        mapOf(
            "IDCandidato" to account.idCandidato, "ListaCodici" to codesOf(account).map(::codice),
            "Listato" to infoListato(listato), "IDAuto" to account.idAuto, "IDMulti" to account.idMulti,
            "_listati" to listatiOf(account).map(::infoListatoGet),
            "MobileMgrToken" to issueToken(account.idCandidato, MOBILEMGR), "SgcHost" to config.sgcHost.toString(),
        )
    }

    private fun checkLogin(call: Call): Any {
        val username = call.json.str("Username").orEmpty().trim()
        if (!Regex("^[A-Za-z0-9._]{4,12}$").matches(username))
            throw registration(REG_INVALID, "Lo username deve avere da 4 a 12 lettere o cifre")
        if (state.accountByUsername(username) != null) throw registration(REG_EXISTS, "Username già in uso")
        return emptyMap<String, Any?>()
    }

    private fun joinCredentials(call: Call): Any = state.run {
        val b = call.json
        val target = account(b.int("IDCandidato") ?: 0) ?: throw registration(REG_NOT_EXISTS, "Account inesistente")
        val type = b.int("CredentialType") ?: 0
        val token = b.str("Token")
        val email = b.str("Email").orEmpty().trim()
        if (type > 0) {
            val subject = socialSubject(token) ?: throw credentials(LOGIN_INCOMPLETE, "Accesso social senza token")
            accountBySocial(type, subject)?.takeIf { it !== target }?.let {
                throw credentials(LOGIN_METHOD_EXISTS, "Questo accesso è già collegato a un altro account")
            }
            if (!email.ifEmpty { socialEmail(token) }.equals(target.email, ignoreCase = true))
                throw credentials(LOGIN_TOKEN_MISMATCH, "L'email dell'accesso non corrisponde all'account")
            target.socials[type] = subject
        } else {
            val password = b.str("Password").orEmpty()
            if (!email.equals(target.email, ignoreCase = true))
                throw credentials(LOGIN_TOKEN_MISMATCH, "L'email non corrisponde all'account")
            if (target.password.isNotEmpty() && target.password != password) throw credentials(LOGIN_WRONG, "Email o password errate")
            passwordProblem(password)?.let { throw registration(REG_INVALID, it) }
            target.password = password
        }
        accountLoginPayload(target)
    }

    private fun accountRegistration(call: Call): Any = state.run {
        val b = call.json
        val code = b.str("QuizCode")?.takeIf { it.isNotBlank() }?.let { freeCode(it) }
        val type = b.int("CredentialType") ?: 0
        val token = b.str("Token")
        var email = b.str("Email").orEmpty().trim()
        val password = b.str("Password").orEmpty()
        var subject: String? = null
        if (type > 0) {
            subject = socialSubject(token) ?: throw credentials(LOGIN_INCOMPLETE, "Accesso social senza token")
            if (accountBySocial(type, subject) != null) throw registration(REG_EXISTS, "Account già registrato con questo accesso")
            email = email.ifEmpty { socialEmail(token) }
            if (email.isNotEmpty() && accountByEmail(email) != null) throw registration(REG_EXISTS, "Email già registrata")
        } else {
            if (!isEmail(email)) throw registration(REG_INVALID, "Indirizzo email non valido")
            if (accountByEmail(email) != null) throw registration(REG_EXISTS, "Email già registrata")
            passwordProblem(password)?.let { throw registration(REG_INVALID, it) }
            if (!consumeVerification(email, VERIFY_CREATE))
                throw registration(REG_INVALID, "Email non verificata: richiedere il codice di verifica")
        }
        val account = addAccount(email = email, password = if (type > 0) "" else password)
        subject?.let { account.socials[type] = it }
        account.defaultListId = code?.listId ?: listati.first().listId
        code?.let { registerCode(account, it) }
        if (email.isNotEmpty()) sendMail(email, "Benvenuto", "Il tuo account QuizApp è stato creato.")
        mapOf(
            "IDCandidato" to account.idCandidato, "CodiceQuiz" to code?.let(::codice),
            "Listato" to infoListato(listatoOf(account)),
            "MobileMgrToken" to issueToken(account.idCandidato, MOBILEMGR),
        )
    }

    /** The code named by [text], free to register; the errors the registration screens show. */
    private fun freeCode(text: String): ActivationCode = state.run {
        BackendState.normalizeCode(text) ?: throw Failure("Il codice deve avere 13 lettere o cifre", REG_INVALID, SINTAX)
        val code = codeByString(text) ?: throw registration(REG_NOT_EXISTS, "Codice inesistente")
        val owner = code.owner?.let { account(it) } ?: return code
        if (owner.email.isNotEmpty())
            throw registration(REG_CODE_TAKEN_MAIL, "Codice già registrato con l'email ${censor(owner.email)}",
                mapOf("CensoredQuizCodeEmail" to censor(owner.email)))
        throw registration(REG_CODE_TAKEN_USERNAME, "Codice già registrato con lo username ${owner.username}",
            mapOf("QuizCodeUsername" to owner.username))
    }

    private fun emailValidation(call: Call): Any = state.run {
        val email = call.json.str("Email").orEmpty().trim()
        val mode = call.json.int("VerificationMode") ?: VERIFY_CHECK_ONLY
        if (!isEmail(email)) throw registration(REG_INVALID, "Indirizzo email non valido")
        val account = accountByEmail(email)
        fun alreadyUsed(a: Account) = credentials(LOGIN_METHOD_EXISTS, "L'email inserita è già associata ad un altro account",
            mapOf("CredentialTypes" to a.credentialTypes))
        fun usernameAccount(a: Account): Failure {
            mailCredentials(a)
            return credentials(LOGIN_WITH_USERNAME, "L'email appartiene a un account con username: ti abbiamo inviato le credenziali")
        }
        val number = when (mode) {
            VERIFY_CHECK_ONLY -> { account?.let { throw alreadyUsed(it) }; "" }
            VERIFY_CREATE -> {
                account?.let { throw if (it.username.isNotEmpty()) usernameAccount(it) else alreadyUsed(it) }
                startVerification(email, mode)
            }
            VERIFY_RESET -> {
                val a = account ?: throw registration(REG_NOT_EXISTS, "Nessun account registrato con questa email")
                if (a.username.isNotEmpty()) throw usernameAccount(a)
                if (a.password.isEmpty()) throw alreadyUsed(a)
                startVerification(email, mode)
            }
            VERIFY_DELETE -> {
                account ?: throw registration(REG_NOT_EXISTS, "Nessun account registrato con questa email")
                startVerification(email, mode)
            }
            else -> throw registration(REG_INVALID, "VerificationMode sconosciuto: $mode")
        }
        mapOf("VerificationNumber" to number, "CredentialTypes" to account?.credentialTypes.orEmpty())
    }

    private fun passwordValidation(call: Call): Any {
        state.passwordProblem(call.json.str("Password").orEmpty())?.let { throw registration(REG_INVALID, it) }
        return emptyMap<String, Any?>()
    }

    private fun passwordReset(call: Call): Any = state.run {
        val email = call.json.str("Email").orEmpty().trim()
        val password = call.json.str("Password").orEmpty()
        val account = accountByEmail(email) ?: throw registration(REG_NOT_EXISTS, "Nessun account registrato con questa email")
        passwordProblem(password)?.let { throw registration(REG_INVALID, it) }
        if (!consumeVerification(email, VERIFY_RESET)) throw registration(REG_INVALID, "Verifica dell'email non eseguita o scaduta")
        account.password = password
        emptyMap<String, Any?>()
    }

    private fun recuperaPassword(call: Call): Any = state.run {
        val key = call.json.str("Username")?.trim().orEmpty().ifEmpty { call.json.str("Email")?.trim().orEmpty() }
        if (key.isEmpty()) throw registration(REG_INVALID, "Inserire username o email")
        val account = (if (isEmail(key)) accountByEmail(key) else accountByUsername(key))
            ?: throw registration(REG_NOT_EXISTS, "Nessun account trovato con i dati inseriti")
        if (account.email.isEmpty())
            throw registration(REG_NOT_EXISTS, "All'account non è associato un indirizzo email: rivolgiti alla tua autoscuola")
        mailCredentials(account)
        Reply(emptyMap(), text = "Le credenziali sono state inviate a ${censor(account.email)}")
    }

    private fun quizCodeValidation(call: Call): Any = state.run {
        val text = call.json.str("QuizCode").orEmpty()
        BackendState.normalizeCode(text) ?: throw Failure("Il codice deve avere 13 lettere o cifre", REG_INVALID, SINTAX)
        val code = codeByString(text) ?: throw registration(REG_NOT_EXISTS, "Codice inesistente")
        val owner = code.owner?.let { account(it) }
            ?: return@run mapOf("VerificationNumber" to "", "PlainTextEmail" to "", "CensoredQuizCodeEmail" to "")
        // an account with a username gets its credentials, as EmailValidation does
        if (owner.username.isNotEmpty()) {
            if (owner.email.isNotEmpty()) mailCredentials(owner)
            throw credentials(LOGIN_WITH_USERNAME, "Il codice è registrato con lo username ${owner.username}: " +
                if (owner.email.isNotEmpty()) "ti abbiamo inviato le credenziali" else "recupera la password con lo username")
        }
        mapOf(
            "VerificationNumber" to startVerification(owner.email, VERIFY_RESET),
            "PlainTextEmail" to owner.email, "CensoredQuizCodeEmail" to censor(owner.email),
        )
    }

    private fun regenToken(call: Call): Any = state.run {
        // An expired token of an existing account is what this call is for.
        val old = call.bearerTokens.firstNotNullOfOrNull { t -> tokens[t]?.takeIf { it.kind == MOBILEMGR } }
        val account = old?.let { account(it.idCandidato) }
            ?: throw Failure("Token sconosciuto", LOGIN_TOKEN_MISMATCH, CREDENTIALS, status = 401)
        mapOf("token" to issueToken(account.idCandidato, MOBILEMGR))
    }

    private fun createTicket(call: Call): Any = state.run {
        val title = call.json.str("Title").orEmpty().trim()
        val body = call.json.str("Body").orEmpty().trim()
        if (body.isEmpty()) throw registration(REG_INVALID, "Il testo della segnalazione è vuoto")
        val owner = call.bearerTokens.firstNotNullOfOrNull { accountOfToken(it, MOBILEMGR) }
        val ticket = BackendState.Ticket((tickets.maxOfOrNull { it.id } ?: 0) + 1, owner?.idCandidato, title, body, now())
        tickets += ticket
        mapOf("IDTicket" to ticket.id)
    }

    private fun accountSynchronization(call: Call, account: Account): Any = state.run {
        val b = call.json
        saveDevice(account, b)
        val active = b.int("IDQuizCasa")?.let { id -> codesOf(account).firstOrNull { it.idCodice == id } }
        mapOf("AccountInfo" to accountInfo(account, active))
    }

    private fun saveDevice(account: Account, b: JsonObject) {
        listOf("AppVersion", "AppID", "RegID", "DeviceInfo").forEach { k -> b.str(k)?.let { account.device[k] = it } }
        listOf("NotificationEnabled", "MobileOs").forEach { k -> b.int(k)?.let { account.device[k] = it } }
    }

    private fun authenticateInSgc(call: Call, account: Account): Any = state.run {
        val school = school(account.idAuto) ?: throw registration(REG_NOT_EXISTS, "Candidato non collegato a un'autoscuola")
        if (!school.onSgc) throw registration(REG_NOT_EXISTS, "L'autoscuola non usa il gestionale")
        account.device["SgcProduction"] = call.query("production")?.toBoolean() ?: true
        mapOf("token" to issueToken(account.idCandidato, URANUS))
    }

    private fun registerCode(call: Call, account: Account): Any = state.run {
        val text = call.json.str("CodiceQuiz").orEmpty()
        codeByString(text)?.takeIf { it.owner == account.idCandidato }?.let {
            throw registration(REG_CODE_TAKEN, "Il codice è già registrato sul tuo account")
        }
        val code = freeCode(text)
        registerCode(account, code)
        mapOf(
            "CodiceQuiz" to codice(code), "Listato" to infoListato(listato(code.listId) ?: listatoOf(account)),
            "IDAuto" to account.idAuto, "IDMulti" to account.idMulti,
        )
    }

    private fun deleteCandidate(call: Call, account: Account): Any = state.run {
        val user = call.json.str("Username").orEmpty().trim()
        val password = call.json.str("Password").orEmpty().trim()
        val isHim = (account.username.isNotEmpty() && user.equals(account.username, true)) ||
            (account.email.isNotEmpty() && user.equals(account.email, true))
        if (!isHim || account.password.isEmpty() || password != account.password) throw credentials(LOGIN_WRONG, "Credenziali errate")
        deleteAccount(account)
        emptyMap<String, Any?>()
    }

    private fun deleteVerifiedCandidate(account: Account): Any = state.run {
        if (account.email.isEmpty() || !consumeVerification(account.email, VERIFY_DELETE))
            throw registration(REG_INVALID, "Verifica dell'email non eseguita o scaduta")
        deleteAccount(account)
        emptyMap<String, Any?>()
    }

    private fun saveNotificationData(call: Call, account: Account): Any {
        saveDevice(account, call.json)
        return emptyMap<String, Any?>()
    }

    // ------------------------------------------------------------------ quiz data and sheets

    /** The candidate's code [idCodice] (IDQuizCasa); 0 means "no code": null. */
    private fun ownCode(account: Account, idCodice: Int?): ActivationCode? {
        if (idCodice == null || idCodice == 0) return null
        return state.codesOf(account).firstOrNull { it.idCodice == idCodice }
            ?: throw registration(REG_NOT_EXISTS, "Codice $idCodice non associato all'account")
    }

    private fun updData2(call: Call, account: Account): Any = state.run {
        val code = ownCode(account, call.json.int("IDQuizCasa"))
        val listato = code?.let { listato(it.listId) } ?: listatoOf(account)
        val lang = call.json.int("IDLingua") ?: 0
        if (lang !in listato.languages) throw registration(REG_INVALID, "Lingua $lang non disponibile per ${listato.nome}")
        mapOf("Data" to mapOf(
            "IDLingua" to lang,
            "_lez" to listato.lessons.map { mapOf("id" to it.id, "lez" to it.id, "descr" to it.descr.tr(lang), "icon" to it.icon) },
            "_topics" to listato.topics.map { mapOf("id" to it.id, "arg" to it.arg, "descr" to it.descr.tr(lang), "ai" to it.lesson) },
            "_list" to listato.questions.map { q -> domanda(q, lang) },
        ))
    }

    private fun domanda(q: BackendState.Question, lang: Int) = linkedMapOf(
        "qst" to q.id, "d2" to q.text.tr(lang), "rd2" to q.image, "arg" to q.arg, "extra" to q.extra, "rd2t" to 0,
        "errtxt" to q.translationErrors[lang]?.let { mapOf("errlvl" to it.level, "errid" to it.id) },
        "asws" to q.answers.map { a ->
            linkedMapOf(
                "aswx" to a.id, "es" to if (a.correct) TRUE else FALSE, "dp" to 0, "r2" to a.text.tr(lang),
                "numdis" to a.image, "extra" to a.extra, "cm" to a.comment.tr(lang), "ndc" to 0, "numdist" to 0, "ndct" to 0,
                "errtxt" to a.translationErrors[lang]?.let { mapOf("errlvl" to it.level, "errid" to it.id) },
            )
        },
    )

    private fun updSchede2(call: Call, account: Account): Any = state.run {
        val code = ownCode(account, call.json.int("IDQuizCasa"))
        val personal = personalSheets.filter { it.owner == account.idCandidato && it.idb < 0 }
        val data = when {
            code != null -> {
                val listato = listato(code.listId)!!
                schedaData(listato.sheets + personal.filter { it.listId == listato.listId }, account, code.idCodice, listato.modes, listato.books, listato)
            }
            // no code: the account's listato books (its groups stay empty) and its own sheets;
            // with codes, 0 means "sheets already stored": only the candidate's own ones
            account.codes.isEmpty() -> listatoOf(account).let { schedaData(personal, account, 0, it.modes, it.books, it) }
            else -> schedaData(personal, account, 0, emptyList(), emptyList(), null)
        }
        mapOf("SchedaData" to data)
    }

    private fun schedaData(
        sheets: List<Sheet>, account: Account, code: Int, modes: List<BackendState.QuizMode>,
        books: List<BackendState.Book>, listato: QuizList?,
    ) = mapOf(
        "_statschede2" to sheets.map { scheda(it, account, code) },
        "_modiQuiz" to modes.map { m ->
            mapOf("mcrm" to m.id, "mqm" to m.answerMode, "mqsm" to m.answerSubMode, "mqd" to m.quizCount,
                "mqmn" to m.minimumAnswers, "mqtq" to m.maximumTime, "mqqq" to m.answerCount)
        },
        "_bookInfo" to books.map { b ->
            mapOf("idb" to b.idb, "name" to b.name, "Listato" to listato?.listId, "Message" to "",
                "corsi" to b.courses.map { c ->
                    mapOf("name" to c.name, "iconacorso" to c.icon, "Listato" to listato?.listId,
                        "gruppi" to c.groups.map { g -> mapOf("name" to g.name, "icona" to g.icon, "lezione" to g.lesson, "Listato" to listato?.listId) })
                })
        },
    )

    private fun scheda(sheet: Sheet, account: Account, code: Int): Map<String, Any?> {
        // an official sheet goes out not done: its results reach the app in the code's sheet mask;
        // the candidate's own sheets (idb < 0), which the mask does not cover, carry theirs
        val done = if (sheet.idb < 0) state.resultsOf(account.idCandidato, code, sheet) else emptyList()
        val last = done.lastOrNull()
        val mode = state.listatoOfSheet(sheet)?.mode(sheet.mode)
        return linkedMapOf(
            "ids_hw" to sheet.hw, "ids_lw" to sheet.lw, "lst" to sheet.listId, "lez" to sheet.lesson,
            "grp" to sheet.groupName, "idb" to sheet.idb, "idc" to sheet.idc, "idg" to sheet.idg, "num" to sheet.num,
            "totq" to sheet.items.size, "salt" to (last?.salt ?: 0), "err" to (last?.err ?: 0), "tott" to (last?.tott ?: 0),
            "Idoneo" to if (last?.idoneo == true) 1 else 0, "t1" to sheet.tipo1, "t2" to sheet.tipo2,
            "mxtm" to mode?.maximumTime, "lezidx" to sheet.lesson, "ft" to done.size, "pr" to 0,
            "tm" to last?.tm.orEmpty(), "tit" to sheet.title, "mcrm" to sheet.mode,
            "qz" to sheet.items.map { mapOf("id" to it.statId, "e" to NOT_DONE, "q" to it.question, "a" to it.answer) },
        )
    }

    /** The sheet (hw, lw) and the code its results are kept under (0 for a candidate's own sheet). */
    private fun sheetAndCode(account: Account, hw: Int, lw: Int, idQuizCasa: Int?): Pair<Sheet, Int> {
        val sheet = state.sheet(hw, lw, account.idCandidato) ?: throw registration(REG_NOT_EXISTS, "Scheda $hw/$lw inesistente")
        if (sheet.owner != null) return sheet to 0
        val code = ownCode(account, idQuizCasa) ?: throw registration(REG_INVALID, "Codice mancante per la scheda $hw/$lw")
        if (code.listId != sheet.listId) throw registration(REG_INVALID, "La scheda $hw/$lw non appartiene al codice ${code.idCodice}")
        return sheet to code.idCodice
    }

    private fun saveSchede2(call: Call, account: Account): Any = state.run {
        val idQuizCasa = call.json.int("IDQuizCasa")
        val entries = call.json.objects("_saveSchede2")
        if (entries.isEmpty()) throw registration(REG_INVALID, "Nessuna scheda da salvare")
        // checked all first, so a bad entry stores nothing
        val checked = entries.map { e ->
            val (sheet, code) = sheetAndCode(account, e.int("ids_hw") ?: 0, e.int("ids_lw") ?: 0, idQuizCasa)
            val known = sheet.items.associateBy { it.statId }
            val qz = e.objects("qz").map { q ->
                val id = q.long("id") ?: 0
                if (id !in known) throw registration(REG_INVALID, "Quiz $id non presente nella scheda ${sheet.hw}/${sheet.lw}")
                id to (q.long("e") ?: NOT_DONE)
            }
            Triple(e, sheet, code) to qz
        }
        checked.forEach { (t, qz) ->
            val (e, sheet, code) = t
            // with the quizzes sent, the errors and skipped answers are counted here; a single-answer
            // sheet (answerCount > 1) sends a row per answer, and its question counts once
            val single = (listato(sheet.listId)?.modes?.firstOrNull { it.id == sheet.mode }?.answerCount ?: 1) > 1
            val perQuiz = if (!single) qz.map { it.second } else qz.groupBy { (id, _) -> sheet.items.first { it.statId == id }.question }
                .values.map { rows -> rows.map { it.second }.let { if (WRONG in it) WRONG else if (it.all { x -> x == RIGHT }) RIGHT else NOT_DONE } }
            val err = if (qz.isEmpty()) e.int("err") ?: 0 else perQuiz.count { it == WRONG }
            val salt = if (qz.isEmpty()) e.int("salt") ?: 0 else perQuiz.count { it != WRONG && it != RIGHT }
            results += BackendState.SheetResult(
                account.idCandidato, code, sheet.hw, sheet.lw, e.str("tm")?.takeIf { it.isNotBlank() } ?: BackendState.rfc1123Now(),
                salt, err, e.int("lng") ?: 0, e.int("tott") ?: 0, qz, isPassed(sheet, err, salt), nextSeq(),
            )
        }
        emptyMap<String, Any?>()
    }

    private fun loadScheda2(call: Call, account: Account): Any {
        val (sheet, code) = sheetAndCode(account, call.queryInt("IdHScheda_hi") ?: 0, call.queryInt("IdHScheda_lo") ?: 0, call.queryInt("IDQuizCasa"))
        val last = state.resultsOf(account.idCandidato, code, sheet).lastOrNull()
            ?: throw registration(REG_NOT_EXISTS, "Scheda non ancora svolta")
        return mapOf("tm" to last.tm, "salt" to last.salt, "err" to last.err, "lng" to last.lng, "tott" to last.tott,
            "qz" to last.qz.map { mapOf("e" to it.second, "id" to it.first) })
    }

    private fun getRipasso(call: Call, account: Account): Any = state.run {
        val code = ownCode(account, call.json.int("IDQuizCasa")) ?: throw registration(REG_INVALID, "Nessun codice attivo")
        val listato = listato(code.listId)!!
        val lessons = call.json.array("LezioniArgomenti").mapNotNull { runCatching { it.asInt }.getOrNull() }.toSet()
        if (lessons.isEmpty()) throw registration(REG_INVALID, "Selezionare almeno un argomento")
        val wrong = latestOutcomes(account.idCandidato, code.idCodice, listato)
            .filter { (qa, e) -> e == WRONG && listato.question(qa.first)?.lesson in lessons }.keys
        if (wrong.isEmpty()) throw registration(REG_NOT_EXISTS, "Nessun errore da ripassare negli argomenti selezionati")
        // the app reads the sheet's mode from those UpdSchede2 gave it: the true/false one with
        // no fixed quiz count, so the returned statements are all the sheet counts
        val mode = listato.modes.firstOrNull { it.answerMode == 0 && it.answerCount == 1 && it.quizCount == null } ?: listato.modes.first()
        val hw = 1000 + account.idCandidato
        val sheet = Sheet(
            hw, (personalSheets.filter { it.hw == hw }.maxOfOrNull { it.lw } ?: 0) + 1, listato.listId,
            idb = BOOK_RIPASSO, idc = call.json.int("IDCorso") ?: 0, idg = 0, num = 1, lesson = 0, groupName = "Ripasso",
            tipo1 = SHEET_RIPASSO, tipo2 = 0, mode = mode.id, title = "Ripasso errori",
            items = wrong.map { (q, a) -> BackendState.SheetItem(nextStatId(), q, a) }, owner = account.idCandidato,
        )
        personalSheets += sheet
        mapOf("SchedaData" to schedaData(listOf(sheet), account, 0, listOf(mode), emptyList(), listato))
    }

    /**
     * Per lesson of the listato (in its order): error percentage and completion percentage of the
     * (question, answer) pairs of its official sheets, from the candidate's latest answers; and
     * the errors of each exam-book sheet done, with their averages.
     */
    private fun getStats2(call: Call, account: Account): Any = state.run {
        val code = ownCode(account, call.queryInt("IDQuizCasa")) ?: throw registration(REG_INVALID, "Nessun codice attivo")
        val listato = listato(code.listId)!!
        val latest = latestOutcomes(account.idCandidato, code.idCodice, listato)
        val pairsByLesson = listato.sheets.flatMap { it.items }.map { it.question to it.answer }.distinct()
            .groupBy { listato.question(it.first)?.lesson }
        val err = mutableListOf<Map<String, Int>>()
        val compl = mutableListOf<Map<String, Int>>()
        listato.lessons.forEach { lesson ->
            val all = pairsByLesson[lesson.id].orEmpty()
            val answered = all.filter { it in latest }
            val wrong = answered.count { latest[it] == WRONG }
            err += mapOf("x" to lesson.id, "v" to if (answered.isEmpty()) 0 else wrong * 100 / answered.size)
            compl += mapOf("x" to lesson.id, "v" to if (all.isEmpty()) 0 else answered.size * 100 / all.size)
        }
        val exams = results.filter { r ->
            r.idCandidato == account.idCandidato && r.code == code.idCodice &&
                listato.sheets.any { it.hw == r.hw && it.lw == r.lw && it.idb == BOOK_FACSIMILE }
        }.sortedBy { it.seq }
        val values = exams.map { it.err + it.salt }
        mapOf("StatsData" to mapOf(
            "FacErrData" to mapOf(
                "media50" to values.takeLast(50).average().let { if (it.isNaN()) 0 else Math.round(it).toInt() },
                "mediaGen" to values.average().let { if (it.isNaN()) 0 else Math.round(it).toInt() },
                "FacErrVals" to exams.mapIndexed { i, r -> mapOf("x" to i + 1, "v" to r.err + r.salt, "e" to if (r.idoneo) 1 else 0) },
            ),
            "ErrData" to err, "ComplData" to compl, "LezName" to listato.lessons.map { it.descr.tr(0) },
        ))
    }

    /** The candidate's code for listato [kid] (the audio and manual calls name the listato by kid). */
    private fun codeForKid(account: Account, kid: Int?): ActivationCode =
        state.codesOf(account).firstOrNull { it.kid == kid } ?: throw registration(REG_NOT_EXISTS, "Nessun codice per il listato $kid")

    private fun getAudio(call: Call, account: Account): Any = state.run {
        val code = codeForKid(account, call.queryInt("Kid"))
        val listato = listato(code.listId)!!
        val id = call.queryInt("IDDomandaRisposta") ?: 0
        val lang = call.queryInt("IDLingua") ?: 0
        val text = when (call.queryInt("TipoAudioRichiesto")) {
            AUDIO_QUESTION -> { if (code.letturaQuiz == 0) throw notIncluded(); listato.question(id)?.text?.tr(lang) }
            AUDIO_ANSWER -> { if (code.letturaQuiz == 0) throw notIncluded(); listato.answer(id)?.text?.tr(lang) }
            AUDIO_COMMENT -> { if (code.letturaCommento == 0) throw notIncluded(); listato.answer(id)?.comment?.tr(lang) }
            else -> null
        }?.takeIf { it.isNotEmpty() } ?: throw registration(REG_NOT_EXISTS, "Audio non disponibile")
        mapOf("StreamAudioBase64" to Base64.getEncoder().encodeToString(MediaFiles.speech(text)))
    }

    private fun notIncluded() = registration(REG_INVALID, "Lettura non inclusa nel codice")

    /**
     * GetManPage and GetAudioManual: the quiz is found by ProgressivoQuiz as a quiz statistics id
     * (unique in this server), else as its position in the sheet (IdHScheda_lo/_hi, or in review
     * mode the sheet whose lw is IdQeStatScheda); the manual page is its lesson's.
     */
    private fun manual(call: Call, account: Account, audio: Boolean): Any = state.run {
        val code = codeForKid(account, call.queryInt("Kid"))
        val listato = listato(code.listId)!!
        val lang = call.queryInt("IDLingua") ?: 0
        val progressivo = call.queryInt("ProgressivoQuiz") ?: -1
        val mine = listato.sheets + personalSheets.filter { it.owner == account.idCandidato }
        val item = mine.asSequence().flatMap { it.items }.firstOrNull { it.statId == progressivo.toLong() } ?: run {
            val sheet = sheet(call.queryInt("IdHScheda_hi") ?: 0, call.queryInt("IdHScheda_lo") ?: 0, account.idCandidato)
                ?: personalSheets.lastOrNull { it.owner == account.idCandidato && it.lw == call.queryInt("IdQeStatScheda") }
            sheet?.items?.let { it.getOrNull(progressivo) ?: it.getOrNull(progressivo - 1) }
        } ?: throw registration(REG_NOT_EXISTS, "Quiz non trovato")
        val lesson = listato.lessons.firstOrNull { it.id == listato.question(item.question)?.lesson }
        val page = lesson?.manual?.tr(lang)?.takeIf { it.isNotEmpty() } ?: throw registration(REG_NOT_EXISTS, "Pagina del manuale non disponibile")
        if (!audio) return@run mapOf("man" to listOf(mapOf("content" to page)))
        if (code.letturaManuale == 0) throw notIncluded()
        mapOf("StreamAudioBase64" to Base64.getEncoder().encodeToString(MediaFiles.speech(page)))
    }

    private fun getErrTra(call: Call, account: Account): Any = state.run {
        val listato = listato(codeForKid(account, call.queryInt("Kid")).listId)!!
        val id = call.queryInt("IDDomandaRisposta") ?: 0
        val lang = call.queryInt("IDLingua") ?: 0
        // a true/false sheet asks for its statement, an answer, as the question
        val error = when (call.queryInt("TipoAudioRichiesto")) {
            AUDIO_QUESTION -> (listato.question(id)?.translationErrors ?: listato.answer(id)?.translationErrors)?.get(lang)
            else -> listato.answer(id)?.translationErrors?.get(lang)
        } ?: throw registration(REG_NOT_EXISTS, "Nessun errore di traduzione segnalato")
        mapOf("TitoloSpiegazione" to error.title, "SpiegazioneErrore" to error.explanation, "TraduzioneCorretta" to error.correct)
    }

    private fun getNuoviMessaggiDa(call: Call, account: Account): Any = state.run {
        val school = school(call.queryInt("IDAuto") ?: 0)?.takeIf { it.idAuto == account.idAuto }
            ?: throw registration(REG_NOT_EXISTS, "Autoscuola non collegata all'account")
        val since = call.query("TimestampUnixSec")?.toLongOrNull() ?: 0
        mapOf("Count" to messages.count { it.idCandidato == account.idCandidato && it.sendId == school.messengerId && it.time > since })
    }

    // ------------------------------------------------------------------ media and school

    private fun updMedia(call: Call, account: Account): Any = state.run {
        val kid = ownCode(account, call.json.int("IDQuizCasa"))?.kid ?: listatoOf(account).kid
        val demo = call.json.bool("DemoMode") ?: false
        mapOf("video" to videoTopics.filter { it.kid == kid }.map { topic ->
            val list = topic.videoIds.mapNotNull { id -> videos.firstOrNull { it.id == id } }.let { if (demo) it.take(1) else it }
            mapOf("type" to topic.dbiType, "desc" to topic.name, "play" to list.size, "group" to 0,
                "list" to listOf(mapOf("lets" to list.map { v ->
                    mapOf("lez" to v.caption.tr(0), "video" to listOf(mapOf(
                        "idVideoSida" to v.id, "checked" to ((v.dbiType to v.id) in account.watchedVideos),
                        "movieUrl" to v.movie, "imgUrl" to v.image, "descrizione" to v.caption.tr(0))))
                })))
        })
    }

    private fun mediaDetails(call: Call): Any = state.run {
        val lang = call.json.int("languageId") ?: 0
        val dbi = call.json.int("dbiType") ?: 0
        mapOf("mediaDetails" to call.json.array("mediaIds").mapNotNull { runCatching { it.asInt }.getOrNull() }.map { id ->
            val v = videos.firstOrNull { it.id == id && it.dbiType == dbi }
            if (v == null) mapOf("idMediaSida" to id, "exists" to false)
            else mapOf("idMediaSida" to id, "mediaKind" to 1, "movieWebPath" to v.movie, "imgWebPath" to v.image,
                "caption" to v.caption.tr(lang), "exists" to true)
        })
    }

    private fun podcasts(call: Call, account: Account): Any = state.run {
        val kid = call.queryInt("kid")
        val code = codesOf(account).firstOrNull { it.kid == kid && it.podcasts }
            ?: return@run Reply(mapOf("PodcastList" to emptyList<Any>()), app = 1, text = "Podcast non inclusi nel codice")
        val list = podcasts.filter { it.kid == code.kid }.sortedBy { it.order }
            .map { mapOf("IdPodcast" to it.id, "Percorso" to it.path, "Descrizione" to it.descr, "Ordine" to it.order) }
        val etag = "\"" + Integer.toHexString(Json.gson.toJson(list).hashCode()) + "\""
        if (call.header("If-None-Match") == etag) return@run Http.empty(304).addHeader("ETag", etag)
        Reply(mapOf("PodcastList" to list), headers = mapOf("ETag" to etag))
    }

    private fun getSkin(call: Call): Any = state.run {
        val s = school(call.queryInt("IDAutoscuola") ?: 0) ?: throw registration(REG_NOT_EXISTS, "Autoscuola non trovata")
        val media = "${call.origin}/media/skin"
        mapOf(
            "IDCliente" to s.idAuto, "Nome" to s.nome, "Indirizzo" to s.indirizzo, "Località" to s.localita, "Pv" to s.pv,
            "Email" to s.email, "Telefono" to s.telefono, "WWW" to s.sito, "ULat" to (s.lat * 1e6).toInt(),
            "ULong" to (s.lon * 1e6).toInt(), "DistanzaMaxKg" to 30, "ChatMode" to 1, "Prodotti" to s.prodotti,
            "Photos" to "", "StileHomepage" to s.stileHomepage, "StileRecapiti" to s.stileRecapiti, "TipoAutoscuola" to "AUTOSCUOLA",
            "NomeAutoscuola" to s.nome, "UrlLogoAlto" to "$media/logo${s.idAuto}.png",
            "UrlLogoGrande" to "$media/logo${s.idAuto}g.png", "UrlLogoRecapiti" to "$media/logo${s.idAuto}r.png",
            "FacebookUrl" to "", "InstagramUrl" to "", "WhatsappUrl" to "", "RecapitoTelefono" to s.telefono,
            "RecapitoEmail" to s.email,
        )
    }

    // ------------------------------------------------------------------ JSON pieces

    private fun codice(c: ActivationCode) = linkedMapOf(
        "IdCodice" to c.idCodice, "Codice" to c.codice, "Name" to c.name, "Ripete" to c.ripete,
        "MaxLibere" to c.maxLibere, "Kid" to c.kid, "SchedeMaskBase64" to state.sheetMask(c), "LinguaAttiva" to 0,
        "LetturaQuiz" to c.letturaQuiz, "LetturaCommento" to c.letturaCommento, "LetturaManuale" to c.letturaManuale,
    )

    private fun infoListato(l: QuizList) = linkedMapOf(
        "ListId" to l.listId, "VerData" to l.verData, "Nome" to l.nome, "Kid" to l.kid, "ListType" to l.listType,
        "ListPlugin" to l.listPlugin, "Lingue" to l.languages, "LastVerData" to l.lastVerData, "Descr" to l.descr, "Title" to l.title,
    )

    private fun infoListatoGet(l: QuizList) = linkedMapOf(
        "IDListato" to l.listId, "VerData" to l.verData, "Nome" to l.nome, "Kid" to l.kid, "ListType" to l.listType,
        "ListPlugin" to l.listPlugin, "Lingue" to l.languages, "LastVerData" to l.lastVerData, "WDescr" to l.descr, "WTitle" to l.title,
    )

    /** The listati the account reaches: those of its codes, or its default one. */
    private fun listatiOf(account: Account): List<QuizList> =
        (state.codesOf(account).mapNotNull { state.listato(it.listId) } + state.listatoOf(account)).distinct()

    private fun accountInfo(account: Account, active: ActivationCode?) = linkedMapOf(
        "IDCandidato" to account.idCandidato, "IDAuto" to account.idAuto, "IDMulti" to account.idMulti,
        "ListaCodici" to state.codesOf(account).map(::codice),
        "Listato" to infoListato(active?.let { state.listato(it.listId) } ?: state.listatoOf(account)),
        "Email" to account.email, "SgcHost" to state.config.sgcHost.toString(),
    )

    /** The subject of a Google/Apple ID token ("sub" claim of a JWT), else the token itself. */
    private fun socialSubject(token: String?): String? {
        if (token.isNullOrBlank()) return null
        return jwtClaim(token, "sub") ?: token.trim()
    }

    private fun socialEmail(token: String?): String = token?.let { jwtClaim(it, "email") }.orEmpty()

    private fun jwtClaim(token: String, claim: String): String? = runCatching {
        val part = token.split('.').takeIf { it.size == 3 }?.get(1) ?: return null
        Json.parseObject(String(Base64.getUrlDecoder().decode(part.trimEnd('='))))?.str(claim)
    }.getOrNull()

    private fun Map<Int, String>.tr(lang: Int): String = this[lang] ?: this[0] ?: ""

    private fun credentials(app: Long, text: String, extra: Map<String, Any?> = emptyMap()) = Failure(text, app, CREDENTIALS, extra)
    private fun registration(app: Long, text: String, extra: Map<String, Any?> = emptyMap()) = Failure(text, app, REGISTRATION, extra)

    companion object {
        const val MOBILEMGR = "mobilemgr"
        const val URANUS = "uranus"

        // ECategoryMobileMgrError
        const val GENERIC = 0L
        const val SINTAX = 1L
        const val CREDENTIALS = 2L
        const val REGISTRATION = 3L
        // EApplicationErrorLogin
        const val LOGIN_INCOMPLETE = 1L
        const val LOGIN_WRONG = 2L
        const val LOGIN_SAME_MAIL = 5L
        const val LOGIN_METHOD_EXISTS = 6L
        const val LOGIN_TOKEN_MISMATCH = 7L
        const val LOGIN_WITH_USERNAME = 8L
        // ERegistrationResultCode
        const val REG_INVALID = 2L
        const val REG_EXISTS = 3L
        const val REG_CODE_TAKEN = 4L
        const val REG_CODE_TAKEN_MAIL = 5L
        const val REG_CODE_TAKEN_USERNAME = 6L
        const val REG_NOT_EXISTS = 7L
        // EVerificationMode
        const val VERIFY_CHECK_ONLY = 0
        const val VERIFY_CREATE = 1
        const val VERIFY_RESET = 2
        const val VERIFY_DELETE = 3
        // EEsitoX, EERispostaVF, EAudioType, EBookItem, ETipoSchedaPersonalizzata
        const val NOT_DONE = 1L
        const val RIGHT = 3L
        const val WRONG = 4L
        const val TRUE = 1
        const val FALSE = 2
        const val AUDIO_QUESTION = 1
        const val AUDIO_ANSWER = 2
        const val AUDIO_COMMENT = 3
        const val BOOK_FACSIMILE = 1
        const val BOOK_RIPASSO = 44
        const val SHEET_RIPASSO = 5
    }
}
