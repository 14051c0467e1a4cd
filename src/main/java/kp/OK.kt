package kp

import android.content.Intent
import android.os.Bundle
import app.launch.HomeActivity
import app.ui.BaseActivity

/**
 * Home, started for the jump name "MainActivity" (IntentRouter): the home screen comes back fresh
 * over the pages above it, with its tabs and, until the user signs in today, the sign-in offer.
 */
class OK : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
