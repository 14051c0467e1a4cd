// Stand-in for the app server's login and account calls (/api/v1/Sms, /Login, /UserInfo, /LogOut,
// /InviteNewUser): SMS codes issued then checked, accounts created on their first login, tokens,
// profile fields saved and served back, accounts logged out or cancelled, invitations.
package stubserver

import java.util.Base64
import com.google.gson.Gson
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** What the login routes keep, per server. */
class LoginState {
    /** The last code sent to each phone number, until it is used. */
    val smsCodes = ConcurrentHashMap<String, String>()
    /** Every SMS sent, as (phone number, text): what the users' phones received. */
    val smsSent = CopyOnWriteArrayList<Pair<String, String>>()
    /** Account of each phone number, and of each WeChat user (openid). */
    val phones = ConcurrentHashMap<String, Long>()
    val weChatUsers = ConcurrentHashMap<String, Long>()
    /** Authorisation codes WeChat handed out, each to the openid of the WeChat user who agreed. */
    val weChatCodes = ConcurrentHashMap<String, String>()
    /** Saved birthday and avatar of each account. */
    val birthdays = ConcurrentHashMap<Long, String>()
    val avatars = ConcurrentHashMap<Long, String>()
    /** An account's birthday, as the login reply, the user card and the moments give it: the saved one (profile fill or UserEdit), else 2000-01-01. */
    fun birthdayOf(id: Long) = birthdays[id] ?: "2000-01-01"
    /** Accounts that asked to be cancelled, with the reason given; and accounts logged out. */
    val cancelled = ConcurrentHashMap<Long, String>()
    val loggedOut = CopyOnWriteArrayList<Long>()
    /** Invitations: invited account id to inviter id; applications sent by each account. */
    val invitedBy = ConcurrentHashMap<Long, Long>()
    /** Install attributions the app reported (InviteNewUser/Add): each one's parameters. */
    val installs = CopyOnWriteArrayList<Map<String, String>>()
    /** Nicknames QueryRandomNickname hands out, and the default avatars by gender (0, 1). */
    val nicknamePool = CopyOnWriteArrayList(listOf("Sunny", "Maple", "River", "Clover", "Pebble", "Willow"))
    val defaultAvatars = ConcurrentHashMap<Int, List<String>>()
    val nextId = AtomicLong(20001)
}

private val states = WeakHashMap<StubServer, LoginState>()

val StubServer.login: LoginState get() = synchronized(states) { states.getOrPut(this) { LoginState() } }

private val gson = Gson()

/** The account a signed request comes from (Authorization: Base64 of "id.token"), if its token is current. */
internal fun StubServer.caller(req: RecordedRequest): StubServer.Account? {
    val header = req.getHeader("Authorization") ?: return null
    val text = runCatching { String(Base64.getDecoder().decode(header), Charsets.UTF_8) }.getOrDefault("")
    val account = accounts[text.substringBefore('.').toLongOrNull() ?: return null] ?: return null
    return account.takeIf { it.token.isNotEmpty() && it.token == text.substringAfter('.') && !login.cancelled.containsKey(it.id) }
}

/** Logs in the account of [key] in [index], creating it on its first login; a fresh token is its socket password. */
private fun StubServer.loginAnswer(index: ConcurrentHashMap<String, Long>, key: String, phone: Long) =
    run {
        var newUser = false
        val id = index.getOrPut(key) { newUser = true; login.nextId.getAndIncrement() }
        val account = accounts[id] ?: addAccount(id, "", "", -1).also { it.phone = phone }
        if (login.cancelled.containsKey(id)) return@run fail("1005", "this account has been cancelled")
        account.password = UUID.randomUUID().toString().replace("-", "")
        login.loggedOut.remove(id)
        ok(mapOf("uid" to id, "token" to account.password, "newUser" to newUser))
    }

internal fun StubServer.installLogin() {
    routes["/api/v1/Sms/SendSms"] = { req ->
        val phone = params(req)["phoneNumber"].orEmpty()
        if (!phone.matches(Regex("1\\d{10}"))) {
            fail("1001", "not a mobile number")
        } else {
            val code = (1000..9999).random().toString()
            login.smsCodes[phone] = code
            login.smsSent.add(phone to "Your verification code is $code")
            ok("sent")
        }
    }
    routes["/api/v1/Login/PhoneLogin"] = { req ->
        val p = params(req)
        val phone = p["phoneNumber"].orEmpty()
        val code = p["smsCode"].orEmpty()
        if (code.isEmpty() || login.smsCodes[phone] != code) {
            fail("1002", "wrong verification code")
        } else {
            login.smsCodes.remove(phone)
            loginAnswer(login.phones, phone, phone.toLong())
        }
    }
    routes["/api/v1/Login/OneLogin"] = { req ->
        // The carrier's token tells the server the number (the carrier's exchange, done here).
        val p = params(req)
        val phone = runCatching { String(Base64.getDecoder().decode(p["phonetoken"].orEmpty())) }.getOrDefault("")
        if (p["process_id"].isNullOrEmpty() || !phone.matches(Regex("1\\d{10}"))) {
            fail("1003", "one-tap login failed")
        } else {
            loginAnswer(login.phones, phone, phone.toLong())
        }
    }
    routes["/api/v1/Login/WxLogin"] = { req ->
        // A WeChat code is good once, for the WeChat user who authorised it.
        val openId = login.weChatCodes.remove(params(req)["code"].orEmpty())
        if (openId == null) fail("1004", "WeChat authorisation expired") else loginAnswer(login.weChatUsers, openId, 0)
    }

    installAccount()
}

