/*
 * Starts WebViewActivity from the user agreement fragment's activity, passing
 * AppConfig.privacyPolicyUrl in the "url" extra.
 */
package app.chat.ui

import android.content.Intent
import app.chat.AppConfig
import kotlin.jvm.internal.Lambda
import app.launch.WebViewActivity

/**
 * 打开网页页面，传入 url
 */
class OpenUrlAction2(private val fragment: UserAgreementFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val url = AppConfig.privacyPolicyUrl
        val intent = Intent(fragment.activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        fragment.startActivity(intent)
        return Unit
    }
}
