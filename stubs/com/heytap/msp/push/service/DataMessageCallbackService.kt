// Stand-in for HeyTap (OPPO) MSP push (com.heytap.msp.push, not served): the service that receives data messages.
package com.heytap.msp.push.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class DataMessageCallbackService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
