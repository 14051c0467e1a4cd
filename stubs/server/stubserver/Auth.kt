// Stand-in for the app's verification API: SMS codes sent to a phone number (kept here in
// place of the text message) and checked on binding; each user's phone, ID card, real-person and
// application state, served back in the login's status packet 1004 and the ID-card query. NetEase's
// liveness verdict as the app's server gets it: the detector's token (see the AliveDetector
// stand-in) is Base64 of "<business id>|<1 passed, 0 failed>|<random id>"; a passed token, once, is
// admitted for the ID and real-person checks. A check that passes sends the user the new status packet 1004.
package stubserver

import java.util.Base64
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** One user's verification state. */
class AuthState {
    @Volatile var phone = 0L
    @Volatile var name: String? = null
    @Volatile var cardNo: String? = null
    /** Real-person check: 0 not done, 1 passed. */
    @Volatile var realPeople = 0
    /** Identity application: -1 none, 0 under review, 1 approved. */
    @Volatile var apply = -1
    @Volatile var applyForm: Map<String, String> = emptyMap()
    /** The re-checks passed (RealPeopleVerify, IDCardVerify), in order. */
    val verified: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
}

class AuthDesk {
    val states = ConcurrentHashMap<Long, AuthState>()
    /** The last code sent to each phone number (what the user reads in the text message). */
    /** Liveness tokens already handed in: each passes once. */
    val usedAliveTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun of(userId: Long): AuthState = states.getOrPut(userId) { AuthState() }
}

private val desks = WeakHashMap<StubServer, AuthDesk>()

val StubServer.authDesk: AuthDesk get() = synchronized(desks) { desks.getOrPut(this) { AuthDesk() } }

/** The login's phone number field. */

/** Packet 1004: real name, real person, application (1 done; application 0 under review). */
internal fun StubServer.authPacket(userId: Long) = authDesk.of(userId).let { s ->
    packet(1004, 12) { putInt(if (s.cardNo != null) 1 else 0).putInt(s.realPeople).putInt(s.apply) }
}

/** NetEase's verdict on [token]: passed, and not handed in before. */
private fun StubServer.alivePassed(token: String): Boolean {
    val text = runCatching { String(Base64.getDecoder().decode(token)) }.getOrDefault("")
    val parts = text.split('|')
    return parts.size == 3 && parts[1] == "1" && authDesk.usedAliveTokens.add(token)
}


/** A mainland resident ID number: 17 digits and a check character (ISO 7064 MOD 11-2). */
internal fun validIdCard(no: String): Boolean {
    if (!Regex("\\d{17}[\\dXx]").matches(no)) return false
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (no[it] - '0') * weights[it] }
    return "10X98765432"[sum % 11] == no[17].uppercaseChar()
}

/** A card number as GetIDCard serves it: the middle twelve characters masked. */
internal fun masked(cardNo: String) = cardNo.replaceRange(3, 15, "************")

/** A request parameter: from the query (GET), the form or the JSON body. */
internal fun paramOf(req: okhttp3.mockwebserver.RecordedRequest, key: String): String? =
    req.requestUrl?.queryParameter(key) ?: formOf(req).first[key]
        ?: runCatching { jsonOf(req).get(key)?.asString }.getOrNull()