/** The new-user profile fill, account cancellation and invitations. */
private fun StubServer.installAccount() {
    routes["/api/v1/AppConfig/QueryDefaultAvatar"] = {
        ok(mapOf("defaultAvatar0" to login.defaultAvatars[0].orEmpty().ifEmpty { listOf("$httpUrl/files/avatar-0.png") },
            "defaultAvatar1" to login.defaultAvatars[1].orEmpty().ifEmpty { listOf("$httpUrl/files/avatar-1.png") }))
    }
    routes["/api/v1/UserInfo/QueryRandomNickname"] = { req ->
        // A name nobody has taken yet.
        if (caller(req) == null) fail("401", "not logged in")
        else login.nicknamePool.filter { name -> accounts.values.none { it.nickname == name } }.randomOrNull()
            ?.let { ok(it) } ?: fail("1010", "no free nickname")
    }
    routes["/api/v1/UserInfo/newUserEdit"] = { req ->
        val me = caller(req)
        val p = params(req)
        val name = p["myname"].orEmpty().trim()
        val gender = p["gender"]?.toIntOrNull() ?: -1
        val birthday = p["birthday"].orEmpty()
        when {
            me == null -> fail("401", "not logged in")
            name.isEmpty() -> fail("1011", "nickname is empty")
            accounts.values.any { it.id != me.id && it.nickname == name } -> fail("1012", "nickname taken")
            gender !in 0..1 -> fail("1013", "choose a gender")
            !birthday.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) -> fail("1014", "bad birthday")
            else -> {
                me.nickname = name
                me.gender = gender
                login.birthdays[me.id] = birthday
                val file = multipart(req).firstOrNull { it.first == "file" }?.second as? Pair<*, *>
                val avatar = if (file != null) saveFile(file.first.toString(), file.second as ByteArray) else p["smallpic"].orEmpty()
                if (avatar.isNotEmpty()) login.avatars[me.id] = avatar
                // The inviter's id, when it names another account.
                p["supidx"]?.toLongOrNull()?.takeIf { it != me.id && accounts.containsKey(it) }?.let { login.invitedBy[me.id] = it }
                ok(mapOf("smallpic" to avatar))
            }
        }
    }
    routes["/api/v1/LogOut/UpdateLiveLogOut"] = { req ->
        // The account's other device is told (a refused login) and disconnected: the next login goes through.
        val me = caller(req)
        if (me == null) fail("401", "not logged in") else {
            userSockets.remove(me.id)?.let { other ->
                other.send(packet(1000, 4 + 8 + 33 + 256) { putInt(1).putLong(me.id).fixed("", 33).fixed("logged out by another device", 256) })
                other.close(1000, "logged out by another device")
            }
            ok(emptyMap<String, Any>())
        }
    }
    routes["/api/v1/LogOut/AddLiveLogOut"] = { req ->
        // Cancelling needs the account's own phone and the code just sent to it.
        val me = caller(req)
        val p = params(req)
        val tel = p["tel"].orEmpty()
        when {
            me == null -> fail("401", "not logged in")
            me.phone != 0L && tel != me.phone.toString() -> fail("1020", "not this account's phone")
            p["code"].isNullOrEmpty() || login.smsCodes[tel] != p["code"] -> fail("1002", "wrong verification code")
            else -> {
                login.smsCodes.remove(tel)
                login.cancelled[me.id] = p["reason"].orEmpty()
                ok("cancelled")
            }
        }
    }
    routes["/api/v1/InviteNewUser/Add"] = { req ->
        // A new account installed from an inviter's link: counted once (1), else 0.
        val p = params(req)
        val id = p["useridx"]?.toLongOrNull()
        val inviter = p["supidx"]?.toLongOrNull()
        login.installs.add(p)
        if (id == null || inviter == null || inviter == id || !accounts.containsKey(inviter) || login.invitedBy.containsKey(id)) ok(0)
        else { login.invitedBy[id] = inviter; ok(1) }
    }
}
