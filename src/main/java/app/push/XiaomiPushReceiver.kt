/*
 * PushMessageReceiver subclass that reports registration results: for the "register" command it
 * hands ListenerRegistry.register a PushStatEvent tagged "AndroidXM" and "xiaomi", and results for
 * any other command are ignored.
 */
package app.push

import android.content.Context
import app.chat.ListenerRegistry
import app.stat.PushStatEvent
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaomiPushReceiver : PushMessageReceiver() {

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val argumentsList = message.commandArguments
        // The first command argument, or null when the list is null or empty.
        val argument = if ((argumentsList != null && argumentsList.size > 0)) argumentsList[0] else null
        if ("register" == command) {
            // A zero result code with an argument sends that argument; otherwise the result code's
            // text is sent, e.g. code 0 with no arguments sends "0".
            ListenerRegistry.register(if (message.resultCode == 0L && argument != null) PushStatEvent("AndroidXM", "xiaomi", argument) else PushStatEvent("AndroidXM", "xiaomi", message.resultCode.toString()))
        }
    }

}
