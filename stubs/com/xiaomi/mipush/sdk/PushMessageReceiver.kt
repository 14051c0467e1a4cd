// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk, not served): the app's receiver of the push service's broadcasts.
package com.xiaomi.mipush.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The push service sends [ACTION_RECEIVE_MESSAGE] with a command result under [KEY_COMMAND]; a
 * "register" result goes to [onReceiveRegisterResult].
 */
abstract class PushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.getSerializableExtra(KEY_COMMAND) as? MiPushCommandMessage ?: return
        if ("register" == message.command) onReceiveRegisterResult(context, message)
    }

    open fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {}

    companion object {
        const val ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE"
        const val KEY_COMMAND = "key_command"
    }
}
