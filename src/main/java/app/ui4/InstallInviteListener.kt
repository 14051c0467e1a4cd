package app.ui4
import app.http.ResponseParser

import cn.net.solvono.sharetracesdk.AppData
import cn.net.solvono.sharetracesdk.ShareTraceInstallListener
import app.model.UserSession

class InstallInviteListener(@JvmField val userIdx: Long) : ShareTraceInstallListener {
    override fun onInstall(appData: AppData) {
        val params = LinkedHashMap<String, String>()
        val paramsData = appData.paramsData
        if (!paramsData.isNullOrBlank()) {
            for (item in paramsData.split("&")) {
                val kv = item.split("=")
                if (kv.size == 2) {
                    params[kv[0]] = kv[1]
                }
            }
        }
        UserSession.setInviteId(params["supidx"])
        UserSession.setInviteType(params["inviteType"])
        val lastUserId = PreferenceUtil.preferences().getLong("invite_last_user_id", 0L)
        val request = cd.l_2.a_2.c("/api/v1/InviteNewUser/Add")
        cd.o_2.e(request, "lastUserIdx", lastUserId)
        cd.o_2.e(request, "useridx", userIdx)
        cd.o_2.e(request, "channel", "com.bs.chat")
        val requestParams = request.b
        if (requestParams.i == null) {
            requestParams.i = LinkedHashMap()
        }
        requestParams.d(params)
        val parser = ResponseParser(Int::class.java)
        h9.h_2(cd.i_2(request, parser), OneValueFilter)
            .e(x8.b_2.a())
            .g(InviteSuccessConsumer(userIdx), d9.a_2.d)
    }

    override fun onError(code: Int, msg: String?) {
    }

    object OneValueFilter : b9.d_2<Any> {
        override fun test(t: Any): Boolean {
            return (t as Number).toInt() == 1
        }
    }

    class InviteSuccessConsumer(@JvmField val userIdx: Long) : b9.b_2<Any> {
        override fun accept(t: Any) {
            (t as Number).toInt()
            PreferenceUtil.saveLong(userIdx, "invite_last_user_id")
        }
    }
}
