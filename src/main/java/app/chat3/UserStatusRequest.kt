package app.chat3

import app.chat.BlacklistManager
import app.http.Http
import java.util.concurrent.Callable

/**
 * Changes the blacklist state of [userId] on the server, run on an IO thread: status 2 (the user is
 * blacklisted) removes the user from the blacklist, any other status adds the user. The local
 * [BlacklistManager] set follows once the server answered; the call answers the response body.
 * (Inferred from TypedListFragment, which picks the status from BlacklistManager.isBlacklisted.)
 */
class UserStatusRequest(private val userId: Long, private val status: Int) : Callable<String> {
    override fun call(): String {
        val path = if (status == 2) "/api/v1/UserBlacklist/Delete" else "/api/v1/UserBlacklist/Add"
        Http.postForm(path).add("blackUseridx", userId).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
            synchronized(BlacklistManager.blacklist) {
                if (status == 2) BlacklistManager.blacklist.remove(userId) else BlacklistManager.blacklist.add(userId)
            }
            BlacklistManager.blacklistLiveData.postValue(BlacklistManager.blacklist)
            return response.body?.string() ?: ""
        }
    }
}
