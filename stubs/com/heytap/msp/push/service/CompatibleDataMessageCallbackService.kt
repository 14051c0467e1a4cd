// Stand-in for HeyTap (OPPO) MSP push (com.heytap.msp.push, not served): the service for older ColorOS data messages.
package com.heytap.msp.push.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class CompatibleDataMessageCallbackService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