internal fun StubServer.installAuth() {
    // Codes come from the login stand-in's /api/v1/Sms/SendSms (Login.kt).
    routes["/api/v1/Auth/PhoneBind"] = { req ->
        val me = caller(req)
        val body = jsonOf(req)
        val phone = body.get("phoneNumber")?.asString.orEmpty()
        val code = body.get("smsCode")?.asString.orEmpty()
        when {
            me == null -> fail("401", "not logged in")
            login.smsCodes[phone] == null -> fail("1", "get a code first")
            login.smsCodes[phone] != code -> fail("1", "wrong verification code")
            authDesk.states.any { (id, s) -> id != me.id && s.phone == phone.toLong() } -> fail("1", "number bound to another account")
            else -> {
                login.smsCodes.remove(phone)
                authDesk.of(me.id).phone = phone.toLong()
                me.phone = phone.toLong() // served back in the login reply (1001)
                ok("bound")
            }
        }
    }
    // ID check: name and card number, with a liveness token from the detector.
    routes["/api/v1/Auth/IDCardAuth"] = { req ->
        val me = caller(req)
        val body = jsonOf(req)
        val name = body.get("name")?.asString.orEmpty()
        val cardNo = body.get("cardNo")?.asString.orEmpty()
        val token = body.get("token")?.asString.orEmpty()
        when {
            me == null -> fail("401", "not logged in")
            authDesk.of(me.id).phone == 0L -> fail("1", "bind a phone first")
            !alivePassed(token) -> fail("1", "liveness check failed")
            name.isBlank() -> fail("1", "enter your name")
            !validIdCard(cardNo) -> fail("1", "invalid ID number")
            else -> {
                authDesk.of(me.id).apply { this.name = name; this.cardNo = cardNo.uppercase() }
                userSockets[me.id]?.send(authPacket(me.id))
                ok("verified")
            }
        }
    }
    // Consistency check of the stored card against a new liveness token.
    routes["/api/v1/Auth/IDCardVerify"] = { req ->
        val me = caller(req)
        val state = me?.let { authDesk.of(it.id) }
        when {
            state?.cardNo == null -> fail("1", "no ID card on file")
            !alivePassed(paramOf(req, "token").orEmpty()) -> fail("1", "liveness check failed")
            // The app sends back the card as GetIDCard served it (masked), or in full.
            paramOf(req, "cardNo")?.uppercase() !in setOf(state.cardNo, masked(state.cardNo!!)) || paramOf(req, "name") != state.name ->
                fail("1", "name and ID number do not match")
            else -> {
                state.verified.add("IDCardVerify")
                userSockets[me!!.id]?.send(authPacket(me.id))
                ok("consistent")
            }
        }
    }
    routes["/api/v1/UserInfo/GetIDCard"] = { req ->
        val state = caller(req)?.let { authDesk.states[it.id] }
        if (state?.cardNo == null) fail("1", "no ID card on file")
        else ok(mapOf("describe1" to state.name, "describe2" to masked(state.cardNo!!)))
    }
    // Real-person check: a selfie (multipart) or a liveness token.
    for (path in listOf("/api/v1/Auth/RealPeopleAuth", "/api/v1/Auth/RealPeopleVerify")) {
        routes[path] = { req ->
            val me = caller(req)
            val (_, files) = formOf(req)
            val token = paramOf(req, "token").orEmpty()
            when {
                me == null -> fail("401", "not logged in")
                path.endsWith("Auth") && files.isEmpty() -> fail("1", "add a photo")
                !alivePassed(token) -> fail("1", "liveness check failed")
                else -> {
                    authDesk.of(me.id).realPeople = 1
                    if (path.endsWith("Verify")) authDesk.of(me.id).verified.add("RealPeopleVerify")
                    userSockets[me.id]?.send(authPacket(me.id))
                    ok("verified")
                }
            }
        }
    }
    routes["/api/v1/AuthenticationApply/Add"] = { req ->
        val me = caller(req)
        val (form, _) = formOf(req)
        val fields = form.ifEmpty { runCatching { jsonOf(req).entrySet().associate { it.key to it.value.asString } }.getOrDefault(emptyMap()) }
        when {
            me == null -> fail("401", "not logged in")
            authDesk.of(me.id).realPeople != 1 -> fail("1", "pass the real-person check first")
            authDesk.of(me.id).apply >= 0 -> fail("1", "already applied")
            else -> { authDesk.of(me.id).apply { apply = 0; applyForm = fields }; ok("under review") }
        }
    }
}
