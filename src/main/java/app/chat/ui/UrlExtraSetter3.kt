/*
 * Puts the constructor's url into the "url" extra of the Intent passed in; a non-Intent argument
 * makes the cast throw.
 */
package app.chat.ui

import android.content.Intent
import kotlin.jvm.internal.Lambda

/**
 * 为 Intent 设置要打开的 url
 */
class UrlExtraSetter3(private val url: String) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(intent: Any?): Any? {
        intent as Intent
        // 传入要打开的目标URL地址
        intent.putExtra("url", url)
        return Unit
    }

}
