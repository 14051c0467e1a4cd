// Stand-in for Huawei HMS Push Kit (com.huawei.hms.push, not served): the messaging client.
package com.huawei.hms.push

import android.content.Context

/**
 * With automatic initialisation on, HMS Core applies for a token and hands it to the app's
 * [HmsMessageService]. This phone has no HMS Core, so no token is issued.
 */
class HmsMessaging private constructor() {
    var isAutoInitEnabled = false

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = HmsMessaging()
    }
}
