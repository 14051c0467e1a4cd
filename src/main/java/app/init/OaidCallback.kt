/*
 * Receives the OAID lookup result. Success stores the id in RequestSigner before notifying
 * SplashActivity; failure notifies it without storing anything.
 */
package app.init

import app.chat.RequestSigner
import app.launch.SplashActivity
import oaid.OaidListener

/**
 * OAID获取结果回调，获取成功时保存OAID
 */
internal class OaidCallback(
    private val v: SplashActivity
) : OaidListener {

    override fun onSuccess(oaid: String) {
        RequestSigner.oaid = oaid
        SplashActivity.onOaidResult(v)
    }

    override fun onFailure(e: java.lang.Exception?) {
        SplashActivity.onOaidResult(v)
    }
}
