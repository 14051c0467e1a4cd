package app.chat

import androidx.lifecycle.MutableLiveData
import app.http.Http
import app.http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The ids of the users this user has blocked. Loaded after login (`/api/v1/UserBlacklist/QueryUser`)
 * and changed through [add]/[remove], which tell the server first. [blacklistLiveData] gets the set
 * after every change.
 */
object BlacklistManager {
    @JvmField
    val blacklist = HashSet<Long>()

    /** Same set as [blacklist]. */
    @JvmField
    val blockedIds: HashSet<Long> = blacklist

    @JvmField
    val blacklistLiveData = MutableLiveData<Set<Long>>(blacklist)

    @JvmStatic
    val instance: BlacklistManager get() = this

    @JvmStatic
    fun getBlacklist(): HashSet<Long> = blacklist

    @JvmStatic
    fun isBlacklisted(userId: Long): Boolean = synchronized(blacklist) { blacklist.contains(userId) }

    @JvmStatic
    fun contains(userId: Long): Boolean = isBlacklisted(userId)

    /** Replaces the whole set (the list loaded after login). */
    @JvmStatic
    fun replaceAll(ids: Collection<Long>) {
        synchronized(blacklist) {
            blacklist.clear()
            blacklist.addAll(ids)
        }
        blacklistLiveData.postValue(blacklist)
    }

    /** Blocks [userId] on the server, then locally. */
    @JvmStatic
    @JvmOverloads
    fun add(userId: Long, callback: (() -> Unit)? = null) {
        Http.postForm("/api/v1/UserBlacklist/Add").add("blackUseridx", userId)
            .toObservable(ResponseParser<String>(String::class.java))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                synchronized(blacklist) { blacklist.add(userId) }
                blacklistLiveData.value = blacklist
                callback?.invoke()
            }, ErrorReporter)
    }

    @JvmStatic
    @JvmOverloads
    fun addToBlacklist(userId: Long, callback: (() -> Unit)? = null) = add(userId, callback)

    /** Unblocks [userId] on the server, then locally, then calls [callback]. */
    @JvmStatic
    @JvmOverloads
    fun remove(userId: Long, callback: (() -> Unit)? = null) {
        Http.postForm("/api/v1/UserBlacklist/Delete").add("blackUseridx", userId)
            .toObservable(ResponseParser<String>(String::class.java))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                synchronized(blacklist) { blacklist.remove(userId) }
                blacklistLiveData.value = blacklist
                callback?.invoke()
            }, ErrorReporter)
    }

    @JvmStatic
    @JvmOverloads
    fun removeFromBlacklist(userId: Long, callback: (() -> Unit)? = null) = remove(userId, callback)
}
