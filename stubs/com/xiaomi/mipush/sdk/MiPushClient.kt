// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk, not served): the client that registers the app with the push service.
package com.xiaomi.mipush.sdk

import android.content.Context
import android.content.Intent

/**
 * MiPush registers on any phone; the push service answers the "register" command with this
 * device's token ([getRegId]) to the app's [PushMessageReceiver], as the service does.
 */
object MiPushClient {
    @JvmStatic
    fun registerPush(context: Context, appId: String, appKey: String) {
        val result = MiPushCommandMessage("register", listOf(getRegId(context)), 0)
        context.sendBroadcast(Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.packageName)
            .putExtra(PushMessageReceiver.KEY_COMMAND, result))
    }

    @JvmStatic
    fun getRegId(context: Context): String = "mi-regid-" + context.packageName
}
