/*
 * Hosts the home fragment and reports online status over the socket on each creation. It also
 * turns the back key into a two-press exit that sends the task to the background.
 */
package app.launch
import app.util.AppUtils

import android.os.Bundle
import app.chat3.HomeFragment
import app.socket.SocketClient
import app.ui.BaseActivity
import app.ui4.StatusBarHelper
import app.ui4.ToastUtil
import kotlin.math.abs

class HomeActivity : BaseActivity() {
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // First press at 10000 stores the time and shows a toast. A second press at 11500 gives
        // 1500 < 2000, so the task goes to the background; abs tolerates a clock set back.
        if (abs(currentTime - AppUtils.lastBackPressTime) < 2000L) {
            moveTaskToBack(true)
        } else {
            AppUtils.lastBackPressTime = currentTime
            ToastUtil.show(2131951706, false)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        if (savedInstanceState == null) {
            replaceFragment(HomeFragment())
        }
        // Runs on every creation, including recreation after a configuration change.
        SocketClient.sendOnlineStatus(0)
    }
}
