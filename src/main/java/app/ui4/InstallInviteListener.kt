/*
 * Runs when the ShareTrace SDK reports install attribution. It parses the attached parameters,
 * stores the invite fields in UserSession and reports the install to the invite endpoint. Only a
 * server result of 1 reaches the success consumer, which saves this user index under the key read
 * below, so the next report sends it as lastUserIdx.
 */
package app.ui4
import app.http.Http
import app.http.RequestTask
import app.http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

import cn.net.solvono.sharetracesdk.AppData
import cn.net.solvono.sharetracesdk.ShareTraceInstallListener
import app.model.UserSession

class InstallInviteListener(@JvmField val userIdx: Long) : ShareTraceInstallListener {
    override fun onInstall(appData: AppData) {
        val params = LinkedHashMap<String, String>()
        val paramsData = appData.paramsData
        if (!paramsData.isNullOrBlank()) {
            // Splits pairs like "supidx=12&inviteType=2" into a map; a piece without exactly one
            // '=', such as "a=b=c", is skipped, and a repeated key keeps its last value.
            for (item in paramsData.split("&")) {
                val kv = item.split("=")
                if (kv.size == 2) {
                    params[kv[0]] = kv[1]
                }
            }
        }
        // A missing key sets the session field to null.
        UserSession.inviteId = params["supidx"]
        UserSession.inviteType = params["inviteType"]
        val lastUserId = PreferenceUtil.preferences().getLong("invite_last_user_id", 0L)
        val request = Http.get("/api/v1/InviteNewUser/Add")
        request.add("lastUserIdx", lastUserId)
        request.add("useridx", userIdx)
        request.add("channel", "com.bs.chat")
        request.addAll(params)
        val parser = ResponseParser(Int::class.java)
        // Request errors go to the empty consumer, so nothing is saved and nothing is shown.
        RequestTask(request, parser).filter(OneValueFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InviteSuccessConsumer(userIdx), Consumer<Throwable> { })
    }

    override fun onError(code: Int, msg: String?) {
    }

    object OneValueFilter : Predicate<Any> {
        override fun test(t: Any): Boolean {
            return (t as Number).toInt() == 1
        }
    }

    class InviteSuccessConsumer(@JvmField val userIdx: Long) : Consumer<Any> {
        override fun accept(t: Any) {
            (t as Number).toInt()
            PreferenceUtil.saveLong(userIdx, "invite_last_user_id")
        }
    }
}
