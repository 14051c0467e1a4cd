// Stand-in for vivo push (com.vivo.push.sdk, not served): the app's receiver of the push client's broadcasts.
package com.vivo.push.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class OpenClientPushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
